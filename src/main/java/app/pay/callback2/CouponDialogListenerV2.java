/*
 * Once a coupon is claimed from the dialog, moves the V2 page to pay state 3 and redraws prices as
 * coupon-applied. Unlike CouponChoiceListenerV2, it does not record the choice through
 * AppUtils.setCoupon.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.dialog.CouponDialog;

/**
 * 领取优惠券弹窗点击监听器
 */
public class CouponDialogListenerV2 implements CouponDialog.CouponListener {

    public final BuyActivityV2 buyActivityV2;

    public CouponDialogListenerV2(BuyActivityV2 buyActivityV2) {
        this.buyActivityV2 = buyActivityV2;
    }

    @Override
    public void onCouponGet() {
        BuyActivityV2.invokeUpdatePayState(buyActivityV2, 3);
        BuyActivityV2.invokeUpdatePriceText(buyActivityV2, true);
    }
}
