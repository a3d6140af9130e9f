/*
 * Handles the reply to the login screen's verification-code request. A code of 200 starts the
 * resend countdown, any other code shows the server's message, and network or parsing errors fall
 * back to a generic failure text.
 */
package app.login.listener;

import android.text.TextUtils;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.login.LoginActivity;

import org.json.JSONObject;

/**
 * 发送验证码接口的回调监听
 */
public class LoginCodeCallback extends JsonResponseCallback {

    private final LoginActivity activity;

    public LoginCodeCallback(LoginActivity activity) {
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
        try {
            int code = response.getInt("code");
            if (code == 200) {
                AppUtils.showMessage("验证码发送成功，请注意查收");
                // 60 is added to the value still remaining, so a fresh request moves 0 to 60, and
                // both the stored value and the displayed one are updated.
                int seconds = LoginActivity.getCountdownSeconds(activity) + 60;
                LoginActivity.setCountdownSeconds(activity, seconds);
                LoginActivity.applyCountdown(activity, seconds);
            } else {
                String message = response.getString("message");
                // An empty or null message falls back to the generic text, so the user still sees
                // a reason.
                AppUtils.showMessage(TextUtils.isEmpty(message) ? "验证码发送失败" : message);
            }
        } catch (Exception e) {
            // Catches a missing code or message field as well as any other failure in this block.
            AppUtils.showMessage("验证码发送失败");
        }
    }
}
