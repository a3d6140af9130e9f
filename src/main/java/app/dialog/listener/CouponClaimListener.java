/*
 * Handles the coupon claim button. It reports the claim to analytics, records the coupon as held
 * in AppUtils state with status 1, shows a toast, notifies the dialog's listener and then closes
 * the dialog.
 */
package app.dialog.listener;

import android.view.View;

import app.analytics.EventTracker;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import com.lb.recordIdentify.dialog.CouponDialog;

public class CouponClaimListener implements View.OnClickListener {
    public final CouponDialog dialog;

    public CouponClaimListener(CouponDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        //领取优惠券
        EventTracker.getInstance().reportCouponUse("get");
        AppUtils.setCoupon(true);//获取优惠券成功
        AppUtils.setCouponStatus(1);
        // The saved time string is the current moment as formatted by TimeUtils.
        String overDate = TimeUtils.formatDate(System.currentTimeMillis());
        AppUtils.setCouponOverTime(overDate);//保存过期时间
        AppUtils.showReplacingToast("领取成功");
        // The callback is optional. If none is set, only the dismiss runs.
        if (CouponDialog.getListener(dialog) != null) {
            CouponDialog.getListener(dialog).onCouponGet();
        }
        dialog.dismiss();
    }
}
