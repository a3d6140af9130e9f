/*
 * A TimerTask whose run sends message 1 to its countdown's CountdownHandler, skipping the send
 * when that handler is null.
 */
package app.pay.callback2;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final CouponCountdown countdown;
    public CountdownTask(CouponCountdown countdown) { this.countdown = countdown; }
    @Override public void run() {
        if (CouponCountdown.getHandler(countdown) != null)
            CouponCountdown.getHandler(countdown).sendEmptyMessage(1);
    }
}
