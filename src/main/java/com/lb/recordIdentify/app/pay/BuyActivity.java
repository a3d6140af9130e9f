/*
 * Drives a VIP purchase screen: a four-page auto-scrolling banner, two plans with an optional
 * coupon discount, two pay methods, and a confirm button that builds an order request. Prices flow
 * from stored settings into static fields and the data-bound view model. The coupon state in
 * useCoupon steers both the shown title and the order's coupon flag. The static wrappers let
 * outside callback classes read state, set orderId and tradeNo, start order queries and close the
 * page. Orders are queried on return to the screen and on a pay event, and a result for request
 * 10001 opens the success page.
 */
package com.lb.recordIdentify.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.pay.callback2.AppUtils;
import app.pay.callback2.BuyCompleteHandler;
import app.pay.callback2.BuyErrorListener;
import app.pay.callback2.BuyPageChangeListener;
import app.pay.callback2.CouponChoiceListener;
import app.pay.callback2.CouponDialogListener;
import app.pay.callback2.LoopPagerAdapter;
import app.pay.callback2.OaidBuyTask;
import app.pay.callback2.OaidListener;
import app.pay.callback2.OrderCreateCallback;
import app.pay.callback2.PayButtonCallback;
import app.pay.callback2.PayResultCallback2;
import app.pay.callback2.PayTimeoutTask;
import app.pay.callback2.PlanInfoCallback;
import app.pay.callback2.VipBuyResultListener;
import app.pay.callback2.VipTipConfirmListener;
import app.viewmodel.main.MainViewModel;
import app.databinding.PayDialogBinding;
import app.util.UiHandler;
import app.util.TimeUtils;
import app.config.DeviceInfo;
import app.network.HttpRequestManager;
import app.analytics.EventTracker;
import app.event.PayMessage;
import app.util.device.oaid.OaidHelper;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.pay.inter.CouponChoiceDialog;
import com.lb.recordIdentify.bean.request.BuyVipResquest;
import com.lb.recordIdentify.bean.request.FindOrderRequest;
import com.lb.recordIdentify.dialog.CouponDialog;
import com.lb.recordIdentify.dialog.PayConfirmDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class BuyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so the prices are shared by every instance and outlive the screen; updatePrices
     * keeps these only while the stored values are 0, and always overwrites couponPrice, which
     * becomes 0 when nothing is stored.
     */
    public static int monthPrice = 119, foreverPrice = 149, couponPrice = 80;
    /**
     * Read from the "type" intent extra, defaulting to 0; here it is only handed out through
     * getType.
     */
    public int type;
    /**
     * Created in initView and cleared in onDestroy; it runs the banner auto-scroll.
     */
    public BannerHandler bannerHandler;
    /**
     * Created on the first coupon tap with status 2 or 3 and reused afterwards, so later taps only
     * reset its checked state and listener.
     */
    public CouponChoiceDialog couponChoiceDialog;
    public int statusBarHeight = 0;
    public String from, fromPoint;
    /**
     * orderId is set through setOrderId and drives the queries in onResume and onEventbus; tradeNo
     * is used only when opening the success page.
     */
    public String orderId, tradeNo;
    /**
     * Static flag set when an order request starts; while it is true onResume does not query the
     * order.
     */
    public static boolean orderCreating;
    /**
     * Set in initView; the pay-call and pay-result event durations are measured from it.
     */
    public long startTime;
    public long queryStartTime; // 查询开始时间
    /**
     * True only while the coupon is selected; it sets the order's is_coupon flag and whether
     * titles subtract couponPrice.
     */
    public boolean useCoupon = false;
    // 查询订单Runnable
    public Runnable queryOrderRunnable = new PayTimeoutTask(this);
    /**
     * The base class binding cast in initView; every view access here goes through it, so nothing
     * may touch it before initView.
     */
    public PayDialogBinding binding;

    // 供外部回调类访问的方法
    public static void updatePrices(BuyActivity a) { a.updatePrices(); }
    public static void updateButtonState(BuyActivity a, int status) { a.updateButtonState(status); }
    public static void startQueryOrder(BuyActivity a) { a.startQueryOrder(); }
    public static void showPayConfirmDialog(BuyActivity a) { a.showPayConfirmDialog(); }
    public static void showContactServiceDialog(BuyActivity a) { a.showContactServiceDialog(); }
    public static void buyVip(BuyActivity a, BuyVipResquest request) { a.buyVip(request); }
    public static void queryOrder(BuyActivity a, String orderId, int queryType) { a.queryOrder(orderId, queryType); }
    public static void reportPayResult(BuyActivity a, String channel, String orderNo, boolean success, long price, String message) { a.reportPayResult(channel, orderNo, success, price, message); }
    public static void closePage(BuyActivity a) { a.closePage(); }
    public static PayDialogBinding getBinding(BuyActivity a) { return a.binding; }
    public static BannerHandler getBannerHandler(BuyActivity a) { return a.bannerHandler; }
    public static Runnable getQueryOrderRunnable(BuyActivity a) { return a.queryOrderRunnable; }
    public static String getFrom(BuyActivity a) { return a.from; }
    public static String getFromPoint(BuyActivity a) { return a.fromPoint; }
    public static String getOrderId(BuyActivity a) { return a.orderId; }
    public static int getType(BuyActivity a) { return a.type; }
    public static long getQueryStartTime(BuyActivity a) { return a.queryStartTime; }
    public static boolean isUseCoupon(BuyActivity a) { return a.useCoupon; }
    /**
     * Outside callbacks hand the created order back through these setters: orderId feeds later
     * queries and tradeNo feeds the success page.
     */
    public static void setOrderId(BuyActivity a, String orderId) { a.orderId = orderId; }
    public static void setTradeNo(BuyActivity a, String tradeNo) { a.tradeNo = tradeNo; }
    
    /**
     * 开始查询订单状态
     */
    public final void startQueryOrder() {
        // The start time is kept so callbacks can read it through getQueryStartTime; the runnable
        // is then posted to the UI thread.
        queryStartTime = System.currentTimeMillis();
        showLoading("正在查询订单信息");
        UiHandler.post(queryOrderRunnable);
    }
    
    /**
     * 显示支付确认对话框
     */
    public final void showPayConfirmDialog() {
        final PayConfirmDialog dialog = new PayConfirmDialog(this);
        // Outside taps cannot dismiss it, so the user must answer through the dialog's buttons and
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new BuyErrorListener(this));
        dialog.show();
    }
    
    /**
     * 显示联系客服对话框
     */
    public final void showContactServiceDialog() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setSingleButton(true);
        dialog.setConfirmText("联系客服");
        dialog.setContent("查询超时，如已支付，请联系客服。");
        dialog.setListener(new VipBuyResultListener(this));
        dialog.show();
    }
    
    /**
     * 获取优惠券状态
     * @return 优惠券状态 0-无优惠券 1-待领取 2-可使用 3-已选中使用
     */
    public final int getCouponStatus() {
        // Only 0, 1 or 3 come back here: an existing used coupon gives 0, an existing unused one
        // gives 3 and also sets useCoupon to true, and no coupon gives 1. Calling it can therefore
        // switch the coupon on as a side effect.
        if (AppUtils.hasCoupon()) {
            if (AppUtils.isCouponUsed()) {
                return 0;
            } else {
                useCoupon = true;
                return 3;
            }
        }
        return 1; // 默认待领取状态
    }
    
    /**
     * 更新价格显示
     */
    public final void updatePrices() {
        // A stored value of 0 means unset: a stored foreverPrice of 0 keeps the current static
        // 149, while a stored 199 replaces it.
        int foreverPrice2 = AppUtils.getInt(IApplication.instance, "foreverPrice");
        int monthPrice2 = AppUtils.getInt(IApplication.instance, "monthPrice");
        String couponPriceStr = AppUtils.getString(IApplication.instance, "couponPrice");
        // An empty stored coupon price is read as 0, so the discount then takes nothing off.
        if (TextUtils.isEmpty(couponPriceStr)) {
            couponPriceStr = "0";
        }
        BuyActivity.foreverPrice = foreverPrice2 == 0 ? foreverPrice : foreverPrice2;
        BuyActivity.monthPrice = monthPrice2 == 0 ? monthPrice : monthPrice2;
        BuyActivity.couponPrice = Integer.parseInt(couponPriceStr);
        // total and progress carry the forever and month prices to the layout, using the same
        // fallback as the statics.
        binding.viewModel.total.set(foreverPrice2 == 0 ? foreverPrice : foreverPrice2);
        binding.viewModel.progress.set(monthPrice2 == 0 ? monthPrice : monthPrice2);
        // 更新状态
        updateButtonState(getCouponStatus());
        // 更新标题
        if (binding.viewModel.showTitle.get()) {
            // With the forever plan shown, default prices and coupon status 3, the title reads 149
            // - 80 = 69; getCouponStatus runs again here with the same side effect on useCoupon.
            binding.viewModel.titleText.set("(\uffe5" + (getCouponStatus() == 3 ? foreverPrice - couponPrice : foreverPrice) + ")");
        } else {
            binding.viewModel.titleText.set("(\uffe5" + (getCouponStatus() == 3 ? monthPrice - couponPrice : monthPrice) + ")");
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_buy;
    }
    
    /**
     * 加载支付按钮列表
     */
    public void loadPayButton() {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", IApplication.getUmengChannel());
        HttpRequestManager.getInstance().send(ApiUrl.pay_button, params, new PayButtonCallback(this), "payButton");
    }
    
    /**
     * 更新按钮状态
     * 0：无，1：待领取 2:可使用 3：选中使用
     */
    public final void updateButtonState(int status) {
        // Only the tip text, its colour, useCoupon and, for 2 and 3, the title change; cases 0 and
        // 1 keep the current title, and any other status changes nothing.
        switch (status) {
            case 0:
                binding.tvCouponTip.setText("无可用优惠券");
                binding.tvCouponTip.setTextColor(UiHandler.getColor(R.color.color_999999));
                useCoupon = false;
                break;
            case 1:
                binding.tvCouponTip.setText("点击领取");
                binding.tvCouponTip.setTextColor(UiHandler.getColor(R.color.color_FB3A3A));
                useCoupon = false;
                break;
            case 2:
                binding.tvCouponTip.setText("一张可用");
                binding.tvCouponTip.setTextColor(UiHandler.getColor(R.color.color_FB3A3A));
                // 更新标题
                if (binding.viewModel.showTitle.get()) {
                    binding.viewModel.titleText.set("(\uffe5" + foreverPrice + ")");
                } else {
                    binding.viewModel.titleText.set("(\uffe5" + monthPrice + ")");
                }
                useCoupon = false;
                break;
            case 3:
                // Shows the discount as a negative amount, e.g. -80 with the default couponPrice;
                // the title subtracts the same amount.
                binding.tvCouponTip.setText("-\uffe5" + couponPrice);
                binding.tvCouponTip.setTextColor(UiHandler.getColor(R.color.color_FB3A3A));
                // 更新标题
                if (binding.viewModel.showTitle.get()) {
                    binding.viewModel.titleText.set("(\uffe5" + (foreverPrice - couponPrice) + ")");
                } else {
                    binding.viewModel.titleText.set("(\uffe5" + (monthPrice - couponPrice) + ")");
                }
                useCoupon = true;
                break;
        }
    }
    
    @Override
    public void initView() {
        // Paired with unregister in onDestroy; without it onEventbus would never receive
        // PayMessage.
        EventBus.getDefault().register(this);
        binding = (PayDialogBinding) super.binding;
        binding.setViewModel(new MainViewModel());
        statusBarHeight = AppUtils.getStatusBarHeight();
        RelativeLayout rl1 = new RelativeLayout(this);
        RelativeLayout rl2 = new RelativeLayout(this);
        RelativeLayout rl3 = new RelativeLayout(this);
        RelativeLayout rl4 = new RelativeLayout(this);
        rl1.setBackground(UiHandler.getDrawable(R.drawable.but_top_bg_1));
        rl2.setBackground(UiHandler.getDrawable(R.drawable.but_top_bg_2));
        rl3.setBackground(UiHandler.getDrawable(R.drawable.but_top_bg_3));
        rl4.setBackground(UiHandler.getDrawable(R.drawable.but_top_bg_4));
        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(rl1);
        viewList.add(rl2);
        viewList.add(rl3);
        viewList.add(rl4);
        binding.viewpager.setAdapter(new LoopPagerAdapter(viewList));
        bannerHandler = new BannerHandler(new WeakReference<>(this));
        binding.viewpager.setOnPageChangeListener(new BuyPageChangeListener(this));
        // The start item equals BannerHandler's initial currentPage, so the first auto-advance
        // moves exactly one page on from where the pager starts.
        binding.viewpager.setCurrentItem(1073741823);
        // First advance after three seconds; the handler then reschedules itself.
        bannerHandler.sendEmptyMessageDelayed(1, 3000);
        ViewGroup.LayoutParams layoutParams = binding.stateBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.stateBar.setLayoutParams(layoutParams);
        // Must come after setViewModel above, because it writes into the view model.
        updatePrices();
        
        
        startTime = System.currentTimeMillis();
        showLoadingDialog();
        MainActivity.class.getSimpleName();
        String channel = IApplication.getUmengChannel();
        String versionName = AppUtils.getVersionName(IApplication.instance);
        String uuid = DeviceInfo.getDeviceId();
        // 获取套餐
        BuyCompleteHandler buyCompleteHandler = new BuyCompleteHandler(this);
        Map<String, Object> map = new HashMap<>();
        {
            map.put("channel", channel);
            map.put("version_no", versionName);
            map.put("device_no", uuid);
        }
        HttpRequestManager.getInstance().send(ApiUrl.plan_info, map, new PlanInfoCallback(buyCompleteHandler), "plan");
        loadPayButton();
    }
    
    @Override
    public void handleIntentExtras(Bundle extras) {
        // getStringExtra gives null for a missing extra; from is passed on to the success page.
        from = getIntent().getStringExtra("from");
        fromPoint = getIntent().getStringExtra("fromPoint");
        type = getIntent().getIntExtra("type", 0);
        setLightStatusBar(true);
        setStatusBarEnabled(true);
        setStatusBarDark(false);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 10001 opens the success page with the stored tradeNo and closes
        // this screen; resultCode is not checked.
        if (requestCode == 10001) {
            PaySuccessActivity.start(this, from, tradeNo);
            exitActivity();
        }
        
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                exitOnBack();
                break;
            case R.id.ll_price_type_1:// 价格类型
                // showTitle false selects the month plan; the title subtracts couponPrice when
                // useCoupon is set, e.g. 119 - 80 = 39.
                binding.viewModel.showTitle.set(false);
                binding.viewModel.titleText.set("(\uffe5" + (useCoupon ? monthPrice - couponPrice : monthPrice) + ")");
                break;
            case R.id.ll_price_type_2:// 价格类型
                binding.viewModel.showTitle.set(true);
                binding.viewModel.titleText.set("(\uffe5" + (useCoupon ? foreverPrice - couponPrice : foreverPrice) + ")");
                break;
            case R.id.ll_pay_type_wx:// 支付方式
                // showSubtitle true becomes payType 1 in the order request, false becomes payType
                // 2.
                binding.viewModel.showSubtitle.set(true);
                break;
            case R.id.ll_pay_type_zfb:// 支付方式
                binding.viewModel.showSubtitle.set(false);
                break;
            // 确认支付
            case R.id.ll_confirm_pay:
                // Vip level 2 users see the tip only on their first confirm; vipTipShown is set
                // before showing, so the next tap creates the order.
                if (IApplication.instance.getUserInfor().getVip_level() == 2 && !vipTipShown) {
                    vipTipShown = true;
                    VIPTipDialog tipDialog = new VIPTipDialog(this);
                    tipDialog.setListener(new VipTipConfirmListener(this));
                    tipDialog.show();
                } else {
                    // showTitle true gives product 2, the forever plan; false gives product 1, the
                    // month plan.
                    int productType = binding.viewModel.showTitle.get() ? 2 : 1;
                    int payType = binding.viewModel.showSubtitle.get() ? 1 : 2;
                    // Set before any request so onResume will not query while the order is being
                    // made.
                    orderCreating = true;
                    showLoading("创建订单中");
                    BuyVipResquest request = new BuyVipResquest(productType, payType);
                    request.setIs_coupon(useCoupon ? 1 : 0);
                    // A null channel becomes cid 0.
                    request.setCid(Integer.parseInt(IApplication.getUmengChannel() == null ? "0" : IApplication.getUmengChannel()));
                    request.setPlan_id(AppUtils.getChannelPlanId());
                    // The one-slot array gives the listener and the delayed task the same mutable
                    // slot.
                    String[] orderNoCache = new String[1];
                    {//获取oaid
                        OaidHelper helper = new OaidHelper(new OaidListener(this, orderNoCache));
                        helper.request(IApplication.instance);
                    }
                    // Nothing here waits on the identifier listener beyond this 500 ms delay
                    // before the order task runs.
                    UiHandler.postDelayed(new OaidBuyTask(this, request, orderNoCache), 500);
                    long duration = System.currentTimeMillis() - startTime;
                    // Reports the time from screen setup to the pay tap.
                    EventTracker.getInstance().reportCallPay(TimeUtils.formatDuration(duration));
                }
                break;
            case R.id.ll_coupon:
                // Status 1 offers the claim dialog, 2 and 3 open the choice dialog, 0 does
                // nothing; because getCouponStatus sets useCoupon for an unused coupon, the choice
                // dialog then opens checked.
                int status = getCouponStatus();
                switch (status) {
                    case 0:
                    default:
                        break;
                    case 1:
                        CouponDialog dialog = new CouponDialog(this);
                        dialog.setListener(new CouponDialogListener(this));
                        dialog.show();
                        break;
                    case 2:
                    case 3:
                        if (couponChoiceDialog == null) {
                            couponChoiceDialog = new CouponChoiceDialog(this);
                        }
                        couponChoiceDialog.setDefaultChecked(useCoupon);
                        // 设置选择监听器
                        couponChoiceDialog.setListener(new CouponChoiceListener(this));
                        couponChoiceDialog.show();
                        break;
                }
                break;
            
        }
        
    }
    
    @Override
    public void onDestroy() {
        long duration = System.currentTimeMillis() - startTime;
        TimeUtils.formatDuration(duration);
        EventBus.getDefault().unregister(this);
        // Drops pending banner messages so the handler stops rescheduling itself after the screen
        // ends.
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayMessage message) {
        if (message == null) {
            return;
        }
        // payResult 1 queries the current orderId with query type 4; any other value only shows a
        // cancelled toast.
        if (message.payResult == 1) {
            queryOrder(orderId, 4);
        } else {
            AppUtils.showReplacingToast("支付取消");
        }
        
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Returning with a known order and no creation in progress re-queries it with query type
        // 1.
        if (!TextUtils.isEmpty(orderId) && !orderCreating) {
            queryOrder(orderId, 1);
        }
    }
    
    @Override
    public void initData() {
        // All clickable areas share onClick, which tells them apart by view id.
        binding.ivDismiss.setOnClickListener(this);
        binding.llPrice1.setOnClickListener(this);
        binding.llPrice2.setOnClickListener(this);
        binding.llPayTypeWx.setOnClickListener(this);
        binding.llPayTypeZfb.setOnClickListener(this);
        binding.llConfirmPay.setOnClickListener(this);
        binding.llCoupon.setOnClickListener(this);
    }
    
    /**
     * 购买vip
     */
    public final void buyVip(BuyVipResquest request) {
        HttpRequestManager.getInstance().send(ApiUrl.buy_vip_with_coupon, request, new OrderCreateCallback(this), "pay");
    }
    
    /**
     * 查询订单
     */
    public final void queryOrder(String orderId, int queryType) {
        FindOrderRequest request = new FindOrderRequest(orderId);
        // queryType is handed to the result callback; here 1 comes from onResume and 4 from the
        // pay event.
        HttpRequestManager.getInstance().send(ApiUrl.findOrder, request, new PayResultCallback2(this, queryType), TAG);
    }
    
    // 是否已显示VIP提示
    public boolean vipTipShown = false;
    
    
    /**
     * 上报支付结果
     */
    public final void reportPayResult(String channel, String orderNo, boolean success, long price, String message) {
        // Channels containing wechat_pay map to weixin and ali_pay to alipay, others stay as
        // given; e.g. wechat_pay_app becomes weixin. The tracker call below gets the raw channel,
        // the last call the mapped one.
        String channelStr = channel.contains("wechat_pay") ? "weixin" : channel.contains("ali_pay") ? "alipay" : channel;
        long duration2 = System.currentTimeMillis() - startTime;
        String duration = TimeUtils.formatDuration(duration2);
        EventTracker.getInstance().reportPayResult(orderNo, channel, price, message, success, duration);
        String couponStatus;
        // useCoupon true reports getAndUse; otherwise status 1 reports noGet and 0 or 3 report
        // getNoUse, and that getCouponStatus call may itself set useCoupon afterwards.
        if (useCoupon) {
            couponStatus = "getAndUse";
        } else {
            int i = getCouponStatus();
            if (i == 1) {
                couponStatus = "noGet";
            } else {
                couponStatus = "getNoUse";
            }
        }
        EventTracker.getInstance().reportCouponUse(couponStatus);
        UiHandler.trackPayEvent(channelStr, orderNo, success, "pay", price, message);
    }
    
    public interface PayCallback {}
    
    /**
     * Message 1 advances a page and reschedules in 3 s, 3 restarts the loop, 4 copies a page index
     * into currentPage, 2 does nothing. The activity is held weakly so a pending message does not
     * keep a finished screen alive.
     */
    public static class BannerHandler extends Handler {
        public WeakReference<BuyActivity> activityRef;
        public int currentPage = 1073741823; // the item the pager is put on
        
        public BannerHandler(WeakReference<BuyActivity> ref) {
            activityRef = ref;
        }
        
        
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BuyActivity activity = activityRef.get();
            // The screen may be gone when a delayed message runs; the message is then ignored.
            if (activity == null) {
                return;
            }
            // Removing other pending advances before handling this one keeps at most one queued,
            // even after a 3 message added a second.
            if (msg.what == 1 && activity.bannerHandler.hasMessages(1)) {
                activity.bannerHandler.removeMessages(1);
            }
            switch (msg.what) {
                case 1:
                    // From the start item the first advance goes one past it, showing the next of
                    // the four pages.
                    currentPage++;
                    activity.binding.viewpager.setCurrentItem(currentPage);
                    activity.bannerHandler.sendEmptyMessageDelayed(1, 3000);
                    break;
                case 2:
                    break;
                case 3://recover
                    // Adds an advance without its own check; the removal at the top drops any
                    // extra copy when the next 1 arrives.
                    activity.bannerHandler.sendEmptyMessageDelayed(1, 3000);
                    break;
                // Syncs the counter with the selected page, so the next advance goes on from there.
                case 4://设置viewPage的位置
                    currentPage = msg.arg1;
                    break;
            }
        }
    }
}
