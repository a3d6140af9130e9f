/*
 * Receives a purchase-plan result for the H5 page, hides its loading indicator and then chooses
 * where the user goes next.
 */
package app.h5.handler;

import android.text.TextUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.pay.BuyActivityV2;

public class BuyFinishedListener implements BuyActivityV2.PlanCallback {
    private final H5Activity activity;

    public BuyFinishedListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        activity.dismissLoading();
        // The result flag is not consulted; an empty or null channel reopens the purchase screen
        // with this page's origin values, otherwise the channel is loaded as a URL.
        if (TextUtils.isEmpty(IApplication.instance.getChannel())) {
            BuyActivityV2.start(activity, H5Activity.getFrom(activity), H5Activity.getFromPoint(activity));
            activity.exitOnBack();
        } else {
            H5Activity.getWebView(activity).loadUrl(IApplication.instance.getChannel());
        }
    }
}
