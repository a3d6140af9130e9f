package app.pay.callback2;

import android.view.View;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.app.pay.plan.PricePackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.EventTracker;
import app.json.GsonFactory;

/**
 * Refreshes the V2 price UI after PlanInfoCallbackV2 reports. On failure it shows an error toast
 * and stops. On success it rebuilds the adapter list from the channelPlanPrice JSON, selects index
 * 1, redraws prices and pay state, hides loading and reports the entry point. It relies on
 * channelPlanPrice having been saved before onResult(true) is called.
 */
public class PriceInfoCallbackV2 implements BuyActivityV2.PlanCallback {

    public final BuyActivityV2 buyActivityV2;

    public PriceInfoCallbackV2(BuyActivityV2 buyActivityV2) {
        this.buyActivityV2 = buyActivityV2;
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            AppUtils.showLoadingResult(false, "更新价格信息失败!");
            return;
        }
        // 更新价格数据
        BuyActivityV2.getBinding(buyActivityV2).priceLayout.setVisibility(View.VISIBLE);
        String planPrice = AppUtils.getString(IApplication.instance, "channelPlanPrice");
        List<PricePackage> list = GsonFactory.gson.fromJson(planPrice, new PricePackageListType(this).getType());
        PricePackageAdapter adapter = BuyActivityV2.getAdapter(buyActivityV2);
        // The list is cleared and refilled in place rather than replaced, so the adapter keeps the
        // same list object.
        if (adapter.list == null) {
            adapter.list = new ArrayList<>();
        }
        adapter.list.clear();
        adapter.list.addAll(list);
        // 第一个价格包的优惠券价格
        Iterator<PricePackage> iterator = adapter.list.iterator();
        if (iterator.hasNext()) {
            // The adapter's unit comes from the first package's coupon price, which is the same
            // value PlanInfoCallbackV2 stores as the coupon price.
            adapter.unit = iterator.next().getCoupon_price();
        }
        adapter.notifyDataSetChanged();
        BuyActivityV2.getAdapter(buyActivityV2).selectedIndex = 1;
        BuyActivityV2.getAdapter(buyActivityV2).notifyDataSetChanged();

        // Pay state 2 counts as coupon in use, the same code CouponChoiceListenerV2 sets when a
        // coupon is chosen. The current state is then re-applied unchanged.
        boolean useCoupon = BuyActivityV2.getPayStateCode(buyActivityV2) == 2;
        BuyActivityV2.invokeUpdatePriceText(buyActivityV2, useCoupon);

        BuyActivityV2.invokeUpdatePayState(buyActivityV2, BuyActivityV2.getPayStateCode(buyActivityV2));
        buyActivityV2.dismissLoading();

        // 上报埋点
        EventTracker.getInstance().reportVipPayFrom(BuyActivityV2.getFromPoint(buyActivityV2));
    }

}
