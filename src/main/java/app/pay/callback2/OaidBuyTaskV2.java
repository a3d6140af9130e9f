/*
 * Performs the same deferred step for the V2 page. At run time oaid[0] is copied into the request,
 * which then goes to BuyActivityV2.invokeBuyVipWithCoupon. An OaidListenerV2 writing to the same
 * array must do so before run for its value to be sent.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.bean.request.BuyVipResquest;

public class OaidBuyTaskV2 implements Runnable {

    public final BuyActivityV2 buyActivityV2;
    public final BuyVipResquest request;
    public final String[] oaid;

    public OaidBuyTaskV2(BuyActivityV2 buyActivityV2, BuyVipResquest request, String[] oaid) {
        this.buyActivityV2 = buyActivityV2;
        this.request = request;
        this.oaid = oaid;
    }

    @Override
    public void run() {
        request.setOaid(oaid[0]);
        BuyActivityV2.invokeBuyVipWithCoupon(buyActivityV2, request);
    }
}
