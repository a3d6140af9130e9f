/*
 * Second half of order creation: copies the OAID collected so far into the purchase request and
 * submits it through the activity.
 */
package app.h5.handler;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.bean.request.BuyVipResquest;

public class ResumeBuyTask implements Runnable {
    private final H5Activity activity;
    private final BuyVipResquest request;
    private final String[] oaidHolder;

    public ResumeBuyTask(H5Activity activity, BuyVipResquest request, String[] oaidHolder) {
        this.activity = activity;
        this.request = request;
        this.oaidHolder = oaidHolder;
    }

    @Override
    public void run() {
        // If the lookup has not finished, slot 0 is still null and the request goes out with a
        // null OAID.
        request.setOaid(oaidHolder[0]);
        H5Activity.buyVip(activity, request);
    }
}
