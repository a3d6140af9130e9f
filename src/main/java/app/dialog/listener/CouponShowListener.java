/*
 * When the coupon dialog appears, this points the shared CouponCountdown at the dialog and works
 * out how much coupon time remains from the saved tick time and validity. It then starts the
 * countdown's 50 ms repeating task, but only once.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import app.pay.callback2.AppUtils;
import app.pay.callback2.CouponCountdown;

import com.lb.recordIdentify.dialog.CouponDialog;

public class CouponShowListener implements DialogInterface.OnShowListener {
    public final CouponDialog dialog;

    public CouponShowListener(CouponDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onShow(DialogInterface dialog) {
        CouponCountdown couponCountdown = CouponCountdown.instance;
        couponCountdown.listener = this.dialog;
        //获取当前时间是否小于优惠券当前倒计时的时间，如果小于说明还有优惠券可用。
        long validTime = AppUtils.getCouponValidTime();//优惠券的过期时间
        long tickTime = AppUtils.getCouponTickTime();
        if (tickTime > 0) {
            long spendTime = System.currentTimeMillis() - tickTime;
            if (validTime > 0) {//正规情况
                // The remaining time is validity minus elapsed time. For example, a validity of
                // 600000 ms with a tick saved 100000 ms ago gives 500000 ms. A zero or negative
                // result leaves durationMillis unchanged.
                spendTime = validTime - spendTime;
                if (spendTime > 0) {
                    CouponCountdown.durationMillis = spendTime;
                }
            }
        }
        CouponCountdown.startMillis = System.currentTimeMillis();
        // The running flag stops the same task from being scheduled again on later shows.
        if (!couponCountdown.running) {
            couponCountdown.timer.schedule(couponCountdown.task, 0, 50L);
            couponCountdown.running = true;
        }   }
}
