/*
 * Handles the server reply to a phone-binding request made from BandingPhoneActivity. Every
 * outcome first hides the loading indicator. A reply with code 200 shows a toast, opens a
 * follow-up screen chosen by the string that BandingPhoneActivity.getPhone returns, and closes the
 * activity. Any other code, or a network error, only shows a message and leaves the screen open.
 */
package app.login.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.BandingPhoneActivity;
import com.lb.recordIdentify.app.main.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号监听器
 */
public class BindPhoneCallback extends JsonResponseCallback {

    private final BandingPhoneActivity activity;

    public BindPhoneCallback(BandingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showMessage("手机号码绑定失败");
    }

    @Override
    public void onMySuccess(JSONObject response) {
        activity.dismissLoading();
        try {

            // If the reply has no code field, or a non-200 reply has no message field, a
            // JSONException is thrown and handled by the generic failure message below.
            if (response.getInt("code") == 200) {
                AppUtils.showReplacingToast("绑定成功");
                if (!TextUtils.isEmpty(BandingPhoneActivity.getPhone(activity))) {
                    switch (BandingPhoneActivity.getPhone(activity)) {
                        case "me":
                            MainActivity.start(activity, 1, 2, null);
                            break;
                        case "h5":

                            // A vip_level of 1 opens the H5 page; at 2 or above nothing is opened,
                            // and the user only returns to the previous screen when finish runs.
                            if (IApplication.instance.getUserInfor().getVip_level() < 2) {
                                Intent intent = new Intent(activity, H5Activity.class);
                                activity.startActivity(intent);
                            }
                            break;
                        case "mainOrMe":
                            if (IApplication.isUserVip()) {
                                MainActivity.start(activity, 1, 2, null);
                            } else {
                                Intent intent = new Intent(activity, H5Activity.class);
                                activity.startActivity(intent);
                            }
                        default:
                            break;
                    }
                }
                // Runs for every code-200 reply, including an empty or unrecognised value from
                // getPhone, so the binding screen closes after any success.
                activity.finish();
            } else {
                AppUtils.showMessage(response.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showMessage("手机号码绑定失败");
        }
    }
}
