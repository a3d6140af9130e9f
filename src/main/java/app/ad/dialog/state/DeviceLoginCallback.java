/*
 * Handles the device login reply for the home fragment: the loading indicator is dismissed on both
 * paths, and on code 200 the returned user is saved locally and to the application, login flags
 * are set, and the fragment then checks for a previous account transfer.
 */
package app.ad.dialog.state;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.bean.response.LoginResonse;
import com.lb.recordIdentify.db.dao.UserDao;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;
import org.json.JSONObject;

public class DeviceLoginCallback extends JsonResponseCallback {

    public final HomeFragment homeFragment;

    public DeviceLoginCallback(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onMyError(VolleyError error) {
        AppUtils.logError("检测失败" + error);
        ((MainActivity) homeFragment.getActivity()).dismissLoading();
    }

    @Override
    public void onMySuccess(JSONObject json) {
        ((MainActivity) homeFragment.getActivity()).dismissLoading();
        LoginResonse response = AppUtils.fromJson(json.toString(), LoginResonse.class);

        // Other codes leave stored user data and login flags unchanged.
        if (response.getCode() == 200) {
            response.getData().getId();
            AppUtils.logError("当前设备检测结果:" + AppUtils.toJson(response.getData()));
            UserDao.saveUserInfor(response.getData());
            IApplication.instance.setUserInfor(response.getData());
            UserNetHelper.setLoginType(3);
            UserNetHelper.setDeviceLogin(true);
            // Runs last, after the user record and device login flags are in place.
            homeFragment.checkLastTransfer();
        }
    }
}
