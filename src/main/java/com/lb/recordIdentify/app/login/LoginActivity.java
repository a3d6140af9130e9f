/*
 * Drives a screen that binds the user to WeChat or to a phone number, checking input and sending
 * login, verification-code and VIP-transfer requests through HttpRequestManager with helper
 * callback objects. The launching intent's "to" extra decides how the screen closes. For
 * "buy_jumpt", "account_bind" or "history_login" it posts TypedMessage(22) and finishes with a
 * result. Otherwise it opens MainActivity with exitAppAction set. WeChat auth results arrive as an
 * EventBus message of type 4, so the activity registers in initView and unregisters in onDestroy,
 * while the code countdown lives in countdownSeconds and is shared with LoginCountdownTask through
 * the static accessors at the bottom.
 */
package com.lb.recordIdentify.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.base.toolbar.ToolbarViewModel;
import bindphone.view.LoginState;
import app.login.listener.PrivacyPolicySpan;
import app.login.listener.LoginCodeCallback;
import app.login.listener.LoginResponseCallback;
import app.login.listener.DataMigrateCallback;
import app.login.listener.LoginCountdownTask;
import app.login.listener.LoadingAnimationListener;
import app.pay.callback2.AppUtils;
import app.databinding.LoginBinding;
import app.util.UiHandler;
import app.network.HttpRequestManager;
import app.config.DeviceInfo;
import app.login.listener.ServiceAgreementSpan;
import app.event.TypedMessage;
import app.wechat.share.WxShareManager;
import login.view.LoginView;
import app.base.toolbar.ToolbarListener;

import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.bean.request.LoginRequest;
import com.lb.recordIdentify.bean.request.SendCodeRequest;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginView, ToolbarListener {
    /**
     * Cast from the base class binding in initView and null until then, so updateCountdown and the
     * static accessors depend on initView having run.
     */
    public LoginBinding binding;

    /**
     * Created on the first failed WeChat auth request and reused for later failures.
     */
    public SimpleConfirmDialog confirmDialog;//微信登录失败提示对话框

    /**
     * Built at field initialization with this activity, so updateCountdown and onDestroy post and
     * remove this same instance.
     */
    public Runnable countdownRunnable = new LoginCountdownTask(this);
    /**
     * Set to 0 in initView; helper classes read and change it through the static accessors below.
     */
    public int countdownSeconds;//验证码倒计时剩余秒数

    /**
     * Zero means no earlier press, so the first back press always shows the toast, because the
     * current time is far more than 2000 ms past zero.
     */
    public long lastBackPressTime = 0;//返回键控制，再次点击退出应用

    /**
     * resultCode is passed as the request code, so it comes back as requestCode in the caller's
     * onActivityResult.
     */
    public static void startWithDeviceUid(Activity activity, String target, long deviceUid, int resultCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("to", target);
        intent.putExtra("device_uid", deviceUid);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Always marks the history login as VIP, so initView shows the formatted history_login_hit
     * hint for types 1 and 2.
     */
    public static void startWithHistoryLogin(Activity activity, String target, int historyLoginType, int resultCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("to", target);
        intent.putExtra("historyLoginType", historyLoginType);
        intent.putExtra("historyLoginVIP", true);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * No "to" extra is set, so leaving this screen takes the MainActivity route instead of
     * returning a result.
     */
    public static void launchHistoryLogin(Activity activity, int historyLoginType, boolean isVip) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("historyLoginType", historyLoginType);
        intent.putExtra("historyLoginVIP", isVip);
        activity.startActivity(intent);
    }

    /**
     * No result reaches the caller; "to" alone decides the exit path.
     */
    public static void start(Context context, String target) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("to", target);
        context.startActivity(intent);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        onOptionalHook(true);
        setStatusBarEnabled(true);
        setCheckLoginOnResume(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Registered so that a type 4 message posted while the screen is open reaches onEventbus;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        binding = (LoginBinding) super.binding;
        PackageManager packageManager = getPackageManager();
        try {
            // If the icon lookup fails, the image view keeps whatever the layout gave it.
            Drawable drawable = packageManager.getApplicationIcon(getPackageName());
            binding.appIcon.setImageDrawable(drawable);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Hands this activity to the layout as both its LoginView and its ToolbarListener.
        binding.setLoginView((LoginView) this);
        binding.setToolbarListener((ToolbarListener) this);

        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.title2.set("登录");
        toolbarViewModel.showSaveButton.set(false);
        toolbarViewModel.showLoading.set(false);
        toolbarViewModel.saveColorRes.set(R.color.color_DCDDE3);
        binding.setToolbarViewModel(toolbarViewModel);

        ViewGroup.LayoutParams layoutParams = binding.toolbarLayout.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.toolbarLayout.statusBarView.setLayoutParams(layoutParams);

        setAgreementText(binding.phoneAgreementText);
        setAgreementText(binding.wxAgreementText);

        // Null error texts mean both fields start with no validation message; sendCode and login
        // set these strings on bad input.
        LoginState loginState = new LoginState();
        loginState.code.set(null);
        loginState.phone.set(null);
        binding.setLoginState(loginState);

        // updateCountdown(0) enables and labels the send button and clears any queued tick.
        countdownSeconds = 0;
        updateCountdown(0);
        // These replace the login wording with binding wording, and title2 ends as "绑定微信" rather
        // than the "登录" set above.
        binding.loginState.loginText.set("立即绑定");
        binding.loginState.otherLoginText.set("其他方式绑定");

        binding.toolbarViewModel.title2.set("绑定微信");
        String to = getIntent().getStringExtra("to");
        // TextUtils.isEmpty covers the null returned for an absent extra before equals is called.
        if (!TextUtils.isEmpty(to) && to.equals("buy_jumpt")) {//绑定跳过控制
            binding.toolbarViewModel.showLoading.set(true);
            binding.toolbarViewModel.saveColorRes.set(R.color.act_main_tab_tx_select);
            binding.toolbarViewModel.showSaveButton.set(false);
            binding.toolbarViewModel.subtitle2.set("跳过>>");
        }

        // -1 when absent, which falls into the default hint branch. Example:
        // launchHistoryLogin(activity, 2, true) gives agreed false and history_login_hit formatted
        // with 微信.
        int historyLoginType = getIntent().getIntExtra("historyLoginType", -1);
        boolean historyLoginVip = getIntent().getBooleanExtra("historyLoginVIP", false);

        String tvHitTip = "";
        if (historyLoginType == 1) {
            binding.loginState.agreed.set(true);
            tvHitTip = historyLoginVip ? String.format(getString(R.string.history_login_hit), "手机") : "绑定后会员支持多部手机使用,不绑定会员仅支持本机使用";
        } else if (historyLoginType == 2) {
            binding.loginState.agreed.set(false);
            tvHitTip = historyLoginVip ? String.format(getString(R.string.history_login_hit), "微信") : "绑定后会员支持多部手机使用,不绑定会员仅支持本机使用";
        } else {
            tvHitTip = "绑定后会员支持多部手机使用,不绑定会员仅支持本机使用";
        }
        binding.tvHintTip.setText(tvHitTip);
    }

    @Override
    public void initData() {

    }

    /**
     * Runs on the main thread because it changes loading UI before starting a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage message) {
        if (message != null) {
            switch (message.type) {
                // Type 4 carries the WeChat auth code in text. A nonempty code is exchanged for a
                // login as type 3 with third_code, and an empty or null text is reported as a
                // cancelled authorization.
                case 4:
                    String code = message.text;
                    if (!TextUtils.isEmpty(code)) {
                        LoginRequest request = new LoginRequest();
                        request.setType(3);
                        request.setThird_code(code);
                        showLoading("登录中...");
                        HttpRequestManager.getInstance().send(ApiUrl.login, request, new LoginResponseCallback(this, request), TAG);

                    } else
                        AppUtils.showLoadingResult(false, "微信授权登录取消");
                    break;
            }
        }
    }

    @Override
    public void phoneLogin(View view) {
        // Plays login_hide_view on the WeChat layout; any follow-up view change is left to
        // LoadingAnimationListener.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.login_hide_view);
        binding.wxLoginLayout.setAnimation(animation);
        binding.wxLoginLayout.startAnimation(animation);
        animation.setAnimationListener(new LoadingAnimationListener(this));
        binding.toolbarViewModel.title2.set("绑定手机号");

        // For type 2 the hint named WeChat, so it becomes the generic hint once the user turns to
        // phone binding; type 1 keeps its text.
        int historyLoginType = getIntent().getIntExtra("historyLoginType", -1);
        if (historyLoginType == 2) {
            binding.tvHintTip.setText("绑定后会员支持多部手机使用,不绑定会员仅支持本机使用");
        }
    }

    @Override
    public void qqLogin(View view) {

    }

    @Override
    public void wxLogin(View view) {
        // Each guard returns early: no network, then an unchecked WeChat agreement box.
        if (!NetMonitorBroadcast.checkNetwork(this)) {
            return;
        }
        if (!binding.wxAgreementCheck.isChecked()) {
            AppUtils.showMessage("请同意协议");
            return;
        }
        // A false return means no auth request went out, so the dialog explains it. On success
        // nothing more happens here until a type 4 message reaches onEventbus.
        if (!WxShareManager.getInstance().sendAuthRequest()) {
            if (confirmDialog == null) {
                confirmDialog = new SimpleConfirmDialog(this);
            }
            confirmDialog.setContent("微信授权登录失败，请检查是否已安装微信客户端");
            confirmDialog.show();
        }
    }

    @Override
    public void sendCode(View view) {
        // An invalid number puts an error string into loginState.phone instead of sending. No
        // network check is made before this request, unlike login.
        String phone = binding.phoneInput.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phone)) {
            binding.loginState.phone.set("请输入正确的手机号码");
            return;
        }

        showLoading("正在请求数据");
        // Uses 2, the same type that login passes to LoginRequest for phone login.
        SendCodeRequest sendCodeRequest = new SendCodeRequest(2, phone);
        HttpRequestManager.getInstance().send(ApiUrl.sendCode, sendCodeRequest, new LoginCodeCallback(this), TAG);
    }

    @Override
    public void login(View view) {
        if (!NetMonitorBroadcast.checkNetwork(this)) {
            return;
        }

        String phone = binding.phoneInput.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phone)) {
            binding.loginState.phone.set("请输入正确的手机号码");
            return;
        }
        String code = binding.codeInput.getText().toString().trim();
        // The trimmed code must be exactly six characters, so "12345" or "1234567" is rejected;
        // its characters are not checked for digits.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            binding.loginState.code.set("请输入正确的验证码");
            return;
        }

        // The agreement check comes after field validation, so field errors show first.
        if (!binding.phoneAgreementCheck.isChecked()) {
            AppUtils.showMessage("请同意协议");
            return;
        }


        // Phone login uses type 2, against type 3 for the WeChat code exchange in onEventbus.
        LoginRequest request = new LoginRequest(phone, 2, code);
        showLoading("登录中...");
        HttpRequestManager.getInstance().send(ApiUrl.login, request, new LoginResponseCallback(this, request), TAG);
    }

    @Override
    public void outAct(View view) {
        // Same exit rule as the back key, but leaves on the first call with no double-press
        // window.
        String to = getIntent().getStringExtra("to");
        // buy_jumpt gives the caller RESULT_CANCELED, and account_bind and history_login give
        // RESULT_OK; TypedMessage(22) is posted first in each of these cases.
        if (!TextUtils.isEmpty(to) && (to.equals("buy_jumpt") || to.equals("account_bind") || to.equals("history_login"))) {
            EventBus.getDefault().post(new TypedMessage(22));
            if (to.equals("buy_jumpt"))
                setResult(RESULT_CANCELED);
            else
                setResult(RESULT_OK);
            exitActivity();
        } else {
            // Every other value, including a missing "to", goes to MainActivity with exitAppAction
            // true.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(exitAppAction, true);
            startActivity(intent);
            exitActivity();
        }
    }

    @Override
    public void toolbarRightClick(View view) {
        // Returns RESULT_OK without posting TypedMessage(22), unlike outAct.
        setResult(RESULT_OK);
        exitActivity();
    }

    @Override
    public void onDestroy() {
        // Drops a queued countdown tick so it cannot touch binding after the activity is gone.
        UiHandler.removeCallbacks(countdownRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key's down action; other keys and actions go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            String to = getIntent().getStringExtra("to");
            if (!TextUtils.isEmpty(to) && (to.equals("buy_jumpt") || to.equals("account_bind") || to.equals("history_login"))) {
                EventBus.getDefault().post(new TypedMessage(22));
                if (to.equals("buy_jumpt"))
                    setResult(RESULT_CANCELED);
                else
                    setResult(RESULT_OK);
                exitActivity();
            } else {
                // Example: a press at time T stores T. A second press at T+1500 exits, while one
                // at T+2500 shows the toast again and restarts the window from T+2500.
                if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra(exitAppAction, true);
                    startActivity(intent);
                    exitActivity();
                } else {
                    lastBackPressTime = System.currentTimeMillis();
                    AppUtils.showReplacingToast("再次点击退出应用");
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds "已阅读并同意《用户协议》及《隐私协议》" with each bracketed title covered by its own span;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps each span on exactly those characters.
     */
    public final void setAgreementText(TextView textView) {
        textView.setText("已阅读并同意");

        SpannableString ss = new SpannableString("《用户协议》");
        ss.setSpan(new ServiceAgreementSpan(this), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(ss);

        textView.append("及");
        ss = new SpannableString("《隐私协议》");
        ss.setSpan(new PrivacyPolicySpan(this), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(ss);

        // LinkMovementMethod routes taps on the text to clickable spans, so the span objects can
        // react to taps on the titles.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sends the passed id as old_uid, along with this device's id and the login type, to
     * vip_transfer; DataMigrateCallback also receives the id.
     */
    public void transferVip(long phone, int loginType) {
        Map<String, Object> map = new HashMap<>();
        map.put("old_uid", phone);
        map.put("device_no", DeviceInfo.getDeviceId());
        map.put("login_type", loginType);
        HttpRequestManager.getInstance().send(ApiUrl.vip_transfer, map, new DataMigrateCallback(this, phone), TAG);
    }

    /**
     * Zero resets the button and cancels a queued tick. Any other value disables the button, shows
     * the remaining seconds and queues countdownRunnable one second later. Example:
     * updateCountdown(60) shows 剩余60秒 and queues one tick. Nothing is removed before queuing, so
     * two nonzero calls queue two ticks.
     */
    public final void updateCountdown(int seconds) {
        if (seconds == 0) {
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setText("发送验证码");
            UiHandler.removeCallbacks(countdownRunnable);

        } else {
            binding.sendCodeButton.setEnabled(false);
            binding.sendCodeButton.setText("剩余" + seconds + "秒");
            UiHandler.postDelayed(countdownRunnable, 1000);
        }
    }

    // Accessors used by the login helper classes
    public static int getCountdownSeconds(LoginActivity activity) {
        return activity.countdownSeconds;
    }

    public static int decrementCountdown(LoginActivity activity) {
        // Post-decrement returns the value before subtracting: with 60 stored, it returns 60 and
        // leaves 59.
        return activity.countdownSeconds--;
    }

    public static LoginBinding bindingOf(LoginActivity activity) {
        // Null if called before initView assigns the binding.
        return activity.binding;
    }

    /**
     * Returns its argument so a caller can pass the new value straight on, for example to
     * applyCountdown.
     */
    public static int setCountdownSeconds(LoginActivity activity, int seconds) {
        activity.countdownSeconds = seconds;
        return seconds;
    }

    public static void applyCountdown(LoginActivity activity, int seconds) {
        // Through updateCountdown, zero stops the ticking and any other value queues the next
        // tick.
        activity.updateCountdown(seconds);
    }
}
