/*
 * Handles the previous-transfer lookup for the home fragment: a recorded history sends the user to
 * the login screen with its login type, otherwise the buy dialog is shown.
 */
package app.ad.dialog.state;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.pay.chanelprice.TransferHistory;
import com.lb.recordIdentify.bean.response.TransferHistoryResponse;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;
import org.json.JSONObject;

public class TransferHistoryCallback extends JsonResponseCallback {

    public final HomeFragment homeFragment;

    public TransferHistoryCallback(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onMySuccess(JSONObject json) {
        AppUtils.logError("上次转移历史方式:" + json.toString());
        TransferHistoryResponse response = AppUtils.fromJson(json.toString(), TransferHistoryResponse.class);
        // Non-200 codes do nothing, so neither the login screen nor the buy dialog appears.
        if (response.getCode() == 200) {
            TransferHistory history = response.getData();
            if (history != null) {
                LoginActivity.startWithHistoryLogin(homeFragment.getActivity(), "history_login", history.getLogin_type(), 1006);
            } else {
                homeFragment.showBuyDialog();
            }
        }
    }

    /**
     * Request errors are swallowed without dismissing anything or notifying the user.
     */
    @Override
    public void onMyError(VolleyError volleyError) {

    }
}
