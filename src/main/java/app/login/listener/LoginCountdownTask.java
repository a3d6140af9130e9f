/*
 * Runs one tick of the login screen's code countdown: it lowers the stored count through
 * LoginActivity, then applies the updated value to the screen.
 */
package app.login.listener;

import com.lb.recordIdentify.app.login.LoginActivity;

/**
 * 登录页定时任务
 */
public class LoginCountdownTask implements Runnable {

    private final LoginActivity activity;

    public LoginCountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity.decrementCountdown(activity);
        LoginActivity.applyCountdown(activity, LoginActivity.getCountdownSeconds(activity));
    }
}
