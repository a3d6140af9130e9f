/*
 * Applies the coupon choice on the V2 purchase page in a fixed order. It first stores the choice
 * globally through AppUtils.setCoupon, then sets pay state 2 with a coupon or 1 without, then
 * redraws the price text with the same flag.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.app.pay.inter.CouponChoiceDialog;

/**
 * 优惠券选择状态变更监听器
 */
public class CouponChoiceListenerV2 implements CouponChoiceDialog.CouponChoiceListener {

    public final BuyActivityV2 buyActivityV2;

    public CouponChoiceListenerV2(BuyActivityV2 buyActivityV2) {
        this.buyActivityV2 = buyActivityV2;
    }

    @Override
    public void onChoice(boolean coupon) {
        AppUtils.setCoupon(coupon);
        if (coupon) {
            BuyActivityV2.invokeUpdatePayState(buyActivityV2, 2);
        } else {
            BuyActivityV2.invokeUpdatePayState(buyActivityV2, 1);
        }
        BuyActivityV2.invokeUpdatePriceText(buyActivityV2, coupon);
    }
}
