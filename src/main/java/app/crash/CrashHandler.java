/*
 * Installs itself as the process-wide uncaught-exception handler and reports each crash to
 * MobclickAgent. It then passes the crash to the handler that was installed before it, or records
 * a process kill if there was none. init must run before any crash, because mContext stays null
 * until then.
 */
package app.crash;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance = new CrashHandler();
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context mContext;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The old handler is saved before the replacement; reversed, it would fetch itself and
        // delegate to itself forever.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        mContext = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MobclickAgent.reportError(mContext, ex);
        if (ex != null && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            //异常退出
            MobclickAgent.onKillProcess(mContext);
        }
    }

}
