/*
 * Lets the user bind a phone number with an SMS code. The layout is data-bound to this activity as
 * BindPhoneView and to a new BindPhoneState, whose phone and code fields hold the error messages.
 * sendCode and bindPhone each check input locally, show a loading state and send a request whose
 * result goes to a callback holding this activity. The resend button is driven by countdown and
 * countdownRunnable, which the static accessors let helper classes read and change; onDestroy
 * cancels any pending tick.
 */
package com.lb.recordIdentify.app.login;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ActivityBandingPhoneBinding;
import app.login.listener.BindPhoneCallback;
import app.login.listener.BindPhoneCodeCallback;
import app.login.listener.BindPhoneCountdownTask;
import app.login.listener.PhoneTextWatcher;
import bindphone.view.BindPhoneState;
import bindphone.view.BindPhoneView;
import app.network.HttpRequestManager;
import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.bean.request.BindRequest;
import com.lb.recordIdentify.bean.request.SendCodeRequest;
import com.umeng.umzid.R;
import org.greenrobot.eventbus.EventBus;

public class BandingPhoneActivity extends BaseActivity implements BindPhoneView {

    /**
     * Seconds left before a new code may be sent; the accessors below read and change it and pass
     * it to updateCountdown.
     */
    public int countdown;

    /**
     * Value of the "to" intent extra, read in handleIntentExtras; null if the extra is absent.
     */
    public String to;

    public Runnable countdownRunnable = new BindPhoneCountdownTask(this);

    @Override
    public void initView() {
        binding = (ActivityBandingPhoneBinding) super.binding;
        binding.setView(this);
        binding.setState(new BindPhoneState());
        PackageManager pm = getPackageManager();
        try {
            Drawable appIcon = pm.getApplicationIcon(getPackageName());
            binding.appIcon.setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        binding.appNameText.setText(UiHandler.getString(R.string.app_name));
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.statusBarView.setLayoutParams(layoutParams);
        binding.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

    }


    @Override
    public void onDestroy() {
        // The pending tick is removed first, so it cannot run against the views of a destroyed
        // activity.
        UiHandler.removeCallbacks(countdownRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void outAct(View view) {
        exitOnBack();
    }

    @Override
    public void sendCode(View view) {
        String phone = binding.phoneEdit.getText().toString().trim();
        // An invalid number puts the message into the state's phone field and no request is sent.
        if (!AppUtils.isPhoneNumber(phone)) {
            binding.state.phone.set("请输入正确的手机号码");
            return;
        }
        showLoading("正在请求数据");
        HttpRequestManager.getInstance().send(ApiUrl.sendCode,
                new SendCodeRequest(4, phone), new BindPhoneCodeCallback(this), TAG);
    }

    public ActivityBandingPhoneBinding binding;

    @Override
    public void bindPhone(View view) {
        String phone = binding.phoneEdit.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phone)) {
            binding.state.phone.set("请输入正确的手机号码");
            return;
        }
        String code = binding.codeEdit.getText().toString().trim();
        // After trimming, the code must be exactly six characters: "12345" and "1234567" are both
        // rejected before any request is sent.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            binding.state.code.set("请输入正确的验证码");
            return;
        }
        showLoading("正在请求数据");
        HttpRequestManager.getInstance().send(ApiUrl.BIND_PHONE, new BindRequest(phone, code),
                new BindPhoneCallback(this), TAG);
    }


    @Override
    public void handleIntentExtras(Bundle extras) {
        to = getIntent().getStringExtra("to");
    }

    // Re-enables the send button when the countdown ends, otherwise shows the remaining seconds and ticks again
    public void updateCountdown(int seconds) {
        if (seconds == 0) {
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setText("发送验证码");
            // Removing the callback on zero drops any tick that is still queued.
            UiHandler.removeCallbacks(countdownRunnable);
        } else {
            binding.sendCodeButton.setEnabled(false);
            binding.sendCodeButton.setText("剩余" + seconds + "秒");
            // Each non-zero call schedules countdownRunnable once more after 1000 ms, so the label
            // keeps updating until a call passes 0.
            UiHandler.postDelayed(countdownRunnable, 1000L);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return com.lb.recordIdentify.web.R.layout.activity_banding_phone;
    }

    // Accessors used by the bind-phone helper classes
    public static ActivityBandingPhoneBinding getBinding(BandingPhoneActivity activity) {
        return activity.binding;
    }

    /**
     * Returns the "to" extra stored by handleIntentExtras, not the number typed in the phone
     * field.
     */
    public static String getPhone(BandingPhoneActivity activity) {
        return activity.to;
    }

    public static int getCountdown(BandingPhoneActivity activity) {
        return activity.countdown;
    }

    public static void setCountdown(BandingPhoneActivity activity, int countdown) {
        activity.countdown = countdown;
    }

    public static int decrementCountdown(BandingPhoneActivity activity) {
        // Post-decrement: with countdown at 5 this returns 5 and leaves the field at 4.
        return activity.countdown--;
    }

    /**
     * Static bridge so that helpers holding the activity can reach the instance method.
     */
    public static void updateCountdown(BandingPhoneActivity activity, int seconds) {
        activity.updateCountdown(seconds);
    }


}
