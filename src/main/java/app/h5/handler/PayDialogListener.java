/*
 * Reacts to the pay-confirmation dialog: cancelling forgets the pending order number and runs the
 * back-key handling for the page type, and confirming starts an order status query.
 */
package app.h5.handler;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.h5.H5Activity;

import app.core.callback.ObjectChoiceListener;

public class PayDialogListener implements ObjectChoiceListener {
    private final H5Activity activity;

    public PayDialogListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Object o) {
        H5Activity.setOrderId2(activity, null);
        AppUtils.handleBackKey(H5Activity.getType(activity));
    }

    @Override
    public void onConfirm(Object o) {
        H5Activity.triggerOrderQuery(activity);
    }
}
