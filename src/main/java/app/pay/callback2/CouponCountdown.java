/*
 * Tracks a two-hour coupon window that ends at the shared static startMillis plus durationMillis,
 * and reports the time left to a single TickListener. Ticks arrive as message 1 on
 * CountdownHandler, which CountdownTask sends. With a signed-in user, each tick reports the
 * formatted remaining time; once the window has passed, it reports zero, resets both stored coupon
 * times to 0 and stops. Without a user, a tick saves the remaining time and the current time
 * through AppUtils and stops.
 */
package app.pay.callback2;

import android.os.Handler;
import android.os.Message;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.dialog.CouponDialog;

import app.util.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CouponCountdown {
    public static CouponCountdown instance = new CouponCountdown();
    public static long startMillis;
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    public static long durationMillis = 2 * 60 * 60 * 1000L;
    public Timer timer = new Timer();
    public boolean running = false;
    public TickListener listener;
    public CountdownHandler handler = new CountdownHandler(this);
    public TimerTask task = new CountdownTask(this);


    public CouponCountdown() {
        handler.schedule(task);
    }

    public static CountdownHandler getHandler(CouponCountdown countdown) {
        return countdown.handler;
    }

    public static void stopCountdown(CouponCountdown countdown) {
        countdown.listener = null;
        Handler handler = countdown.handler;
        if (handler != null) {
            // A null token removes every pending callback and message, so queued ticks are
            // dropped.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static void notifyTick(CouponCountdown countdown, String remain) {
        TickListener listener = countdown.listener;
        if (listener != null) {
            listener.onTick(remain);
        }
    }

    public interface TickListener {
        void onTick(String remain);
    }

    static class CountdownHandler extends Handler {
        public CouponCountdown owner;


        public CountdownHandler(CouponCountdown countdown) {
            owner = countdown;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                long now = System.currentTimeMillis();
                if (IApplication.instance.getUserInfor() != null) {
                    // Only a negative remainder expires the coupon, so exactly zero still reports
                    // a zero duration. With startMillis 0 and now 7,200,001, the remainder is -1,
                    // so the coupon expires.
                    if ((double) ((startMillis + durationMillis) - now) < 0.0D) {
                        notifyTick(owner,"00:00:00.000");
                        AppUtils.setCouponValidTime(0L);
                        AppUtils.setCouponTickTime(0L);
                        stopCountdown(owner);
                    } else {
                        notifyTick(owner,TimeUtils.formatDurationMillis(startMillis + durationMillis - now));
                    }

                } else {

                    AppUtils.setCouponValidTime(CouponDialog.toMillis(TimeUtils.formatDurationMillis(startMillis + durationMillis - now)));
                    AppUtils.setCouponTickTime(System.currentTimeMillis());

                    stopCountdown(owner);
                }
            }
        }

        public void schedule(TimerTask task) {}
    }
}
