// Stand-in for the ad service's background start-up task (the ad service is not served here).
package adsinit;

import android.content.Context;

public final class InitTask implements Runnable {
    public final SettingManager manager;
    public final Context context;
    public final int kind;

    public InitTask(SettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
