/*
 * Reacts to the end of the purchase plan flow the same way whatever the outcome: the loading
 * indicator is hidden, a coupon may be shown, and buyDialogShown is set.
 */
package app.ad.dialog.state;

import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.pay.BuyActivityV2.PlanCallback;

public class PurchaseResultListener implements PlanCallback {

    public final HomeFragment homeFragment;

    public PurchaseResultListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onResult(boolean success) {
        ((MainActivity) homeFragment.getActivity()).dismissLoading();
        HomeFragment.showCouponIfNeeded(homeFragment.getContext());
        homeFragment.buyDialogShown = true;
    }
}
