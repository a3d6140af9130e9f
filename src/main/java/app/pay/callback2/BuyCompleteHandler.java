/*
 * Runs once plan data has loaded or failed to load, since PlanInfoCallback calls it on both paths.
 * It refreshes the activity's prices, hides its loading indicator, then reports the page's entry
 * point to analytics.
 */
package app.pay.callback2;

import com.lb.recordIdentify.app.pay.BuyActivity;
import app.analytics.EventTracker;

public class BuyCompleteHandler implements BuyActivity.PayCallback {

    public final BuyActivity buyActivity;

    public BuyCompleteHandler(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    public void onBuyComplete() {
        BuyActivity.updatePrices(buyActivity);
        buyActivity.dismissLoading();
        EventTracker.getInstance().reportVipPayFrom(BuyActivity.getFromPoint(buyActivity));
    }
}
