/*
 * Drives the login, phone-binding, guest-transfer and logout screens under Robolectric against an
 * AppServer started before each test, whose Accounts object exposes the codes it sent and the
 * accounts it holds. Each test opens an activity with an Intent and acts on its binding views. It
 * then pumps the main looper through runUntil until the asynchronous server reply has been
 * handled. Finally it compares UserDao, IApplication, UserNetHelper and the screen with the
 * server's account JSON. requestCode has to run before typeCodeAndLogin, because the code is read
 * from the server only once the send button has started its countdown.
 */
package com.lb.recordIdentify.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.setting.SettingActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.config.DeviceInfo;
import app.databinding.ActivityBandingPhoneBindingImpl;
import app.databinding.ActivityLoginBinding;
import app.pay.callback2.AppUtils;
import app.wechat.share.WxShareManager;
import appserver.Accounts;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set in startServer before every test; tests read sent codes, accounts and guests from it to
     * know what the server answered.
     */
    private Accounts accounts;

    @Before
    public void startServer() throws IOException {
        accounts = AppServer.start().accounts;
    }

    /** Runs the main looper (letting the server answer) until done, at most 10 s. */
    private static void runUntil(BooleanSupplier done) {
        // Deadline of 10 000 ms of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each pass, so one already true returns at once; on
        // timeout the method simply returns and the caller's next assertion decides.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs up to 50 ms of main-looper tasks, where posted server callbacks are
            // delivered, then sleeps 20 ms of real time so background network threads can answer.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, just like a timeout.
                return;
            }
        }
    }

    /**
     * Depth-first search in child index order for the first TextView whose text equals the given
     * text exactly; returns null when no view matches.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // A view that is not a ViewGroup fails the loop condition at once, so leaves end the
        // recursion.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * setup() takes the activity through create, start and resume. "to" names where the login was
     * opened from. The tests pass a guest id as "device_uid" only with "account_bind" and pass 0
     * otherwise.
     */
    private static LoginActivity openLogin(String to, long deviceUid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("to", to).putExtra("device_uid", deviceUid);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the phone, taps "send code" and returns the code the server sent to it. */
    private String requestCode(LoginActivity a, String phone) {
        // otherLoginText is clicked first so that the phone and code fields are in use before
        // typing.
        a.binding.otherLoginText.performClick();
        a.binding.phoneInput.setText(phone);
        a.binding.sendCodeButton.performClick();
        // The button disables itself when the countdown starts, which the test takes as the sign
        // that the server has answered. The next assertion checks that the label shows the full 60
        // seconds.
        runUntil(() -> !a.binding.sendCodeButton.isEnabled());
        assertEquals("剩余60秒", a.binding.sendCodeButton.getText().toString());
        // The code the server recorded for this phone; null if none was sent.
        return accounts.codes.get(phone);
    }

    private static void typeCodeAndLogin(LoginActivity a, String code) {
        a.binding.codeInput.setText(code);
        // The phone agreement box has to be ticked for the login click to go ahead.
        AppDriver.press(a.binding.phoneAgreementCheck);
        a.binding.loginButton.performClick();
    }

    @Test
    public void aPhoneAndItsCodeLogInAndStoreTheUser() {
        LoginActivity a = openLogin("launch", 0);
        typeCodeAndLogin(a, requestCode(a, "13800000001"));
        // The activity finishes only after the server's login reply has been handled.
        runUntil(a::isFinishing);

        JsonObject account = accounts.account("phone:13800000001", true);
        UserInfor stored = UserDao.getUserInfor();
        assertEquals(account.get("user_no").getAsString(), stored.getUser_no());
        assertEquals(account.get("token").getAsString(), IApplication.instance.getUserInfor().getToken());
        // Login type 1 marks a phone login; WeChat gives 2 and the device guest 3 in the tests
        // below.
        assertEquals(1, UserNetHelper.getLoginType());
        assertFalse(UserNetHelper.getDeviceLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndKeepsTheScreen() {
        LoginActivity a = openLogin("launch", 0);
        String code = requestCode(a, "13800000002");
        // Chooses a code sure to differ from the real one: if the server sent 111111 the test
        // types 222222, otherwise it types 111111.
        typeCodeAndLogin(a, code.equals("111111") ? "222222" : "111111");
        TextView errorText = ((ActivityLoginBinding) a.binding).loginErrorText;
        runUntil(() -> errorText.getText().length() > 0);

        assertEquals("验证码错误", errorText.getText().toString());
        assertFalse(a.isFinishing());
        // A rejected code must leave no user stored.
        assertNull(UserDao.getUserInfor());

        // a code of the wrong length never reaches the server
        a.binding.codeInput.setText("123");
        a.binding.loginButton.performClick();
        // The length check writes its message into loginState.code instead of calling the server,
        // so no looper pumping is needed.
        assertEquals("请输入正确的验证码", a.binding.loginState.code.get());
        // the box is still ticked: the right code logs in
        a.binding.codeInput.setText(code);
        // The box ticked earlier stays ticked, so pressing login alone is enough this time.
        AppDriver.press(a.binding.loginButton);
        runUntil(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theWeChatAuthorizationCodeLogsIn() {
        LoginActivity a = openLogin("launch", 0);
        // WeChat login has its own agreement box, separate from the phone one.
        AppDriver.press(a.binding.wxAgreementCheck);
        AppDriver.press(a, "微信登录");

        // a reply that does not carry this request's state logs nobody in
        weChatAnswers("wx-auth-0", "wechat_sdk_demo_test");
        // A reply whose state does not match is treated as a cancel, and the user sees the cancel
        // toast.
        runUntil(() -> "微信授权登录取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());

        // authState is the state the app put into its own request; echoing it back is what lets
        // this reply log in.
        weChatAnswers("wx-auth-1", WxShareManager.getInstance().authState);
        runUntil(a::isFinishing);

        JsonObject account = accounts.account("wx:wx-auth-1", false);
        assertEquals(account.get("user_no").getAsString(), UserDao.getUserInfor().getUser_no());
        assertEquals(2, UserNetHelper.getLoginType());
    }

    /** WeChat answers the SendAuth request by starting <package>.wxapi.WXEntryActivity. */
    private static void weChatAnswers(String code, String state) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Adds the wx_token_key entry that a bundle sent from WeChat carries alongside the
        // response.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // send only starts an activity; Robolectric records the Intent without running it, so the
        // test takes it off the queue and builds the activity itself.
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();
    }

    @Test
    public void bindingAPhoneNeedsItsCode() {
        // Binding applies to the signed-in account, so a WeChat account is stored as the current
        // user first.
        JsonObject account = accounts.account("wx:wx-auth-2", false);
        UserDao.saveUserInfor(AppUtils.fromJson(account.toString(), UserInfor.class));
        BandingPhoneActivity a = Robolectric.buildActivity(BandingPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BandingPhoneActivity.class)).setup().get();
        a.binding.phoneEdit.setText("13800000003");
        a.binding.sendCodeButton.performClick();
        runUntil(() -> !a.binding.sendCodeButton.isEnabled());
        String code = accounts.codes.get("13800000003");

        // Same scheme as in the wrong-code test: the typed code always differs from the sent one.
        a.binding.codeEdit.setText(code.equals("111111") ? "222222" : "111111");
        ((ActivityBandingPhoneBindingImpl) a.binding).bindButton.performClick();
        runUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());

        a.binding.codeEdit.setText(code);
        ((ActivityBandingPhoneBindingImpl) a.binding).bindButton.performClick();
        runUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        // Read from the JsonObject fetched before binding, so this relies on the server updating
        // that object in place.
        assertEquals(1, account.get("is_bind_phone").getAsInt());
    }

    @Test
    public void bindingTheAccountMovesTheGuestsDataToIt() {
        // A guest account keyed by a device id string.
        JsonObject guest = accounts.guest("device-for-transfer");
        long guestId = guest.get("id").getAsLong();
        UserDao.saveUserInfor(AppUtils.fromJson(guest.toString(), UserInfor.class));
        // The audio row is owned by the guest's id written as a string, the same key
        // findUserAllAudioFile is queried with below.
        AudioFileDao.saveEntity(new AudioFileEntity(null, "/audio/g.wav", String.valueOf(guestId), 1000L,
                false, 2, null, null, 100L, 2000L, "/audio"));

        // "account_bind" together with the guest's id asks the phone login to take over that
        // guest's data.
        LoginActivity a = openLogin("account_bind", guestId);
        typeCodeAndLogin(a, requestCode(a, "13800000004"));
        String newId = String.valueOf(accounts.account("phone:13800000004", true).get("id").getAsLong());
        // The file turns up under the new id only after the login reply, so the test waits for it.
        runUntil(() -> !AudioFileDao.findUserAllAudioFile(newId).isEmpty());

        assertEquals("/audio/g.wav", AudioFileDao.findUserAllAudioFile(newId).get(0).getFilePath());
        // The guest owns nothing afterwards, so the row was moved rather than duplicated.
        assertTrue(AudioFileDao.findUserAllAudioFile(String.valueOf(guestId)).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void theMainScreenSignsInAGuestAndTheMeTabShowsTheAccountLoggedInLater() {
        // Starting MainActivity with no stored user makes it sign in a guest for this device.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        runUntil(() -> UserDao.getUserInfor() != null);
        assertEquals(accounts.guest(DeviceInfo.getDeviceId()).get("user_no").getAsString(),
                UserDao.getUserInfor().getUser_no());
        assertTrue(UserNetHelper.getDeviceLogin());
        assertEquals(3, UserNetHelper.getLoginType());

        LoginActivity a = openLogin("me", 0);
        typeCodeAndLogin(a, requestCode(a, "13800000005"));
        runUntil(a::isFinishing);
        // Delivers the Intent that LoginActivity started to the running MainActivity, as if login
        // returned there with it.
        main.newIntent(shadowOf(a).getNextStartedActivity());
        // The Me tab shows the user number after an "ID:" prefix.
        String id = "ID:" + accounts.account("phone:13800000005", true).get("user_no").getAsString();
        View decor = main.get().getWindow().getDecorView();
        runUntil(() -> findText(decor, id) != null);

        // Tab index 2 holds the Me screen, which the intent from login switched to.
        assertEquals(2, main.get().binding.tabhost.getCurrentTab());
        assertTrue(findText(decor, id).isShown());
    }

    @Test
    public void loggingOutInSettingsRemovesTheUser() {
        UserInfor phoneUser = AppUtils.fromJson(accounts.account("phone:13800000006", true).toString(), UserInfor.class);
        UserDao.saveUserInfor(phoneUser);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppDriver.press(s, "退出登录");
        // Gives the confirmation dialog 100 ms of looper time to appear.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Width must be at least 280 dp; at a density of 2 that is 560 px.
        assertTrue(confirm.getWindow().getDecorView().getWidth() >= 280 * s.getResources().getDisplayMetrics().density);
        AppDriver.press(confirm.getWindow().getDecorView(), "确定");

        // the phone account is gone (a Me tab still open signs a guest in in its place)
        UserInfor stored = UserDao.getUserInfor();
        // Either no user is stored or another one, such as a guest signed in by an open Me tab.
        assertTrue(stored == null || !phoneUser.getUser_no().equals(stored.getUser_no()));
        assertTrue(s.isFinishing());
    }
}
