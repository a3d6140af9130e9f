/*
 * When run, copies oaid[0] into the request and submits it through BuyActivity.buyVip. The slot is
 * read only at run time, so a value written beforehand by an OaidListener sharing the same array
 * is picked up.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivity;
import com.lb.recordIdentify.bean.request.BuyVipResquest;

public class OaidBuyTask implements Runnable {

    public final BuyActivity buyActivity;
    public final BuyVipResquest request;
    public final String[] oaid;

    public OaidBuyTask(BuyActivity buyActivity, BuyVipResquest request, String[] oaid) {
        this.buyActivity = buyActivity;
        this.request = request;
        this.oaid = oaid;
    }

    @Override
    public void run() {
        request.setOaid(oaid[0]);
        BuyActivity.buyVip(buyActivity, request);
    }
}
