/*
 * Wraps the app's user-related server calls and the login state kept in preferences. Static
 * methods build parameter maps (device id, device type 1, version name and code) and pass them to
 * the shared HttpRequestManager under a tag. Several of them cancel pending requests with the same
 * tag first. Response callbacks parse the JSON, act only on code 200 and push results into shared
 * state: the Ali config map, the singleton's level list, the stored user in UserDao and
 * IApplication, and preferences. Share and VIP-use reports end with updateUserInfor, which reloads
 * the user and posts TypedMessage(3) on EventBus.
 */
package com.lb.recordIdentify.api;

import app.config.DeviceInfo;
import app.event.TypedMessage;
import app.network.HttpRequestManager;
import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.aliRecord.config.AliFunConfig;
import com.lb.recordIdentify.bean.request.GetVersionInfoRequest;
import com.lb.recordIdentify.bean.request.ShareRequest;
import com.lb.recordIdentify.bean.response.AliAppKeyConfigResponse;
import com.lb.recordIdentify.bean.response.LoginResonse;
import com.lb.recordIdentify.bean.response.UserLevelListResponse;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNetHelper {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile UserNetHelper userNetHelper;
    /**
     * VIP level thresholds from the server; isUserVIP reads them and setUserLevelConfigsList
     * replaces them in place.
     */
    public List<UserLevelConfig> mUserLevelConfigsList = new ArrayList<>();

    public static UserNetHelper getInstance() {
        if (userNetHelper == null) {
            synchronized (UserNetHelper.class) {
                if (userNetHelper == null) {
                    userNetHelper = new UserNetHelper();
                }
            }
        }
        return userNetHelper;
    }

    /**
     * Logs the user out locally by clearing the stored rows, the in-memory user and the
     * device-login flag, so isHasVipTime then returns false and updateUserInfor does nothing.
     */
    public static void cleanUserInfo() {
        UserDao.delAllUserInfor();
        IApplication.instance.setUserInfor(null);
        setDeviceLogin(false);
    }

    public static void getLastTransfer(JsonResponseCallback callBack) {
        // Cancelling this tag first leaves only the newest request in flight, so an earlier
        // caller's callback gets no response.
        HttpRequestManager.getInstance().requestQueue.cancelAll("lastTransfer");
        String deviceId = DeviceInfo.getDeviceId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_no", deviceId);
        HttpRequestManager.getInstance().send(ApiUrl.last_transfer, map, callBack, "lastTransfer");
    }

    public static void updateAliceConfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_type", 1);
        map.put("version_no", AppUtils.getVersionName(IApplication.instance));
        map.put("version_code", AppUtils.getVersionCode(IApplication.instance));
        HttpRequestManager.getInstance().send(ApiUrl.app_ali_config_new, map, new JsonResponseCallback() {
            @Override
            public void onMySuccess(JSONObject response) {
                AliAppKeyConfigResponse aliAppKeyConfigResponse = AppUtils.fromJson(response.toString(), AliAppKeyConfigResponse.class);
                if (aliAppKeyConfigResponse.getCode() == 200) {
                    List<AliFunConfig> data = aliAppKeyConfigResponse.getData();
                    // Entries are keyed by type, so a later entry with the same type overwrites an
                    // earlier one.
                    for (AliFunConfig aliFunConfig : data) {
                        Integer type = aliFunConfig.getType();
                        AliAccountConfig.ALiConfig.put(type, aliFunConfig);
                    }
                }
            }

            @Override
            public void onMyError(VolleyError error) {
            }
        }, "aliConfig");
    }

    public static void updateAppConfigList(JsonResponseCallback callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_type", 1);
        map.put("version_no", AppUtils.getVersionName(IApplication.instance));
        map.put("version_code", AppUtils.getVersionCode(IApplication.instance));
        HttpRequestManager.getInstance().send(ApiUrl.app_config_list, map, callBack, "appConfig");
    }

    public static void updateTempLogin(JsonResponseCallback callBack) {
        // Same tag cancellation as getLastTransfer: repeated temp logins keep only the latest
        // request.
        HttpRequestManager.getInstance().requestQueue.cancelAll("tempLogin");
        String deviceId = DeviceInfo.getDeviceId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_no", deviceId);
        map.put("device_type", 1);
        HttpRequestManager.getInstance().send(ApiUrl.temp_login, map, callBack, "tempLogin");
    }

    public static void updateVipLevelList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_type", 1);
        map.put("version_no", AppUtils.getVersionName(IApplication.instance));
        map.put("version_code", AppUtils.getVersionCode(IApplication.instance));
        HttpRequestManager.getInstance().send(ApiUrl.vip_level_list, map, new JsonResponseCallback() {
            @Override
            public void onMySuccess(JSONObject response) {
                UserLevelListResponse listResponse = AppUtils.fromJson(response.toString(), UserLevelListResponse.class);
                if (listResponse.getCode() == 200) {
                    List<UserLevelConfig> levelConfigList = listResponse.getData();
                    // Goes through the singleton so that isUserVIP sees the new thresholds.
                    UserNetHelper.getInstance().setUserLevelConfigsList(levelConfigList);
                }
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        }, "vipLevel");
    }

    public static int getLoginType() {
        return AppUtils.getInt(IApplication.instance, "login_type");
    }

    public static boolean getDeviceLogin() {
        return AppUtils.getBoolean(IApplication.instance, "deviceLogin");
    }

    public static void setDeviceLogin(boolean deviceLogin) {
        AppUtils.putBoolean(IApplication.instance, "deviceLogin", deviceLogin);
    }

    public static void setLoginType(int loginType) {
        AppUtils.putInt(IApplication.instance, "login_type", loginType);
    }

    public void checkAppVersion() {
        GetVersionInfoRequest request = new GetVersionInfoRequest();
        HttpRequestManager.getInstance().send(ApiUrl.get_version_info, request, new JsonResponseCallback() {
            @Override
            public void onMySuccess(JSONObject response) {
                try {
                    // Only the raw data string is kept, under the appVersionInfor preference; a
                    // non-200 reply leaves the old value in place.
                    if (response.getInt("code") == 200) {
                        AppUtils.putSharedPreference(IApplication.instance, "appVersionInfor", response.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        }, "version");
    }

    public boolean isHasVipTime() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            return false;
        }

        // Remaining uses are granted minus used; for example 6 granted and 6 used gives 0, so the
        // method returns false.
        int v = userInfor.getVip_times() - userInfor.getVip_times_used();
        if (v <= 0) {
            return false;
        }
        return true;
    }

    public void setUserLevelConfigsList(List<UserLevelConfig> configList) {
        // Clears and then adds, so the list object stays the same and only its contents change.
        mUserLevelConfigsList.clear();
        mUserLevelConfigsList.addAll(configList);
    }

    public boolean isUserVIP(int level) {
        // Until server thresholds arrive, any positive level counts as VIP.
        if (mUserLevelConfigsList.isEmpty()) {
            return level > 0;
        }

        // Level-0 entries are skipped, and a level qualifies if it reaches any other threshold:
        // with thresholds 0, 2 and 5, level 3 gives true and level 1 gives false.
        for (UserLevelConfig configEntity : mUserLevelConfigsList) {
            if (configEntity.getLevel() == 0) {
                continue;
            }
            if (level >= configEntity.getLevel()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 分享类型 1微信好友 2qq好友 3微信朋友圈 4QQ空间
     */
    public void reportVipTime(int type) {
        final UserInfor userInfor = IApplication.instance.getUserInfor();

        //已是vip 提示分享成功即可
        if (userInfor != null && IApplication.isUserVip()) {
            AppUtils.showCustomToastText("分享成功");
            return;
        }

        String preKey = null;
        int times = 0;
        // The type picks the preference key for its channel and the uses to grant: 3 for types 1
        // and 2, 6 for types 3 and 4.
        switch (type) {
            case 1:
                preKey = "lastShareTime_wxf";
                times = 3;
                break;
            case 2:
                preKey = "lastShareTime_qqf";
                times = 3;
                break;
            case 3:
                preKey = "lastShareTime_wxp";
                times = 6;
                break;
            case 4:
                preKey = "lastShareTime_qqz";
                times = 6;
                break;
            default:
                break;
        }

        // The key joins the user id with the channel key, so each user and channel keeps its own
        // last share time; it reads 0 when the user never shared there.
        long lastShareTime = (long) AppUtils.getPreference(IApplication.instance, userInfor.getId() + preKey, (long) 0);
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient, so hour -24 rolls back to hour 0 of the previous day and keeps the
        // current minutes and seconds. At 15:20:10 the cutoff is yesterday 00:20:10, and uses are
        // granted only if the last share came before that.
        calendar.set(Calendar.HOUR_OF_DAY, -24);
        long date = calendar.getTime().getTime();
        boolean is = lastShareTime < date;
        if (!is) {
            AppUtils.showCustomToastText("今日已获得VIP特权，不能重复获取");
            return;
        }

        // Grants the uses and records the time before the server call, so the TypedMessage(3)
        // event updates the UI at once, even if the request later fails.
        userInfor.setVip_times(userInfor.getVip_times() + times);
        AppUtils.putSharedPreference(IApplication.instance, userInfor.getId() + preKey, System.currentTimeMillis());
        EventBus.getDefault().post(new TypedMessage(3));

        HttpRequestManager.getInstance().send(ApiUrl.share, new ShareRequest(type), new JsonResponseCallback() {
            @Override
            public void onMySuccess(JSONObject response) {
                try {
                    if (response.getInt("code") == 200) {
                        // On success the user is reloaded from the server, which replaces the
                        // counts raised locally.
                        UserNetHelper.getInstance().updateUserInfor();
                        AppUtils.showCustomToastText("分享成功。已获取VIP权限");
                    } else {
                        AppUtils.showCustomToastText(response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
            }
        }, "share");
    }

    /**
     * 增加会员已使用次数
     */
    public void reqortVipUsed() {
        AppUtils.logError("上报一次VIP使用后更新用户信息");
        AppUtils.showReplacingToast("已使用一次VIP特权");
        // Nothing is cancelled before this send; a 200 reply triggers a reload so that the used
        // count comes from the server.
        HttpRequestManager.getInstance().send(ApiUrl.use_vip, new Object(), new JsonResponseCallback() {
            @Override
            public void onMySuccess(JSONObject response) {
                try {
                    if (response.getInt("code") == 200) {
                        UserNetHelper.getInstance().updateUserInfor();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        }, "share");
    }

    public void updateUserInfor() {
        // Needs a logged-in user because the reply takes over that user's token.
        if (IApplication.instance.getUserInfor() == null) {
            return;
        }

        // Keeps only the newest profile reload in flight.
        HttpRequestManager.getInstance().requestQueue.cancelAll("user");
        HttpRequestManager.getInstance().send(ApiUrl.me, null, new JsonResponseCallback() {
            @Override
            public void onMySuccess(JSONObject response) {
                LoginResonse loginResonse = AppUtils.fromJson(response.toString(), LoginResonse.class);
                if (loginResonse.getCode() == 200) {
                    ((UserInfor) loginResonse.getData()).setToken(IApplication.instance.getUserInfor().getToken());
                    UserDao.saveUserInfor((UserInfor) loginResonse.getData());
                    IApplication.instance.setUserInfor((UserInfor) loginResonse.getData());
                    EventBus.getDefault().post(new TypedMessage(3));
                }
            }

            @Override
            public void onMyError(VolleyError error) {
            }
        }, "user");
    }
}
