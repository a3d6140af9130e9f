/*
 * Maps the coupon choice dialog's yes or no onto BuyActivity's button state. Choosing a coupon
 * sets state 3, and declining sets state 2.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivity;
import com.lb.recordIdentify.app.pay.inter.CouponChoiceDialog;

/**
 * 优惠券选择状态变更监听器
 */
public class CouponChoiceListener implements CouponChoiceDialog.CouponChoiceListener {

    public final BuyActivity buyActivity;

    public CouponChoiceListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void onChoice(boolean coupon) {
        if (coupon) {
            BuyActivity.updateButtonState(buyActivity, 3);

        } else {
            BuyActivity.updateButtonState(buyActivity, 2);
        }
    }

}
