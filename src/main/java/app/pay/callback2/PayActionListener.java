/*
 * Handles the choice in a payment prompt for BuyActivityV2. Cancel clears the stored order id and
 * passes the activity's pay type to AppUtils.handleBackKey, while confirm starts the order query.
 */
package app.pay.callback2;

import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.pay.BuyActivityV2;

public class PayActionListener implements ObjectChoiceListener {

    public final BuyActivityV2 activity;

    public PayActionListener(BuyActivityV2 activity) {
        this.activity = activity;
    }

    @Override public void onCancel(Object dialog) {
        BuyActivityV2.setOrderId(activity,null);
        AppUtils.handleBackKey(BuyActivityV2.getPayType(activity));
    }

    @Override public void onConfirm(Object dialog) {
        BuyActivityV2.invokeStartQueryOrder(activity);
    }
}
