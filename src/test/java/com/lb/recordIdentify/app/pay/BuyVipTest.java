/*
 * Tests VIP purchase through the web cashier (H5Activity and its jsBridge), BuyActivityV2 and
 * BuyActivity, against an AppServer whose findOrder answer setUp replaces. PayMessage events
 * posted on EventBus are collected by onPay, and nextPayMessage takes them off in arrival order.
 * WeChat payment results are sent by weChatAnswers, which also runs WXPayEntryActivity. Each test
 * first calls signIn, because the screens read the user from UserDao and IApplication. An order
 * counts as paid only after the test adds its number to paid and then triggers a query.
 */
package com.lb.recordIdentify.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.pay.inter.CouponChoiceDialog;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.dialog.CouponDialog;
import com.lb.recordIdentify.dialog.PayConfirmDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;
import com.lb.recordIdentify.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.event.PayMessage;
import appserver.Accounts;
import appserver.AppServer;

/**
 * Buying VIP against the server stand-in: orders are created from the chosen plan, Alipay answers
 * not paid and every order query stays pending, unless this test marks an order paid.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    /**
     * Robolectric's application for this test, used to build Intents and to read the display
     * density.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Accounts accounts;
    /**
     * EventBus delivers on the posting thread by default, so the list is guarded by synchronizing
     * on itself in both onPay and nextPayMessage.
     */
    private final List<PayMessage> payMessages = new ArrayList<>();
    /** Orders this test has marked paid; only they are answered 200 by findOrder. */
    private final Set<String> paid = new HashSet<>();

    /**
     * Receives events only between register in setUp and unregister in tearDown.
     */
    @Subscribe
    public void onPay(PayMessage message) {
        synchronized (payMessages) {
            payMessages.add(message);
        }
    }

    @Before
    public void setUp() throws IOException {
        AppServer server = AppServer.start();
        accounts = server.accounts;
        // the only place that can say "paid": an order this test put in `paid`
        server.on("findOrder", r -> {
            String no = r.string("order_no");
            JsonObject order = no == null ? null : accounts.orders.get(no);
            if (order == null) {
                return AppServer.reply(19001, "订单不存在", null);
            }
            if (!paid.contains(no)) {
                return AppServer.reply(19004, "订单未支付", null);
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_no", no);
            o.addProperty("pay_type", "ali_pay");
            // vip_level 2 is the lifetime plan, with empty start and end and a price of 198; any
            // other level is the yearly plan at 98. For example, vipType 2 from the cashier gives
            // "终身VIP" at 198.
            boolean lifetime = order.get("vip_level").getAsInt() == 2;
            o.addProperty("vip_name", lifetime ? "终身VIP" : "年度VIP");
            o.addProperty("vip_level", order.get("vip_level").getAsString());
            o.addProperty("vip_start", lifetime ? "" : "2021-01-06");
            o.addProperty("vip_end", lifetime ? "" : "2022-01-06");
            o.addProperty("order_price", lifetime ? 198 : 98);
            // deepCopy is used so that raising vip_level in the reply leaves the stored account
            // unchanged.
            JsonObject user = accounts.byToken(r.token()).deepCopy();
            user.addProperty("vip_level", order.get("vip_level").getAsInt());
            JsonObject data = new JsonObject();
            data.add("order", o);
            data.add("user", user);
            return AppServer.ok(data);
        });
        // Registered after the handler is in place, so no pay event can arrive before findOrder
        // answers as the test expects.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives the test, so without this a later test's events would also
        // reach this instance.
        EventBus.getDefault().unregister(this);
    }

    /** Signs a phone user in the way LoginActivity leaves it: stored, current, not a device login. */
    private void signIn(String phone) {
        // Gson maps the account JSON onto UserInfor fields.
        UserInfor user = new Gson().fromJson(accounts.account("phone:" + phone, true), UserInfor.class);
        // Clears stored users first so the new one is the only row.
        UserDao.delAllUserInfor();
        UserDao.saveUserInfor(user);
        IApplication.instance.setUserInfor(user);
        // false makes the account count as a phone login; the guest test sets it to true
        // afterwards.
        UserNetHelper.setDeviceLogin(false);
    }

    /** Runs the main looper (letting the server answer) until done, at most 10 s. */
    private static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // A timeout fails the test here rather than returning silently.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Waits for at least one event, then removes the oldest, so each call consumes exactly one
     * message in arrival order.
     */
    private PayMessage nextPayMessage() {
        runUntil(() -> {
            synchronized (payMessages) {
                return !payMessages.isEmpty();
            }
        });
        synchronized (payMessages) {
            return payMessages.remove(0);
        }
    }

    private H5Activity openCashier() {
        // Type 0 opens the cashier; types 1 to 6 open the pages checked in the last test.
        Intent intent = new Intent(app, H5Activity.class).putExtra("type", 0).putExtra("from", "MeFragment");
        return Robolectric.buildActivity(H5Activity.class, intent).setup().get();
    }

    private BuyActivityV2 openBuyPage() {
        Intent intent = new Intent(app, BuyActivityV2.class).putExtra("from", "MeFragment").putExtra("fromPoint", "个人中心1");
        BuyActivityV2 a = Robolectric.buildActivity(BuyActivityV2.class, intent).setup().get();
        // Two items are present only after the server's plan list has arrived.
        runUntil(() -> a.adapter.getItemCount() == 2);
        return a;
    }

    @Test
    public void theCashierBridgeCreatesTheOrderAndItStaysUnpaid() {
        signIn("13900000001");
        H5Activity a = openCashier();

        // the page asks for the lifetime plan, paid by Alipay
        a.jsBridge.createPayOrder("{\"vipType\":2,\"payType\":2,\"disType\":0,\"reduction\":0,\"issue\":false}");
        PayMessage pay = nextPayMessage();
        assertEquals(2, pay.payType);
        // payResult 2 is what this Alipay order reports, and also what a WeChat cancel reports
        // below.
        assertEquals(2, pay.payResult);

        String orderNo = H5Activity.getOrderId(a);
        JsonObject order = accounts.orders.get(orderNo);
        assertEquals(2, order.get("vip_level").getAsInt());
        assertEquals(2, order.get("pay_type").getAsInt());

        // the order query answers pending: the user is asked whether they paid, and is no VIP
        H5Activity.queryOrderFrom(a, orderNo, 1);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof PayConfirmDialog);
        assertFalse(IApplication.isUserVip());
        // after three minutes of pending answers the order is dropped and customer service offered
        a.queryStartTime = System.currentTimeMillis() - 3 * 60 * 1000 - 1;
        // Runs the query step directly instead of waiting for its scheduled post.
        H5Activity.getQueryRunnable(a).run();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleConfirmDialog);
        assertNull(H5Activity.getOrderId(a));

        // a VIP-only action is still refused and leads to the cashier
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // Returns false for a user without VIP and starts the cashier as a side effect.
        assertFalse(a.checkLoginAndVip(true, false, "ASRActivity"));
        assertEquals(H5Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNativePageOrdersTheChosenPlanAndItStaysUnpaid() {
        signIn("13900000002");
        BuyActivityV2 a = openBuyPage();

        // Item 0 is the 98 plan, which orders vip_level 1.
        a.onItemClick(null, 0);
        assertEquals("(￥98)", a.binding30.viewModel.titleText.get());
        // The WeChat button selects pay_type 1; the Alipay choice gives 2.
        a.binding30.payWxButton.performClick();
        a.binding30.confirmPayButton.performClick();
        runUntil(() -> BuyActivityV2.getOrderId(a) != null);

        String orderNo = BuyActivityV2.getOrderId(a);
        JsonObject order = accounts.orders.get(orderNo);
        assertEquals(1, order.get("vip_level").getAsInt());
        assertEquals(1, order.get("pay_type").getAsInt());
        assertEquals(0, order.get("is_coupon").getAsInt());

        // WeChat reports the payment cancelled through <package>.wxapi.WXPayEntryActivity
        weChatAnswers(orderNo, BaseResp.ErrCode.ERR_USER_CANCEL);
        PayMessage pay = nextPayMessage();
        assertEquals(1, pay.payType);
        // A WeChat cancel is reported as payResult 2, the same as the unpaid Alipay case above.
        assertEquals(2, pay.payResult);

        // Query with 1; pending answers open the confirm dialog rather than finishing the page.
        BuyActivityV2.invokeQueryOrder(a, orderNo, 1);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof PayConfirmDialog);
        assertFalse(IApplication.isUserVip());
        assertFalse(a.isFinishing());
        // the user answers that the payment was not made: the order is dropped
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Width must be at least 280 dp at the current density.
        assertTrue(confirm.getWidth() >= 280 * app.getResources().getDisplayMetrics().density);
        assertNotNull(AppDriver.find(confirm, "已完成支付"));
        // Answering that nothing was paid clears the stored order number.
        AppDriver.press(confirm, "取消支付");
        assertNull(BuyActivityV2.getOrderId(a));
    }

    @Test
    public void anOrderTheServerCallsPaidOpensTheSuccessPageWithItsLevel() {
        signIn("13900000003");
        H5Activity a = openCashier();
        a.jsBridge.createPayOrder("{\"vipType\":2,\"payType\":2,\"disType\":0,\"reduction\":0,\"issue\":false}");
        nextPayMessage();
        String orderNo = H5Activity.getOrderId(a);

        // Marks the order paid before triggering the query, so findOrder answers ok.
        paid.add(orderNo);
        H5Activity.triggerOrderQuery(a);
        // A paid answer finishes the cashier after starting the success page.
        runUntil(a::isFinishing);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        assertNotNull(AppDriver.find(success.getWindow().getDecorView(), "终身会员"));
        // The user's level comes from the findOrder reply, which sets it to the order's level 2.
        assertEquals(2, IApplication.instance.getUserInfor().getVip_level());
        assertTrue(IApplication.isUserVip());
    }

    @Test
    public void aGuestWhoseOrderIsPaidSignsInBeforeTheSuccessPage() {
        signIn("13900000006");
        // Device login true makes this user count as a guest, which requires a sign-in before the
        // success page.
        UserNetHelper.setDeviceLogin(true);
        H5Activity a = openCashier();
        a.jsBridge.createPayOrder("{\"vipType\":1,\"payType\":2,\"disType\":0,\"reduction\":0,\"issue\":false}");
        nextPayMessage();
        paid.add(H5Activity.getOrderId(a));
        H5Activity.triggerOrderQuery(a);
        // peek leaves the Intent queued for the get call below.
        runUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals("buy_jumpt", login.intent.getStringExtra("to"));
        assertFalse(a.isFinishing());
        // back from the sign-in, the success page gets the server's answer
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        // vipType 1 is the yearly plan, so the success page shows the start and end dates from
        // findOrder.
        assertNotNull(AppDriver.find(success.getWindow().getDecorView(), "2021-01-06-2022-01-06"));
    }

    @Test
    public void theFirstBuyPageChoosesAPlanAndPayTypeAndAPaidOrderEndsOnTheSuccessPage() {
        signIn("13900000007");
        BuyActivity a = Robolectric.buildActivity(BuyActivity.class, new Intent(app, BuyActivity.class).putExtra("from", "MeFragment")).setup().get();
        // "198" is shown only after the plan prices have come from the server.
        runUntil(() -> AppDriver.find(a.getWindow().getDecorView(), "198") != null); // the server's plan prices
        AppDriver.press(a, "月度会员");
        assertNotNull(AppDriver.find(a.getWindow().getDecorView(), "(￥98)"));
        AppDriver.press(a, "微信支付");
        AppDriver.press(a, "立即支付");
        runUntil(() -> BuyActivity.getOrderId(a) != null);
        String orderNo = BuyActivity.getOrderId(a);
        assertEquals(1, accounts.orders.get(orderNo).get("vip_level").getAsInt());
        assertEquals(1, accounts.orders.get(orderNo).get("pay_type").getAsInt());

        // the order is paid, and WeChat reports it so through <package>.wxapi.WXPayEntryActivity
        paid.add(orderNo);
        // ERR_OK together with the paid mark lets the order query succeed.
        weChatAnswers(orderNo, BaseResp.ErrCode.ERR_OK);
        runUntil(a::isFinishing);

        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View screen = success.getWindow().getDecorView();
        // The yearly price 98 from findOrder is rendered as "98.0元".
        assertNotNull(AppDriver.find(screen, "98.0元"));
        assertNotNull(AppDriver.find(screen, "2021-01-06-2022-01-06"));
        assertNotNull(AppDriver.find(screen, IApplication.instance.getUserInfor().getUser_no()));
        AppDriver.press(success, "返回首页");
        // "返回首页" leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aClaimedCouponLowersThePriceAndGoesWithTheOrder() {
        signIn("13900000004");
        BuyActivityV2 a = openBuyPage();
        // The lifetime plan at 198 is selected when the page opens.
        assertEquals("(￥198)", a.binding30.viewModel.titleText.get());

        a.binding30.couponButton.performClick();
        CouponDialog coupon = (CouponDialog) ShadowDialog.getLatestDialog();
        // The dialog's countdown text fills in only once its timer has ticked.
        runUntil(() -> coupon.timeView.getText().length() > 0); // the 2-hour countdown runs
        View couponWindow = coupon.getWindow().getDecorView();
        assertTrue(couponWindow.getWidth() >= 280 * app.getResources().getDisplayMetrics().density);
        AppDriver.press(couponWindow, "立即领取");
        // lifetime plan 198, coupon 20 off
        ShadowLooper.idleMainLooper();
        // 198 − 20 = 178 after the claimed coupon.
        assertEquals("(￥178)", a.binding30.titleText.getText().toString());

        // the held coupon is offered again with its amount; keeping it checked uses it
        a.binding30.couponButton.performClick();
        CouponChoiceDialog choice = (CouponChoiceDialog) ShadowDialog.getLatestDialog();
        assertEquals("会员限时抵扣券 ￥20", choice.textView.getText().toString());
        // Confirms with the coupon still checked, so the order will use it.
        choice.findViewById(R.id.tv_confirm).performClick();
        AppDriver.press(a, "支付宝支付");
        // Drawables are compared by ConstantState, because getDrawable returns new instances each
        // time.
        assertEquals(a.getDrawable(R.drawable.icon_buy_checked).getConstantState(), a.binding30.ivCheckZfb.getDrawable().getConstantState());
        assertEquals(a.getDrawable(R.drawable.icon_buy_unchecked).getConstantState(), a.binding30.ivCheckWx.getDrawable().getConstantState());
        a.binding30.confirmPayButton.performClick();
        nextPayMessage();
        JsonObject order = accounts.orders.get(BuyActivityV2.getOrderId(a));
        assertEquals(2, order.get("vip_level").getAsInt());
        // is_coupon 1 records that the held coupon went with the order.
        assertEquals(1, order.get("is_coupon").getAsInt());
    }

    @Test
    public void eachWebPageTypeShowsTheServersPageAndTheBridgeAnswers() throws IOException {
        signIn("13900000005");
        // Indexed by type − 1, so type 1 gives HELPER_CENTRE and type 6 gives userInfor.
        String[] urls = {ApiUrl.HELPER_CENTRE, ApiUrl.PROBLEMFEEDBACK, ApiUrl.privacy, ApiUrl.terms, ApiUrl.logff, ApiUrl.userInfor};
        String[] titles = {"帮助中心", "问题反馈", "隐私政策", "用户协议", "注销账号", "个人中心"};
        for (int type = 1; type <= 6; type++) {
            Intent intent = new Intent(app, H5Activity.class).putExtra("type", type);
            H5Activity a = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
            String url = urls[type - 1];
            // Robolectric's WebView shadow records the last URL passed to it rather than loading
            // it.
            assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
            // Fetches the page from the URL itself and expects its h3 heading to be the page
            // title.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>" + titles[type - 1] + "</h3>"));
            }
            // The bridge hands the current user's token to the page.
            assertEquals(IApplication.instance.getUserInfor().getToken(), a.jsBridge.getToken(""));
        }
        // the page's link to the terms loads them in place and titles the screen
        H5Activity a = Robolectric.buildActivity(H5Activity.class, new Intent(app, H5Activity.class).putExtra("type", 3)).setup().get();
        // Loads the terms in the same WebView and retitles the toolbar; the idle lets the posted
        // work run.
        a.jsBridge.userAgreement("");
        ShadowLooper.idleMainLooper();
        assertEquals(ApiUrl.terms, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals("用户协议", a.binding.toolbar.titleText.getText().toString());
    }

    /** WeChat answers a payment of the order through <package>.wxapi.WXPayEntryActivity. */
    private void weChatAnswers(String orderNo, int errCode) {
        // Unlike the login helper, this one sets targetClassName and runs WXPayEntryActivity
        // without checking the Intent's component. The prepayId is built from the order number, so
        // each order gets its own value.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "prepay_" + orderNo;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
