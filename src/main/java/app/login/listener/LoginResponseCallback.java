/*
 * Handles the login reply on LoginActivity. A code-200 reply stores the returned user locally and
 * in IApplication, records the login type and reports the login. It then routes by the "to" extra
 * of the activity's intent, may broadcast LoginBroadCast, and finishes. Codes 11004 and 11005 put
 * the server's message into the bound login state so it shows on the form, any other code shows a
 * failure result, and in both of those cases the screen stays open.
 */
package app.login.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.BandingPhoneActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.bean.request.LoginRequest;
import com.lb.recordIdentify.bean.response.LoginResonse;
import com.lb.recordIdentify.db.dao.UserDao;

import org.json.JSONObject;

import app.analytics.EventTracker;
import app.event.TypedMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录接口的回调监听
 */
public class LoginResponseCallback extends JsonResponseCallback {

    private final LoginActivity activity;

    /**
     * The request that produced this reply; its type decides the stored login type and the
     * argument passed to transferVip.
     */
    public final LoginRequest request;

    public LoginResponseCallback(LoginActivity activity, LoginRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onMyError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showLoadingResult(false, "登录失败");
    }

    @Override
    public void onMySuccess(JSONObject response) {
        activity.dismissLoading();
        LoginResonse loginResonse = AppUtils.fromJson(response.toString(), LoginResonse.class);
        // Routes that post their own event instead of the broadcast clear this flag, so the
        // broadcast below is skipped for them.
        boolean shouldBroadcast = true; //是否发送登录广播
        if (loginResonse.getCode() == 200) {
            UserDao.saveUserInfor(loginResonse.getData());
            IApplication.instance.setUserInfor(loginResonse.getData());
            UserNetHelper.setDeviceLogin(false);
            // Type 2 maps to login type 1 and type 3 maps to login type 2; any other type leaves
            // the stored login type as it was.
            if (request.getType() == 2) {
                UserNetHelper.setLoginType(1);
            } else if (request.getType() == 3) {
                UserNetHelper.setLoginType(2);
            }
            EventTracker.getInstance().reportUserLogin(loginResonse.getData().getUser_no(), request.getType());
            Intent intent = activity.getIntent();
            // If this is null or empty, no route is taken, and the activity only broadcasts and
            // finishes.
            String to = intent.getStringExtra("to");
            loginResonse.getData().setIs_bind_phone(1);
            if (loginResonse.getData().getIs_bind_phone() == 1) {
                if (!TextUtils.isEmpty(to)) {
                    switch (to) {
                        case "me":
                            sendMessage();
                            MainActivity.start(activity, 1, 2, null);
                            break;
                        case "h5":
                            sendMessage();
                            if (loginResonse.getData().getVip_level() < 2) {
                                Intent intent1 = new Intent(activity, H5Activity.class);
                                activity.startActivity(intent1);
                            }
                            break;
                        case "mainOrMe":
                            sendMessage();
                            if (IApplication.isUserVip()) {
                                MainActivity.start(activity, 1, 2, null);
                            } else {
                                Intent intent1 = new Intent(activity, H5Activity.class);
                                activity.startActivity(intent1);
                            }
                            break;
                        // The launch and history_login routes set RESULT_OK, so the caller
                        // receives that result when this activity finishes.
                        case "launch":
                            sendMessage();
                            activity.setResult(Activity.RESULT_OK);
                            break;
                        case "history_login":
                            sendMessage();
                            EventBus.getDefault().post(new TypedMessage(22));
                            shouldBroadcast = false;
                            activity.setResult(Activity.RESULT_OK);
                            break;
                        // These two routes post event 20 without the events from sendMessage. They
                        // then call transferVip with the device_uid extra (0 when absent) and with
                        // 1 for request type 2, or 2 for any other type.
                        case "account_bind":
                        case "buy_jumpt":
                            EventBus.getDefault().post(new TypedMessage(20));
                            long id = activity.getIntent().getLongExtra("device_uid", 0);
                            shouldBroadcast = false;
                            activity.transferVip(id, request.getType() == 2 ? 1 : 2);
                        default:
                            break;
                    }
                }
            } else {
                Intent intent1 = new Intent(activity, BandingPhoneActivity.class);
                intent1.putExtra("to", to);
                activity.startActivity(intent1);
            }
            if (shouldBroadcast) {
                activity.sendBroadcast(new Intent("LoginBroadCast"));
            }
            // Every code-200 reply closes the login screen, whichever route ran.
            activity.finish();
        } else if (loginResonse.getCode() == 11004 || loginResonse.getCode()
                == 11005) {
            LoginActivity.bindingOf(activity).loginState.loginErrorTip.set(loginResonse.getMessage());
        } else {
            AppUtils.showLoadingResult(false, loginResonse.getMessage());
        }
    }

    /**
     * Posts event 3 and then event 1; it is called by every route except account_bind and
     * buy_jumpt.
     */
    private void sendMessage() {
        EventBus.getDefault().post(new TypedMessage(3));
        EventBus.getDefault().post(new TypedMessage(1));
    }
}
