/*
 * Performs one polling step for the current order. Once more than 180000 ms (three minutes) have
 * passed since the recorded query start, it gives up: it clears the order id, hides loading and
 * shows the contact-service dialog. Otherwise it queries again with type 2.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivity;

public class PayTimeoutTask implements Runnable {

    public final BuyActivity buyActivity;

    public PayTimeoutTask(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void run() {
        if (System.currentTimeMillis() - BuyActivity.getQueryStartTime(buyActivity) > 180000L) {
            // 查询超时
            BuyActivity.setOrderId(buyActivity, null);
            buyActivity.dismissLoading();
            BuyActivity.showContactServiceDialog(buyActivity);
        } else {
            // 继续查询
            BuyActivity.queryOrder(buyActivity, BuyActivity.getOrderId(buyActivity), 2);
        }
    }
}
