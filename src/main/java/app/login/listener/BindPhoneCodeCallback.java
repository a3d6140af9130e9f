/*
 * Handles the reply to a verification-code request on the phone-binding screen by hiding the
 * loading indicator and then either reporting failure or starting the resend countdown.
 */
package app.login.listener;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.login.BandingPhoneActivity;

import org.json.JSONObject;

/**
 * 请求验证码的回调监听
 */
public class BindPhoneCodeCallback extends JsonResponseCallback {

    private final BandingPhoneActivity activity;

    public BindPhoneCodeCallback(BandingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showMessage("验证码发送失败");
    }

    @Override
    public void onMySuccess(JSONObject response) {
        activity.dismissLoading();
        AppUtils.showMessage("验证码发送成功，请注意查收");
        // Any reply that reaches this method counts as sent, and no code field is checked. 60 is
        // added to what remains, so 0 becomes 60 and a running 15 becomes 75.
        int countdown = BandingPhoneActivity.getCountdown(activity) + 60;
        BandingPhoneActivity.setCountdown(activity, countdown);
        BandingPhoneActivity.updateCountdown(activity, countdown);
    }
}
