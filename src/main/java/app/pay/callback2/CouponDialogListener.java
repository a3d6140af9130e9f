/*
 * Once a coupon is claimed from the coupon dialog, sets BuyActivity's button state to 3. This is
 * the same state CouponChoiceListener sets when a coupon is chosen.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivity;
import com.lb.recordIdentify.dialog.CouponDialog;

/**
 * 领取优惠券弹窗点击监听器
 */
public class CouponDialogListener implements CouponDialog.CouponListener {

    public final BuyActivity buyActivity;

    public CouponDialogListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void onCouponGet() {
        BuyActivity.updateButtonState(buyActivity, 3);

    }
}
