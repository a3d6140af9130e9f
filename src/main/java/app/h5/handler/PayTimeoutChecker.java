/*
 * Decides whether polling for the order result continues: after three minutes it gives up and
 * offers customer service, otherwise it queries again.
 */
package app.h5.handler;

import com.lb.recordIdentify.app.h5.H5Activity;

public class PayTimeoutChecker implements Runnable {
    private final H5Activity activity;

    public PayTimeoutChecker(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 1000 * 60 * 3 is 180000 ms, so a check made 180001 ms after the start gives up.
        if (System.currentTimeMillis() - H5Activity.getQueryStartTime(activity) > 1000 * 60 * 3) {
            H5Activity.setOrderId2(activity, null);
            activity.dismissLoading();
            H5Activity.triggerCustomerServiceDialog(activity);
        } else {
            H5Activity.queryOrderFrom(activity, H5Activity.getOrderId(activity), 2);
        }
    }
}
