/*
 * Handles the reply to a data-transfer request from LoginActivity. When the server accepts with
 * code 200, it hands local record migration to a background task and sets the activity result to
 * RESULT_OK. A network error sets RESULT_CANCELED instead.
 */
package app.login.listener;

import android.app.Activity;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;
import app.thread.ThreadPools;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.bean.response.LoginResonse;

import app.event.TypedMessage;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * 数据迁移的回调监听器
 */
public class DataMigrateCallback extends JsonResponseCallback {

    private final LoginActivity activity;

    /**
     * ID of the account whose records are moved; it is public so UserDataMigrationTask can read it
     * through this callback.
     */
    public final long userId;

    public DataMigrateCallback(LoginActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onMyError(VolleyError error) {
        AppUtils.showLoadingResult(false, "数据转移失败");
        activity.setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onMySuccess(JSONObject response) {
        activity.dismissLoading();
        try {
            // The user-info refresh and event 1 are issued before the code check, so they happen
            // whatever code the server returns.
            UserNetHelper.getInstance().updateUserInfor();
            EventBus.getDefault().post(new TypedMessage(1));
            LoginResonse loginResonse = AppUtils.fromJson(response.toString(), LoginResonse.class);
            if (loginResonse.getCode() == 200) {
                // The single-thread executor keeps the database updates off the main thread and
                // runs them one after another.
                ThreadPools.getInstance().singleExecutor
                        .execute(new UserDataMigrationTask(this));
                activity.setResult(Activity.RESULT_OK);
            }
        } catch (Exception e) {
            // A parse failure is only logged, and the activity result stays unchanged.
            e.printStackTrace();
        }
    }
}
