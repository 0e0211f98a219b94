// Stand-in for the ad service's start-up callback (the ad service is not served here): when the
// service is ready it marks the manager initialized and tells every queued listener.
package adsinit;

import java.util.ArrayList;

public final class InitListener {
    public final SettingManager manager;

    public InitListener(SettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        ArrayList<Runnable> told;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            told = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (Runnable listener : told) {
            listener.run();
        }
    }
}
