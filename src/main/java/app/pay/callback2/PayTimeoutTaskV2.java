/*
 * Performs one polling step for the V2 page, where the time elapsed since BuyActivityV2's query
 * start decides between giving up and querying again. At exactly 180000 ms it still queries,
 * because the test is strictly greater than. Giving up clears the order id before the timeout
 * dialog is shown.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivityV2;

/**
 * 支付查询轮询任务
 * 查询订单，超过三分钟后停止
 */
public class PayTimeoutTaskV2 implements Runnable {

    public final BuyActivityV2 buyActivityV2;

    public PayTimeoutTaskV2(BuyActivityV2 buyActivityV2) {
        this.buyActivityV2 = buyActivityV2;
    }

    @Override
    public void run() {
        if (System.currentTimeMillis() - BuyActivityV2.getQueryStartTime(buyActivityV2) > 180000L) {
            // 查询超时
            BuyActivityV2.setOrderId(buyActivityV2, null);
            buyActivityV2.dismissLoading();
            BuyActivityV2.invokeShowQueryTimeoutDialog(buyActivityV2);
        } else {
            // 查询订单
            BuyActivityV2.invokeQueryOrder(buyActivityV2, BuyActivityV2.getOrderId(buyActivityV2), 2);
        }
    }
}
