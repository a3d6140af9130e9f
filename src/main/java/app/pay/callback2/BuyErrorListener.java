/*
 * Handles the two buttons of a dialog on the purchase page. Confirming starts another order query.
 * Cancelling forgets the current order id and passes the page type to AppUtils.handleBackKey.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivity;

import app.core.callback.ObjectChoiceListener;

public class BuyErrorListener implements ObjectChoiceListener {

    public final BuyActivity buyActivity;

    public BuyErrorListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void onConfirm(Object t) {
        BuyActivity.startQueryOrder(buyActivity);
    }

    @Override
    public void onCancel(Object t) {
        BuyActivity.setOrderId(buyActivity, null);
        AppUtils.handleBackKey(BuyActivity.getType(buyActivity));
    }
}
