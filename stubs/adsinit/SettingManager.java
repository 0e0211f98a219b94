// Stand-in for the ad service's start-up manager (the ad service is not served here): one per
// process; connect makes its local service, and starting it tells the service's listener.
package adsinit;

import android.content.Context;
import android.os.RemoteException;

import ads.RequestSettings;

import com.google.android.gms.internal.ads.ll;

import java.util.ArrayList;

public final class SettingManager {
    private static SettingManager instance;

    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public final RequestSettings requestSettings = new RequestSettings();
    public boolean initializing;
    public boolean initialized;
    public Service service;

    public static synchronized SettingManager getInstance() {
        if (instance == null) {
            instance = new SettingManager();
        }
        return instance;
    }

    /**
     * connect ignores its context and only makes a local Service the first time, whereas the real
     * manager uses the context to reach the ad service.
     */
    public void connect(Context context) throws RemoteException {
        if (service == null) {
            service = new Service();
        }
    }

    public boolean getStatus() {
        synchronized (lock) {
            return initialized;
        }
    }

    public void startInitialization(Context context) {
        service.initListener.onInitialized();
    }

    public static final class Service {
        public InitListener initListener;
        public ll adapterCreator;
        public SettingsParcel requestSettings;

        public void setInitListener(InitListener initListener) throws RemoteException {
            this.initListener = initListener;
        }

        public void setAdapterCreator(ll adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void setRequestSettings(SettingsParcel requestSettings) throws RemoteException {
            this.requestSettings = requestSettings;
        }
    }
}
