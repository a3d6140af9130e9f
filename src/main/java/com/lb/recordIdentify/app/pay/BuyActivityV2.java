/*
 * Runs the VIP purchase screen. It loads price packages and pay-button settings, lets the user
 * pick a package, claim or apply a coupon and choose WeChat or Alipay, then creates an order and
 * checks its status. Network replies and dialog clicks go to separate callback classes, which
 * reach back into the activity through the static accessors. The coupon state from checkPayState
 * drives updatePayState and updatePriceText. The orderId stored by the order callback is what
 * onResume and the EventBus payment message use to query the server. startQueryOrder posts the
 * shared timeout task, and onActivityResult opens the success screen with the saved payBackJson.
 */
package com.lb.recordIdentify.app.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.analytics.EventTracker;
import app.databinding.ActivityBuyV2Binding;
import app.config.DeviceInfo;
import app.event.PayMessage;
import main.filelibrary.DividerItemDecoration;
import app.pay.callback2.AppUtils;
import app.pay.callback2.CreateOrderCallback;
import app.pay.callback2.BuyResultListenerV2;
import app.pay.callback2.CouponChoiceListenerV2;
import app.pay.callback2.CouponDialogListenerV2;
import app.pay.callback2.OaidBuyTaskV2;
import app.pay.callback2.PayResultCallback;
import app.pay.callback2.NonScrollLayoutManager;
import app.pay.callback2.OaidListenerV2;
import app.pay.callback2.PayButtonCallbackV2;
import app.pay.callback2.PayActionListener;
import app.pay.callback2.PlanInfoCallbackV2;
import app.pay.callback2.PriceInfoCallbackV2;
import app.pay.callback2.PricePackageAdapter;
import app.pay.callback2.PayTimeoutTaskV2;
import app.pay.callback2.VipTipConfirmListenerV2;
import app.viewmodel.main.MainViewModel;
import app.network.HttpRequestManager;
import app.util.UiHandler;
import app.util.TimeUtils;
import app.util.device.oaid.OaidHelper;

import com.yanzhenjie.recyclerview.OnItemClickListener;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.api.AppConfig;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.pay.inter.CouponChoiceDialog;
import com.lb.recordIdentify.app.pay.plan.PricePackage;
import com.lb.recordIdentify.bean.request.BuyVipResquest;
import com.lb.recordIdentify.bean.request.FindOrderRequest;
import com.lb.recordIdentify.dialog.CouponDialog;
import com.lb.recordIdentify.dialog.PayConfirmDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for its own buttons and as the item listener for the package list.
 */
public class BuyActivityV2 extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * Backs the horizontal package list; this activity reads and writes selectedIndex, list, unit
     * and couponMode on it directly.
     */
    public PricePackageAdapter adapter;
    /**
     * Typed view of the base class binding, cast in initView; every UI method here assumes
     * initView has already run.
     */
    public ActivityBuyV2Binding binding30;
    /**
     * Time the screen opened, used for the durations reported with the pay call and the pay
     * result.
     */
    public long startTime;
    public String from;
    public String fromPoint;
    /**
     * Read from the intent with default 0; start never puts this extra.
     */
    public int type;
    /**
     * Created on first use and then reused, so each later open only refreshes its price, checked
     * state and listener.
     */
    public CouponChoiceDialog couponDialog;
    /**
     * Whether the order is placed with a coupon; set by checkPayState and updatePayState, and sent
     * as is_coupon 1 or 0.
     */
    public boolean couponUsed = false;

    /**
     * Stored by the order callback through setOrderId; a non-empty value lets onResume and payment
     * messages query this order.
     */
    public String orderId;
    /**
     * Stored through setPayBackJson and handed to the success screen in onActivityResult.
     */
    public String payBackJson;
    /**
     * Start of the current polling run, read by the timeout task through getQueryStartTime.
     */
    public long queryStartTime;

    /**
     * Built once with this activity; each startQueryOrder call posts this same instance.
     */
    public Runnable queryRunnable = new PayTimeoutTaskV2(this);
    /**
     * Makes the VIP level 2 tip appear at most once per screen, so a second confirm click goes on
     * to pay.
     */
    public boolean vipTipShown = false;

    // Static accessors used by the callback classes
    public static ActivityBuyV2Binding getBinding(BuyActivityV2 activity) {
        return activity.binding30;
    }

    public static PricePackageAdapter getAdapter(BuyActivityV2 activity) {
        return activity.adapter;
    }

    public static String getFrom(BuyActivityV2 activity) {
        return activity.from;
    }

    public static void invokeShowPayConfirmDialog(BuyActivityV2 activity) {
        activity.showPayConfirmDialog();
    }

    public static Runnable getQueryRunnable(BuyActivityV2 activity) {
        return activity.queryRunnable;
    }

    public static void invokeShowQueryTimeoutDialog(BuyActivityV2 activity) {
        activity.showQueryTimeoutDialog();
    }

    public static int getPayType(BuyActivityV2 activity) {
        return activity.type;
    }

    public static void invokeStartQueryOrder(BuyActivityV2 activity) {
        activity.startQueryOrder();
    }

    public static long getQueryStartTime(BuyActivityV2 activity) {
        return activity.queryStartTime;
    }

    /**
     * Runs exitOnBack, the same path as the close button.
     */
    public static void invokeDismiss(BuyActivityV2 activity) {
        activity.exitOnBack();
    }

    /**
     * Calls checkPayState, so it can also set couponUsed as a side effect.
     */
    public static int getPayStateCode(BuyActivityV2 activity) {
        return activity.checkPayState();
    }

    public static String getFromPoint(BuyActivityV2 activity) {
        return activity.fromPoint;
    }

    public static String getOrderId(BuyActivityV2 activity) {
        return activity.orderId;
    }

    public static boolean isCouponUsed(BuyActivityV2 activity) {
        return activity.couponUsed;
    }

    /**
     * Returns its argument so the caller can use the stored value in the same expression.
     */
    public static String setPayBackJson(BuyActivityV2 activity, String payBackJson) {
        activity.payBackJson = payBackJson;
        return payBackJson;
    }

    public static String setOrderId(BuyActivityV2 activity, String orderId) {
        activity.orderId = orderId;
        return orderId;
    }

    public static void invokeQueryOrder(BuyActivityV2 activity, String orderid, int from) {
        activity.queryOrder(orderid, from);
    }

    public static void invokeUpdatePriceText(BuyActivityV2 activity, boolean hasCoupon) {
        activity.updatePriceText(hasCoupon);
    }

    public static void invokeUpdatePayState(BuyActivityV2 activity, int state) {
        activity.updatePayState(state);
    }

    public static void invokeBuyVipWithCoupon(BuyActivityV2 activity, BuyVipResquest buyVipResquest) {
        activity.buyVipWithCoupon(buyVipResquest);
    }

    public static void invokeReportPayResult(BuyActivityV2 activity, String payTpye, String orderId, boolean result, long amount, String msg) {
        activity.reportPayResult(payTpye, orderId, result, amount, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_v2;
    }

    /**
     * Records the start time before posting, so the timeout task measures from this call; the
     * runnable is posted with no delay.
     */
    public final void startQueryOrder() {
        queryStartTime = System.currentTimeMillis();
        showLoading("正在查询订单信息");
        UiHandler.post(queryRunnable);
    }

    /**
     * Touching outside does not close it; the user's choice goes to PayActionListener.
     */
    public final void showPayConfirmDialog() {
        PayConfirmDialog dialog = new PayConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new PayActionListener(this));
        dialog.show();
    }

    /**
     * Shows a cancel button beside confirm; BuyResultListenerV2 handles the choice.
     */
    public final void showQueryTimeoutDialog() {
        SimpleConfirmDialog confirmDialog = new SimpleConfirmDialog(this);
        confirmDialog.setShowCancel(true);
        confirmDialog.setTitle("联系客服");
        confirmDialog.setMessage("查询超时，如已支付，请联系客服。");
        confirmDialog.setListener(new BuyResultListenerV2(this));
        confirmDialog.show();
    }

    /**
     * Prices are integer strings. With a coupon, the shown price is price minus coupon_price, so
     * "30" and "10" give "(￥20)". Integer.parseInt throws on non-integer text, and selectedIndex
     * must be inside list.
     */
    public final void updatePriceText(boolean hasCoupon) {
        adapter.couponMode = hasCoupon;
        adapter.notifyDataSetChanged();
        String price = "";
        int currentIndex = adapter.selectedIndex;
        PricePackage itemData = adapter.list.get(currentIndex);
        if (hasCoupon) {
            price = String.valueOf(Integer.parseInt(itemData.getPrice()) - Integer.parseInt(itemData.getCoupon_price()));
        } else {
            price = itemData.getPrice();
        }
        binding30.viewModel.titleText.set("(￥" + price + ")");
    }

    /**
     * Order matters here. The EventBus registration pairs with the unregister in onDestroy,
     * binding30 must be cast before any view access, and the adapter must exist before
     * updatePayState and the price callback use it.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();
        binding30 = (ActivityBuyV2Binding) binding;
        binding30.setViewModel(new MainViewModel());
        ViewGroup.LayoutParams layoutParams = binding30.statusBar.getLayoutParams();
        // Sizes the placeholder view to the status bar height so the content starts below it.
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding30.statusBar.setLayoutParams(layoutParams);
        NonScrollLayoutManager layoutManager = new NonScrollLayoutManager(this, this, 0, false);
        binding30.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, 0);
        // Puts a 13 dp gap between package items.
        decoration.mDividerHeight = UiHandler.dpToPx(13);
        binding30.recyclerView.addItemDecoration(decoration);
        binding30.recyclerView.setOnItemClickListener(this);
        adapter = new PricePackageAdapter();
        binding30.recyclerView.setAdapter(adapter);
        binding30.viewModel
                .statusText.set("有效期至" + TimeUtils.getYearMonthDay(System.currentTimeMillis()) + " 23:59:59");
        // Sets the coupon UI from the stored coupon state before any prices arrive.
        updatePayState(checkPayState());
        showLoadingDialog();
        MainActivity.class.getSimpleName();
        // Loads the packages; PriceInfoCallbackV2 receives the result.
        loadPlanInfo(new PriceInfoCallbackV2(this));
        loadPayButton();
        // The remote VIP banner loads only when a path is configured, sized to 375 by 175 dp.
        if(!TextUtils.isEmpty(AppConfig.VIPImagePath)){
            Glide.with(this).load(AppConfig.VIPImagePath).override(UiHandler.dpToPx(375),UiHandler.dpToPx(175)).into(binding30.vipImage);
        }

        // Plays the animated GIF with no disk cache.
        Glide.with(this).asGif().load(R.drawable.hongbao).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding30.hongbaoImage);

    }


    /**
     * Fetches the pay-button settings for this install's channel; PayButtonCallbackV2 applies the
     * reply.
     */
    public void loadPayButton() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", IApplication.getUmengChannel());
        final String buyUrl = ApiUrl.pay_button;
        HttpRequestManager.getInstance().send(buyUrl, map, new PayButtonCallbackV2(this), "payButton");
    }

    @Override
    public void handleIntentExtras(Bundle savedInstanceState) {
        // Missing extras leave from and fromPoint null and type 0.
        from = getIntent().getStringExtra("from");
        fromPoint = getIntent().getStringExtra("fromPoint");
        type = getIntent().getIntExtra("type", 0);
        setLightStatusBar(true);
        setStatusBarEnabled(true);
        setStatusBarDark(false);
    }

    @Override
    public void initListener() {
        binding30.dismissButton.setOnClickListener(this);
        binding30.couponButton.setOnClickListener(this);
        binding30.payWxButton.setOnClickListener(this);
        binding30.payZfbButton.setOnClickListener(this);
        binding30.confirmPayButton.setOnClickListener(this);
        binding30.useCouponButton.setOnClickListener(this);
    }

    /**
     * Any result for request code 10001 opens the success screen with the stored pay reply and
     * closes this one, whatever the resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            PaySuccessActivity.start(this, from, payBackJson);
            exitActivity();
        }
    }

    /**
     * Stores the tapped package as selected and redraws the prices. Coupon pricing applies only
     * when checkPayState returns 2, which also sets couponUsed. Tracking reports price1 for the
     * first item and price2 for any other.
     */
    @Override
    public void onItemClick(View view, int position) {
        adapter.notifyItemRangeChanged(position, 1, null);
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        updatePriceText(checkPayState() == 2);
        //上报统计
        EventTracker.getInstance().reportVipPay(position == 0 ? "price1" : "price2");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                exitOnBack();
                break;
            // Marks the coupon as claimed and switches straight to coupon pricing.
            case R.id.tv_use_coupon:
                AppUtils.setCoupon(true);
                updatePayState(2);
                updatePriceText(true);
                EventTracker.getInstance().reportVipPay("usecoupon");
                break;
            case R.id.ll_coupon:
                // State 1 (no coupon yet) opens the claim dialog. States 2 and 3 open the coupon
                // choice dialog, priced with adapter.unit and pre-checked from couponUsed. State 0
                // does nothing.
                switch (checkPayState()) {
                    case 1:
                        CouponDialog dialog = new CouponDialog(this);
                        dialog.setListener(new CouponDialogListenerV2(this));
                        dialog.show();
                        break;
                    case 2:
                    case 3:
                        if (couponDialog == null) {
                            couponDialog = new CouponChoiceDialog(this);
                        }
                        couponDialog.setPrice(adapter.unit);
                        couponDialog.setDefaultChecked(couponUsed);
                        couponDialog.setListener(new CouponChoiceListenerV2(this));
                        couponDialog.show();
                        break;
                }
                break;
            // showSubtitle also records the chosen pay method: true for WeChat, false for Alipay.
            case R.id.ll_pay_type_wx:
                binding30.viewModel.showSubtitle.set(true);
                break;
            case R.id.ll_pay_type_zfb:
                binding30.viewModel.showSubtitle.set(false);
                break;
            case R.id.ll_confirm_pay:
                // A level 2 user gets the tip dialog on the first confirm only, and that click
                // stops there.
                if (IApplication.instance.getUserInfor().getVip_level() == 2 && !vipTipShown) {
                    vipTipShown = true;
                    VIPTipDialog dialog = new VIPTipDialog(this);
                    dialog.setListener(new VipTipConfirmListenerV2(this));
                    dialog.show();
                    return;
                }
                // Static flag; while it is true, onResume skips the order query.
                payStarted = true;
                showLoading("创建订单中");
                int selectedIndex = adapter.getSelectedIndex();
                PricePackage packageX = (PricePackage) adapter.getList().get(selectedIndex);
                int viplevel = packageX.getLevel();
                // WeChat gives payType 1; otherwise payType is 2.
                int payType = binding30.viewModel.showSubtitle.get() ? 1 : 2;
                BuyVipResquest buyVipResquest = new BuyVipResquest(viplevel, payType);
                buyVipResquest.setIs_coupon(couponUsed ? 1 : 0);
                // A null channel sends cid 0; a non-numeric channel makes parseInt throw.
                buyVipResquest.setCid(Integer.parseInt(IApplication.getUmengChannel() == null ? "0" : IApplication.getUmengChannel()));
                buyVipResquest.setPlan_id(AppUtils.getChannelPlanId());
                //获取OAID
                final String[] oaid = new String[1];
                // The one-element array is shared by the listener and the delayed task so both see
                // the same slot. The purchase continues in OaidBuyTaskV2, posted 500 ms later
                // regardless of when the OAID lookup returns.
                OaidListenerV2 mIdsListener = new OaidListenerV2(this, oaid);
                OaidHelper helper = new OaidHelper(mIdsListener);
                helper.request(IApplication.instance);
                UiHandler.postDelayed(new OaidBuyTaskV2(this, buyVipResquest, oaid), 500L);
                // Reports the time from opening the screen to the pay call.
                long duration = System.currentTimeMillis() - startTime;
                EventTracker.getInstance().reportCallPay(TimeUtils.formatDuration(duration));
                break;
            default:
                break;
        }
    }

    // from: where the query was started, handed on to the result callback
    public final void queryOrder(String orderid, int from) {
        // PayResultCallback gets the same from value: 1 from onResume and 4 from a payment
        // message.
        String url = ApiUrl.findOrder;
        FindOrderRequest buyVipResquest = new FindOrderRequest(orderid);
        HttpRequestManager.getInstance().send(url, buyVipResquest, new PayResultCallback(this, from), TAG);
    }

    /**
     * Creates the order; CreateOrderCallback receives the reply.
     */
    public final void buyVipWithCoupon(final BuyVipResquest buyVipResquest) {
        String url = ApiUrl.buy_vip_with_coupon;
        HttpRequestManager.getInstance().send(url, buyVipResquest, new CreateOrderCallback(this), "pay");
    }

    /**
     * Passes only from and fromPoint, so type stays 0 in the opened screen.
     */
    public static void start(Context context, String from, String fromPoint) {
        Intent intent = new Intent(context, BuyActivityV2.class);
        intent.putExtra("from", from);
        intent.putExtra("fromPoint", fromPoint);
        context.startActivity(intent);
    }

    /**
     * Static, so every instance shares it and it outlives this activity.
     */
    public static boolean payStarted = false;

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen re-checks an existing order, unless payStarted is set.
        if (!TextUtils.isEmpty(orderId) && !payStarted) {
            queryOrder(orderId, 1);
        }
    }

    @Override
    public void onDestroy() {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        String formatDuration = TimeUtils.formatDuration(duration);
        // Pairs with the register in initView so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Delivered on the main thread. A payResult of 1 queries the current orderId with from 4; any
     * other value only shows a cancel toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayMessage message) {
        if (message == null) {
            return;
        }
        int payResult = message.payResult;
        if (payResult == 1) {
            queryOrder(orderId, 4);
        } else {
            AppUtils.showReplacingToast("支付取消");
        }
    }

    public final void reportPayResult(String payTpye, String orderId, boolean result, long amount, String msg) {
        long duration = System.currentTimeMillis() - startTime;
        String formatDuration = TimeUtils.formatDuration(duration);
        EventTracker.getInstance().reportPayResult(orderId, payTpye, amount, msg, result, formatDuration);
        // checkPayState runs before the couponUsed test and sets couponUsed when an unused coupon
        // exists, so that case reports getAndUse. No coupon gives noGet, and state 0 with
        // couponUsed false gives getNoUse.
        String couponPayState;
        int couponState = checkPayState();
        if (couponUsed) {
            couponPayState = "getAndUse";
        } else if (couponState == 1) {
            couponPayState = "noGet";
        } else {
            couponPayState = "getNoUse";
        }
        EventTracker.getInstance().reportCouponUse(couponPayState);
        // Maps the type for analytics: any text containing "wechat_pay" becomes "weixin",
        // "ali_pay" becomes "alipay", and anything else is kept unchanged.
        String payTypeUmeng = payTpye.contains("wechat_pay") ? "weixin" : payTpye.contains("ali_pay") ? "alipay" : payTpye;
        UiHandler.reportPayment(payTypeUmeng, orderId, result, "pay", amount, msg);
    }

    /**
     * @return 0 无需处理，1 领券， 2价格＋ 使用优惠券
     */
    public final int checkPayState() {
        // Side effect: an unused coupon sets couponUsed to true. A used coupon returns 0 without
        // touching couponUsed.
        if (AppUtils.hasCoupon()) {
            if (AppUtils.isCouponUsed()) {
                return 0;
            } else {
                couponUsed = true;
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Turns a coupon state into UI. States 0 and 1 clear couponUsed. State 2 shows the
     * adapter.unit discount in red and sets couponUsed. State 1 and unknown values pulse the
     * coupon area, while 0 and 2 leave it still.
     */
    public final void updatePayState(int state) {
        boolean showIcon = true;
        boolean showHeart = false;
        switch (state) {
            case 0:
                couponUsed = false;
                showIcon = false;
                break;
            case 1:
                couponUsed = false;
                showIcon = false;
                showHeart = true;
                break;
            case 2:
                AppUtils.logError("获取价格" + adapter.unit);
                binding30.couponPriceText.setText("-￥" + adapter.unit);
                binding30.couponPriceText.setTextColor(UiHandler.getColor(R.color.color_FB3A3A));
                couponUsed = true;
                break;
            default:
                showIcon = false;
                showHeart = true;
                break;
        }
        // When not pulsing, cancels any running animation so a state change stops the pulse.
        if (showHeart) {
            ScaleAnimation animation = AppUtils.createPulseAnimation();
            binding30.couponLayout.setAnimation(animation);
            binding30.couponLayout.startAnimation(binding30.couponLayout.getAnimation());
        } else if (binding30.couponLayout.getAnimation() != null) {
            binding30.couponLayout.getAnimation().cancel();
        }
        // showProgress follows the pulse; hidden is true only for state 2.
        binding30.viewModel.showProgress.set(showHeart);
        binding30.viewModel.hidden.set(showIcon);
    }

    /**
     * Result hook for loadPlanInfo.
     */
    public interface PlanCallback {
        void onResult(boolean success);
    }

    /**
     * Static and uses only application-wide values, so it runs without an activity instance. It
     * sends the channel, app version and device id; PlanInfoCallbackV2 is given the callback.
     */
    public static void loadPlanInfo(final PlanCallback callback) {
        final Map<String, String> map = new HashMap<>();
        final String deviceNo = DeviceInfo.getDeviceId();
        map.put("channel", IApplication.getUmengChannel());
        map.put("version_no", AppUtils.getVersionName(IApplication.instance));
        map.put("device_no", deviceNo);
        HttpRequestManager.getInstance().send(ApiUrl.plan_info, map, new PlanInfoCallbackV2(callback), "plan");
    }
}
