/*
 * Runs one tick of the phone-binding countdown: it lowers the count held by BandingPhoneActivity,
 * then reads the new value back and shows it. Scheduling repeated ticks is left to the caller.
 */
package app.login.listener;

import com.lb.recordIdentify.app.login.BandingPhoneActivity;

/**
 * 倒计时定时任务
 */
public class BindPhoneCountdownTask implements Runnable {

    private final BandingPhoneActivity activity;

    public BindPhoneCountdownTask(BandingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BandingPhoneActivity.decrementCountdown(activity);
        BandingPhoneActivity.updateCountdown(activity, BandingPhoneActivity.getCountdown(activity));
    }
}
