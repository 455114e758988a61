package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter set-up; the log, debug and monitor switches must come before init.
 */
public final class RouterHelper {

    private RouterHelper() {
    }

    public static void enableLog() {
        ARouter.openLog();
    }

    public static void enableDebug() {
        ARouter.openDebug();
    }

    public static void enableMonitor() {
        ARouter.monitorMode();
    }

    public static void init(Application application) {
        ARouter.init(application);
    }
}
