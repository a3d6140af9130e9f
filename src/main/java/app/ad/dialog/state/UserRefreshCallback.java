/*
 * Handles the response to a user refresh request. A network error just redraws the user info
 * already held. A success parses the JSON into a LoginResonse and, only for code 200, stores the
 * returned user in the local database and in the application, marks the device as logged in with
 * login type 3, and redraws. Other codes do nothing.
 */
package app.ad.dialog.state;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.bean.response.BaseResponse;
import com.lb.recordIdentify.bean.response.LoginResonse;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;

import org.json.JSONObject;

/**
 * 用户刷新回调
 * 网络请求后，解析响应并刷新用户信息，保存至本地数据库
 */
public class UserRefreshCallback extends JsonResponseCallback {

    private final MeFragment fragment;

    public UserRefreshCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMyError(VolleyError error) {
        fragment.refreshUserInfo();
    }

    @Override
    public void onMySuccess(JSONObject response) {
        AppUtils.logError("用户为空时刷新结果" + response);
        BaseResponse baseResponse = (LoginResonse) AppUtils.fromJson(response.toString(), LoginResonse.class);
        if (baseResponse.getCode() == 200) {
            ((UserInfor) baseResponse.getData()).getId();
            UserDao.saveUserInfor((UserInfor) baseResponse.getData());
            IApplication.instance.setUserInfor((UserInfor) baseResponse.getData());
            UserNetHelper.setDeviceLogin(true);
            UserNetHelper.setLoginType(3);
            fragment.refreshUserInfo();
        }
    }
}
