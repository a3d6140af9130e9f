/*
 * Checks the phone field on the binding screen after every edit. It writes an error prompt into
 * the bound state's phone field when the text fails AppUtils.isPhoneNumber, and clears that field
 * to null when the text passes.
 */
package app.login.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.login.BandingPhoneActivity;

/**
 * 手机号监听器
 */
public class PhoneTextWatcher implements TextWatcher {

    private final BandingPhoneActivity activity;

    public PhoneTextWatcher(BandingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because this runs on each edit, the prompt shows while a number is being typed and
        // disappears once the number becomes valid.
        if (AppUtils.isPhoneNumber(s.toString())) {
            BandingPhoneActivity.getBinding(activity).state.phone.set(null);
        } else {
            BandingPhoneActivity.getBinding(activity).state.phone.set("请输入正确的手机号码");
        }
    }
}
