/*
 * Hosts a WebView page whose content depends on the integer type passed in the launch intent.
 * Types 1 to 6 load fixed addresses with their own titles and toolbar settings, and types 0 and -1
 * open the membership purchase page. A single WebView is obtained from AppUtils, detached from any
 * earlier parent and placed in this layout. It gets a JavaScript bridge named "android" and client
 * objects that are built with this activity and reach its fields through the static accessors. The
 * payment state lives in the fields orderId, payId and useCoupon. The page, an EventBus PayMessage
 * or a return to the foreground can each start an order lookup through findOrder, and each passes
 * a different origin code.
 */
package com.lb.recordIdentify.app.h5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.databinding.ActivityCashierBinding;
import app.event.PayMessage;
import app.network.HttpRequestManager;
import app.analytics.EventTracker;
import app.pay.callback2.AppUtils;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.h5.handler.CreateOrderListener;
import app.h5.handler.PayRetryListener;
import app.h5.handler.CreateOrderTask;
import app.h5.handler.PayResultCallback;
import app.h5.handler.RefreshTask;
import app.h5.handler.H5ChromeClient;
import app.h5.handler.H5WebViewClient;
import app.h5.handler.PayTimeoutChecker;
import app.h5.handler.PayDialogListener;
import app.h5.handler.BuyFinishedListener;
import app.h5.handler.PrivacyLoadTask;
import app.h5.handler.TermsLoadTask;
import app.util.UiHandler;
import app.util.TimeUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.app.pay.PaySuccessActivity;
import com.lb.recordIdentify.bean.request.BuyVipResquest;
import com.lb.recordIdentify.bean.request.FindOrderRequest;
import com.lb.recordIdentify.dialog.PayConfirmDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Set;

/**
 * 功能描述：用来加载网页
 */
public class H5Activity extends BaseActivity implements ToolbarListener {

    /**
     * Being static, this value is shared by every instance and outlives any single page; onResume
     * keeps re-querying a known order only while it is false.
     */
    public static boolean orderConfirmed = false;

    public boolean couponSelected;
    /**
     * Read from the "type" extra, which defaults to 0 (the purchase page). It selects the URL,
     * title and toolbar in initView, and it is also passed to the back-key handling and to the
     * analytics calls.
     */
    public int type;

    /**
     * File chooser callbacks: uploadMessage is used below Android 5.0 and filePathCallback on 5.0
     * and above. onActivityResult delivers each one at most once and then nulls it.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    public WebView webView;
    /**
     * Stamped by startOrderQuery; helper classes read it through getQueryStartTime.
     */
    public long queryStartTime;//发起查询的时间

    public JavaScriptBridge jsBridge;

    /**
     * Stays null for any type that the switch in initView does not assign, and also when the
     * application returns no pay URL; initView then fetches plan info instead of loading a page.
     */
    public String url;
    public String from;
    public String fromPoint;
    /**
     * Set from the page through the bridge or through setOrderId2; once it is non-empty, onResume
     * queries it on every resume until orderConfirmed becomes true.
     */
    public String orderId;//订单号
    /**
     * Passed to PaySuccessActivity when the request code 10001 result arrives.
     */
    public String payId;//支付id

    public ActivityCashierBinding binding;

    /**
     * Initialised in initView for the purchase types, then overwritten by the bridge's getCoupon
     * and setCoupon; reportPayResult picks its coupon label from this value.
     */
    public boolean useCoupon=false;

    public boolean payFlag;

    /**
     * Built with this activity when the instance is constructed. startOrderQuery posts it and
     * onDestroy removes any queued run.
     */
    public Runnable queryTask=new PayTimeoutChecker(this);

    // 供外部回调类访问的方法
    public static int getType(H5Activity activity) {
        return activity.type;
    }

    public static boolean isCouponSelected(H5Activity activity) {
        return activity.couponSelected;
    }

    public static boolean isCouponUsed(H5Activity activity) {
        return activity.useCoupon;
    }

    public static void triggerOrderQuery(H5Activity activity) {
        activity.startOrderQuery();
    }

    public static long getQueryStartTime(H5Activity activity) {
        return activity.queryStartTime;
    }

    public static void triggerCustomerServiceDialog(H5Activity activity) {
        activity.showContactServiceDialog();
    }

    public static void triggerPayConfirmDialog(H5Activity activity) {
        activity.showPayConfirmDialog();
    }

    public static WebView getWebView(H5Activity activity) {
        return activity.webView;
    }

    public static Runnable getQueryRunnable(H5Activity activity) {
        return activity.queryTask;
    }

    public static ActivityCashierBinding getBinding(H5Activity activity) {
        return activity.binding;
    }

    public static String getFrom(H5Activity activity) {
        return activity.from;
    }

    public static String getFromPoint(H5Activity activity) {
        return activity.fromPoint;
    }

    public static String getOrderId(H5Activity activity) {
        return activity.orderId;
    }

    /**
     * Lets helper classes route pay results through reportPayResult, which normalises the pay type
     * before reporting.
     */
    public static void notifyPayResult(H5Activity activity, String payType, String payId, boolean isSucceed, long money, String payTags) {
        activity.reportPayResult(payType, payId, isSucceed, money, payTags);
    }

    /**
     * Like the other setters here, it returns its argument so a caller can assign and use the
     * value in one expression.
     */
    public static boolean setCouponSelected(H5Activity activity, boolean couponSelected) {
        activity.couponSelected = couponSelected;
        return couponSelected;
    }

    public static boolean setUseCoupon(H5Activity activity, boolean useCoupon) {
        activity.useCoupon = useCoupon;
        return useCoupon;
    }

    public static String setPayId(H5Activity activity, String payId) {
        activity.payId = payId;
        return payId;
    }

    public static String setOrderId2(H5Activity activity, String orderId) {
        activity.orderId = orderId;
        return orderId;
    }

    /**
     * The origin code is handed to PayResultCallback; this class uses 1 from onResume, 3 when the
     * page sends an order id, and 4 after a successful PayMessage.
     */
    public static void queryOrderFrom(H5Activity activity, String oId, int from) {
        activity.findOrder(oId, from);
    }

    public static void buyVip(H5Activity activity, BuyVipResquest request) {
        activity.buyVipWithCoupon(request);
    }

    /**
     * Takes a raw ValueCallback and stores it unchecked into the Uri[] callback field.
     */
    public static ValueCallback setFilePathCallbackArray(H5Activity activity, ValueCallback filePathCallback) {
        activity.filePathCallback = filePathCallback;
        return filePathCallback;
    }

    public static boolean isPayFlag(H5Activity activity) {
        return activity.payFlag;
    }

    public static void setPayFlag(H5Activity activity, boolean payFlag) {
        activity.payFlag = payFlag;
    }

    public static boolean clearCouponFlag(H5Activity activity, boolean value) {
        return value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier;
    }

    /**
     * Uses the caller's simple class name as "from"; for example, a context of class MainActivity
     * yields from = "MainActivity".
     */
    public static void open(Context context, int code) {
        openFrom(context, code, context.getClass().getSimpleName());
    }

    /**
     * Launched from a non-Activity context, startActivity would need FLAG_ACTIVITY_NEW_TASK, and
     * this intent does not add it.
     */
    public static void openFrom(Context context, int code, String from) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("type", code);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void startWithType(Context context, int code) { open(context, code); }

    public static void startWithFrom(Context context, int code, String from) { openFrom(context, code, from); }

    public static void startWithFrom(Context context, int code, String from, String fromPoint) { openFromPoint(context, code, from, fromPoint); }

    public static void startWithFromPoint(Context context, int code, String from, String fromPoint) { openFromPoint(context, code, from, fromPoint); }

    /**
     * This is the only launcher that sets "fromPoint", which initView reports for the purchase
     * types.
     */
    public static void openFromPoint(Context context, int code, String from, String fromPoint) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("type", code);
        intent.putExtra("from", from);
        intent.putExtra("fromPoint", fromPoint);
        context.startActivity(intent);
    }

    @Override
    public void initParams(Bundle bundle) {
        setStatusBarEnabled(true);
        from = getIntent().getStringExtra("from");
        fromPoint = getIntent().getStringExtra("fromPoint");
        // A missing extra gives 0, so a bare launch opens the purchase page.
        type = getIntent().getIntExtra("type", 0);
        // The last argument 1 marks opening; closePage sends the same report with 2.
        EventTracker.getInstance().reportH5Vip(from, type, 1);
    }


    @Override
    public void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);
        binding = (ActivityCashierBinding) viewBinding;

        binding.setListener((ToolbarListener) this);

        boolean fullScreen = false;
        boolean lightStatusBar = false;
        boolean showBack = false;
        boolean showRightButton = false;

        String title = "";
        // Types 1 to 5 share one toolbar setup with back and right buttons, type 6 is full-screen,
        // and 0 and -1 are the full-screen purchase page. Any other value goes to the default
        // branch and leaves url unset, so it also takes the plan-info branch below.
        switch (type) {
            case 1:
                url = ApiUrl.HELPER_CENTRE;
                title = "帮助中心";
                showBack = true;
                showRightButton = true;
                lightStatusBar = true;
                break;
            case 2:
                url = ApiUrl.PROBLEMFEEDBACK;
                title = "意见反馈";
                showBack = true;
                showRightButton = true;
                lightStatusBar = true;
                break;
            case 3:
                url = ApiUrl.privacy;
                title = "隐私协议";
                showBack = true;
                showRightButton = true;
                lightStatusBar = true;
                break;
            case 4:
                url = ApiUrl.terms;
                title = "用户协议";
                showBack = true;
                showRightButton = true;
                lightStatusBar = true;
                break;
            case 5:
                url = ApiUrl.logff;
                title = "注销账户";
                showBack = true;
                showRightButton = true;
                lightStatusBar = true;
                break;
            case 6:
                url = ApiUrl.userInfor;
                title = "个人中心";
                lightStatusBar = true;
                fullScreen = true;
                break;

            case 0:
            case -1:
                EventTracker.getInstance().reportVipPayFrom(fromPoint);
                url = IApplication.instance.getPayUrl();
                // True only when a coupon exists and it has not been used yet.
                useCoupon = AppUtils.hasCoupon() && !AppUtils.isCouponUsed();
                lightStatusBar = false;
                title = "开通会员";
                fullScreen = true;
                showBack = false;
                showRightButton = false;
                break;
            default:
                title = "";
                showBack = true;
                showRightButton = true;
                lightStatusBar = true;
                break;
        }

        binding.setActivity(this);

        //配置 toolbar
        ToolbarViewModel viewModel = new ToolbarViewModel();
        viewModel.title.set(title);
        viewModel.showBack.set(showBack);
        viewModel.showRightButton.set(showRightButton);

        binding.setToolbar(viewModel);
        // Full-screen pages hide the toolbar, and the fitsSystemWindows(false) below lets their
        // content extend under the status bar.
        binding.toolbar.getRoot().setVisibility(fullScreen ? View.GONE : View.VISIBLE);

        setLightStatusBar(lightStatusBar);

        binding.rootLayout.setFitsSystemWindows(!fullScreen);

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//允许内容绘制到状态栏

        int pageType = type;

        //添加webView布局
        webView = AppUtils.getWebView();
        // 先解绑webView
        try {
            // The WebView from AppUtils is shared, so it may still sit in a previous page's
            // layout. Adding a view that already has a parent throws IllegalStateException, so it
            // is removed first. The cast assumes that parent is a FrameLayout.
            ViewParent wp = webView.getParent();
            if (wp != null) {
                FrameLayout parent = (FrameLayout) wp;
                parent.removeView(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.frameLayout.addView(webView);
        webView.setVisibility(View.INVISIBLE);//先隐藏webView

        //注册js方法
        jsBridge = new JavaScriptBridge();
        // addJavascriptInterface exposes the bridge to page scripts as window.android.
        webView.addJavascriptInterface(jsBridge, "android");
        // Both clients receive this activity and reach its state through the static accessors
        // above.
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setWebChromeClient(new H5ChromeClient(this));
        // With no URL, a loading dialog is shown and BuyActivityV2 loads plan info, reporting to a
        // BuyFinishedListener bound to this page; otherwise the known URL loads directly.
        if (TextUtils.isEmpty(url)) {
            showLoadingDialog();
            H5Activity.class.getSimpleName();
            //获取H5支付URL地址
            BuyActivityV2.loadPlanInfo(new BuyFinishedListener(this));
        } else
            webView.loadUrl(url);
    }


    /**
     * The start time is stamped before queryTask is posted, so a reader of getQueryStartTime
     * during that run sees this query's start.
     */
    public final void startOrderQuery() {
        queryStartTime = System.currentTimeMillis();
        showLoading("正在查询订单信息");
        UiHandler.post(queryTask);
    }

    /**
     * Touching outside cannot dismiss it; button handling goes to PayDialogListener.
     */
    public final void showPayConfirmDialog() {
        PayConfirmDialog payConfirmDialog = new PayConfirmDialog(this);
        payConfirmDialog.setCanceledOnTouchOutside(false);
        payConfirmDialog.setListener(new PayDialogListener(this));
        payConfirmDialog.show();
    }

    /**
     * Shows a single confirm button, whose press is handled by PayRetryListener.
     */
    public final void showContactServiceDialog() {
        SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.setSingleButton(true);
        simpleConfirmDialog.setConfirmText("联系客服");
        simpleConfirmDialog.setContent("查询超时，如已支付，请联系客服。");
        simpleConfirmDialog.setListener(new PayRetryListener(this));
        simpleConfirmDialog.show();
    }

    /**
     * 拦截url
     */
    public void doSchemeJump(String url, Map<String, String> extreHeader) {

        // Http and https URLs go to handleHttpUrl, and any other scheme, such as "mailto:", is
        // handed to the system with ACTION_VIEW. A string with no scheme gives null from
        // getScheme; the resulting NullPointerException is caught by the outer try and the URL is
        // dropped.
        try {
            AppUtils.log("doSchemeJump>>" + url);
            if (TextUtils.isEmpty(url))
                return;

            Uri uri = Uri.parse(url);

            String scheme = uri.getScheme();
            if (scheme.equals("http") || scheme.equals("https")) {

                AppUtils.log("doSchemeJump1>>>loadUrl>>" + url);
                handleHttpUrl(url, uri, extreHeader);
            } else {
                AppUtils.log("doSchemeJump2>>>loadUrl>>" + url);
                try {
                    Uri u = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, u);
                    startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Copies every query parameter into a Bundle, which stays null when the URL has none;
     * getQueryParameter returns the first value of a repeated key. A "scheme" parameter starting
     * with "alipays" is launched as an intent, and every other URL loads in the WebView with the
     * extra headers.
     */
    public final void handleHttpUrl(String url, Uri uri, Map<String, String> extreHeader) {
        Bundle bundle = null;
        Set<String> paramKeySet = uri.getQueryParameterNames();
        for (String key : paramKeySet) {
            String value = uri.getQueryParameter(key);
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString(key, value);
        }

        if (bundle != null && bundle.containsKey("scheme")) {
            String ali_scheme = bundle.getString("scheme");
            if (ali_scheme != null && ali_scheme.startsWith("alipays")) {
                // getQueryParameter already returns a decoded value, so this second decode also
                // resolves percent sequences that were encoded twice.
                String decode_ali_scheme = URLDecoder.decode(ali_scheme);
                try {
                    AppUtils.log("loadUrl>>open>>" + url);
                    // Parsed as an intent: URI; adding CATEGORY_BROWSABLE and clearing the
                    // component and selector makes it resolve only through ordinary intent
                    // matching, not through a named component.
                    Intent tmpIntent = Intent.parseUri(decode_ali_scheme,
                            Intent.URI_INTENT_SCHEME);
                    tmpIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    tmpIntent.setComponent(null);
                    tmpIntent.setSelector(null);
                    startActivity(tmpIntent);
                    return;
                } catch (Exception exception) {
                    // If parsing or launching fails, for example with ActivityNotFoundException,
                    // the original http URL is opened with ACTION_VIEW and the page closes whether
                    // or not that succeeds.
                    exception.printStackTrace();
                    // 跳转到浏览器或其他应用程序
                    try {
                        Uri u = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, u);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    closePage();
                    return;
                }
            }
        }
        AppUtils.log("loadUrl>>webview加载url>>" + url);
        webView.loadUrl(url, extreHeader);
    }

    @Override
    public void closePage() {
        // The shared WebView is detached before the base close runs, and closing is then reported
        // with code 2.
        binding.frameLayout.removeAllViews();
        super.closePage();
        EventTracker.getInstance().reportH5Vip(from, type, 2);
    }

    public void handleBack() {
        // When AppUtils.handleBackKey(type) returns false, the page closes; when it returns true
        // on the account-deletion page (type 5), the toolbar title is set back to that page's
        // title.
        if (!AppUtils.handleBackKey(type)) {
            binding.frameLayout.removeAllViews();

            closePage();
        } else if (type == 5) {
            binding.toolbar.titleText.setText("注销账户");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 10001 always leads to the success page followed by close, whatever the result
        // code is.
        if (requestCode == 10001) {
            PaySuccessActivity.start(this, from, payId);
            closePage();
            return;
        }

        // A cancelled chooser also delivers; parseResult then yields null. The callback is
        // completed either way, because WebView expects onReceiveValue to be called before it will
        // open another chooser.
        if (requestCode == 1 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //5.0及以上
                if (filePathCallback == null) {
                    return;
                }
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            } else {      //5.0以下
                if (uploadMessage == null) {
                    return;
                }
                // The intent can be null on cancel, which then delivers null.
                Uri result = intent == null ? null : intent.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else
            super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public void onDestroy() {
        // Stops a queued order query from running against a destroyed page.
        UiHandler.removeCallbacks(queryTask);

        binding.frameLayout.removeAllViews();

        // The clients and the bridge hold this activity. Once the shared WebView is detached, the
        // bridge is removed and the clients are replaced, so the view no longer references this
        // page.
        if (webView != null && webView.getParent() == null) {
            webView.removeJavascriptInterface("android");
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(null);
        }

        // Clears the shared view's back history, so the next page hosting it starts with no
        // history from this one.
        AppUtils.getWebView().clearHistory();
        // 清除BrowserFrame的静态回调引用
        try {
            // The field is static, so set(null, null) clears it. The three caught exceptions are
            // only logged, so a platform lacking this class or field continues normally.
            Class<?> browserFrameCls = Class.forName("android.webkit.BrowserFrame");
            Field sConfigCallback = browserFrameCls.getDeclaredField("sConfigCallback");
            if (sConfigCallback != null) {
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            }
        } catch (NoSuchFieldException e) {
            AppUtils.log("ActivityWebView.class::" + e.toString());
        } catch (ClassNotFoundException e) {
            AppUtils.log("ActivityWebView.class::" + e.toString());
        } catch (IllegalAccessException e) {
            AppUtils.log("ActivityWebView.class::" + e.toString());
        }
        //关闭EventBus
        EventBus.getDefault().unregister(this);

        // Called last, after EventBus has been unregistered and the view cleanup is done.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle so the WebView pauses its processing while the page is not
        // visible.
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume orderId is still empty and nothing happens. After the user comes
        // back from an external payment app with orderId "A1" and orderConfirmed false,
        // findOrder("A1", 1) runs.
        if (!TextUtils.isEmpty(orderId) && !orderConfirmed)
            findOrder(orderId, 1);

        if (null != webView) {
            webView.onResume();
        }
    }

    /**
     * The request is tagged with TAG, and the origin code is passed on to PayResultCallback.
     */
    public final void findOrder(String oId, int from) {
        //发起查询
        HttpRequestManager.getInstance().send(ApiUrl.findOrder, new FindOrderRequest(oId), new PayResultCallback(this, from), TAG);
    }

    /**
     * Delivered on the main thread. Only payResult 1 queries the order, with code 4 and using
     * whatever orderId is current at that moment; any other value shows the cancel toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayMessage payMessage) {
        if (payMessage == null)
            return;
        AppUtils.log("PayMessage{payType=" + payMessage.payType + ", payResult=" + payMessage.payResult + '}');
        int code = payMessage.payResult;
        if (code == 1)//支付成功
            findOrder(orderId, 4);
        else
            AppUtils.showReplacingToast("支付取消");
    }

    /**
     * 使用优惠券购买会员
     *
     * @param request 请求参数
     */
    public final void buyVipWithCoupon(BuyVipResquest request) {
        // Tagged "H5Pay", with the response handled by CreateOrderListener for this page.
        HttpRequestManager.getInstance().send(ApiUrl.buy_vip_with_coupon, request, new CreateOrderListener(this), "H5Pay");
    }

    /**
     * WebView calls these methods on a background thread, not the UI thread, so the methods that
     * touch the page post task objects to the WebView. The coupon getters and setters, however,
     * write useCoupon directly from that thread.
     */
    public class JavaScriptBridge {

        /**
         * Exposes the outer activity to the task classes built with this bridge.
         */
        public H5Activity activity = H5Activity.this;

        @JavascriptInterface
        public void privacyAgreement(String result) {
            webView.post(new PrivacyLoadTask(this));
        }

        @JavascriptInterface
        public void userAgreement(String result) {
            webView.post(new TermsLoadTask(this));
        }

        @JavascriptInterface
        public void finishH5Act() {
            webView.post(new RefreshTask(this));
        }

        @JavascriptInterface
        public void createPayOrder(String json) {
            webView.post(new CreateOrderTask(this, json));
        }

        @JavascriptInterface
        public int couponId() {
            // Returns 1 when the stored "coupon" flag is true and 0 otherwise.
            boolean coupon = AppUtils.getBoolean(IApplication.instance, "coupon");
            if (coupon)
                clearCouponFlag(H5Activity.this, false);
            return coupon ? 1 : 0;
        }

        @JavascriptInterface
        public void setCouponId(String couponId) {
            // Only the exact string "1" counts; null or any other value stores false.
            boolean coupon = TextUtils.equals("1", couponId);
            if (coupon) {
                clearCouponFlag(H5Activity.this, false);
            }
            AppUtils.putBoolean(IApplication.instance, "coupon", coupon);
        }

        @JavascriptInterface
        public int getCoupon() {
            // Returns 0 when no user is logged in, 2 when the stored status is 1, and 1 otherwise;
            // for example, a logged-in user with status 0 gets 1. useCoupon is updated even when
            // no user is logged in.
            boolean login = (IApplication.instance.getUserInfor() != null);
            int headCoupon = AppUtils.getInt(IApplication.instance, AppUtils.getUserPrefix()+"couponUseStatue");
            useCoupon = headCoupon == 1;
            return !login ? 0 : (headCoupon == 1 ? 2 : 1);
        }

        @JavascriptInterface
        public void setCoupon(String value) {
            AppUtils.setCouponUsed(true);
            AppUtils.setCouponOverTime(TimeUtils.formatDateTime(System.currentTimeMillis()));
            // A non-numeric value makes parseInt throw after the used flag and the time have
            // already been stored, and in that case useCoupon is left unchanged.
            AppUtils.setCouponStatus(Integer.parseInt(value));
            //值不为1，就不会使用优惠券
            useCoupon = "1".equals(value);
        }

        @JavascriptInterface
        public String getLastCouponValidTime() {
            // Marks the coupon as valid until the last second of the current day.
            String date = TimeUtils.getYearMonthDay(System.currentTimeMillis());
            return date + " 23:59:59";
        }

        @JavascriptInterface
        public String getToken(String value) {
            // Returns null when there is no logged-in user.
            String token = IApplication.instance.getUserInfor() == null ? null : IApplication.instance.getUserInfor().getToken();
            AppUtils.log("获取token");
            return token;
        }

        @JavascriptInterface
        public void setOrderId(String orderId) {
            AppUtils.log("H5回传订单号：" + orderId);
            // Stores the order id first, so that later resumes and pay events query the same
            // order, then queries it once with code 3.
            H5Activity.this.orderId = orderId;
            findOrder(orderId, 3);
        }

        @JavascriptInterface
        public void loginInvalidation() {

        }
    }

    /**
     * Both tracker events receive the pay type as it arrived. After that, any type containing
     * "wechat_pay" becomes "weixin" and any containing "ali_pay" becomes "alipay"; for example,
     * "wechat_pay_app" is reported as "weixin", and other types pass through unchanged.
     */
    public final void reportPayResult(String payType, final String payId, boolean isSucceed, long money, String payTags) {
        AppUtils.log("payType=" + payType + "  payId=" + payId + " isSucceed=" + isSucceed + " money=" + money + " payTags=" + payTags);

        EventTracker.getInstance().reportPayEvent(payId, payType, money, payTags, isSucceed);
        // The coupon label is "getAndUse" when useCoupon is true, otherwise "getNoUse" for a
        // logged-in user, and "noGet" when no user is logged in.
        EventTracker.getInstance().reportCouponUse(useCoupon ? "getAndUse" : (IApplication.instance.getUserInfor() != null) ? "getNoUse" : "noGet");

        //统计
        if (payType.contains("wechat_pay")) {
            payType = "weixin";
        } else if (payType.contains("ali_pay")) {
            payType = "alipay";
        }
        UiHandler.reportPayment(payType, payId, isSucceed, "pay", money, payTags);
    }

    @Override
    public void outAct(View view) {
        // The toolbar back button takes the same path as handleBack.
        handleBack();
    }

    @Override
    public void toolbarRightClick(View view) {
    }

    @Override
    public void initData() {
    }
}
