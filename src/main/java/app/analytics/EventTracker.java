/*
 * Sends analytics events for user actions and payments: each method builds a map of the device id,
 * the current time from TimeUtils.formatDateTime and event-specific values, and passes it under a
 * fixed event id to Umeng's MobclickAgent with IApplication.instance as context. Methods that also
 * report to Baidu's StatService build a separate String map with buildStringParams. Several
 * methods send nothing when IApplication.instance.getUserInfor() returns null, while reportH5Vip
 * and reportFunctionEnterOut still send but leave out userId. Callers share the one instance
 * returned by getInstance.
 */
package app.analytics;

import android.text.TextUtils;

import app.config.DeviceInfo;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import com.baidu.mobstat.StatService;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计功能
 */
public class EventTracker {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed tracker.
     */
    public static volatile EventTracker helper = null;
    /**
     * Read from DeviceInfo once, when the instance is built; every map sent afterwards reuses this
     * value as its user id, and it comes from the device, not from UserInfor.
     */
    public String deviceId = DeviceInfo.getDeviceId();
    /**
     * The first null test skips the lock once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static EventTracker getInstance() {
        if (helper == null) {
            synchronized (EventTracker.class) {
                if (helper == null) {
                    helper = new EventTracker();
                }
            }
        }
        return helper;
    }

    public Map<String, Object> buildParams(String type) {
        // Umeng parameter map of userId, time and type; a null type is still stored, since HashMap
        // accepts null values.
        Map<String, Object> parames = new HashMap<>();
        parames.put("userId", deviceId);
        parames.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        parames.put("type", type);
        return parames;
    }

    /**
     * 用于百度统计
     */
    public final Map<String, String> buildStringParams(String type) {
        // Unlike buildParams, the id key here is lowercase userid, and type is left out when it is
        // null or empty, so a map built for "" holds only userid and time.
        Map<String, String> parames = new HashMap<>();
        parames.put("userid", deviceId);
        parames.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(type)) {
            parames.put("type", type);
        }
        return parames;
    }

    public void reportAsrClick(String type) {
        // Like every one-argument click method below, this sends buildParams(type) unchanged under
        // its own Umeng event id; the ids differ in case (AsrFile, asrClick), so copy them exactly
        // when adding a report.
        MobclickAgent.onEventObject(IApplication.instance, "asrClick", buildParams(type));
    }

    public void reportAsrFile(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "AsrFile", buildParams(type));
    }

    public void reportCouponUse(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "couponUseInfo", buildParams(type));
    }

    public void reportAudioCutClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "audioCutClick", buildParams(type));
    }

    public void reportFileFragmentClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "fileFragmentClick", buildParams(type));
    }

    public void reportFormatConversionClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "formatConversionClick", buildParams(type));
    }

    public void reportCallPay(String duration) {
        // Without a user record nothing is reported; the record serves only as this gate.
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        params.put("duration", duration);
        // type carries the channel plan name rather than a caller value, so callpay events group
        // by channel.
        params.put("type", AppUtils.getChannelPlanName());
        MobclickAgent.onEventObject(IApplication.instance, "callpay", params);
        // The Baidu map is built separately and gets duration added afterwards, because
        // buildStringParams only sets userid, time and type.
        Map<String, String> ps = buildStringParams(AppUtils.getChannelPlanName());
        ps.put("duration", duration);
        // The count argument is 1, so each call adds one occurrence under the label 拉起支付.
        StatService.onEvent(IApplication.instance, "callpay", "拉起支付", 1, ps);
    }

    public void reportImportExterClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "importExterClick", buildParams(type));
    }

    public void reportAudioJoinClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "audioJoinClick", buildParams(type));
    }

    public void reportHomeClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "homeClick", buildParams(type));
    }

    public void reportMeFragmentClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "meFragmentClick", buildParams(type));
    }

    public void reportMoreClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "moreClick", buildParams(type));
    }

    public void reportSoundRecorderClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "soundRecorderClick", buildParams(type));
    }

    public void reportAudioSplitClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "audioSplitClick", buildParams(type));
    }

    public void reportTxToSpeechAfterClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "txToSpeechAfterClick", buildParams(type));
    }

    public void reportTxToSpeechClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "txToSpeechClick", buildParams(type));
    }

    public void reportPayEvent(String payId, String payType, double payMoney, String tag, boolean b) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        params.put("payType", payType);
        // payMoney goes into the map as a boxed Double.
        params.put("payMoney", payMoney);
        params.put("payId", payId);
        params.put("tag", tag);
        // b picks the event id: false sends startPay, true sends paySuccess, both with the same
        // parameters.
        if (!b) {
            MobclickAgent.onEventObject(IApplication.instance, "startPay", params);
        } else {
            MobclickAgent.onEventObject(IApplication.instance, "paySuccess", params);
        }
    }

    public void reportVideoAudioClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "videoAudioClick", buildParams(type));
    }

    public void reportVipPay(String type) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        params.put("type", type);
        // Uses the same vipPay event id as reportVipPayFrom; here type is the caller's value,
        // there it is the channel plan name and from is added.
        MobclickAgent.onEventObject(IApplication.instance, "vipPay", params);
    }

    public void reportVipPayFrom(String from) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        params.put("type", AppUtils.getChannelPlanName());
        params.put("from", from);
        MobclickAgent.onEventObject(IApplication.instance, "vipPay", params);
        // The Baidu copy carries only userid, time and the plan name as type; from is not
        // included.
        StatService.onEvent(IApplication.instance, "vipPay", "收银台", 1, buildStringParams(AppUtils.getChannelPlanName()));
    }

    public void reportVoiceTranslatorClick(String type) {
        MobclickAgent.onEventObject(IApplication.instance, "voiceTranslatorClick", buildParams(type));
    }

    /**
     * @param actionType 1 进入 、其他值 退出
     */
    public void reportH5Vip(String from, int h5Type, int actionType) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // Raw Map; unlike the methods above, a missing user record does not stop the report, it
        // only leaves userId out.
        Map parameters = new HashMap();
        if (userInfor != null) {
            parameters.put("userId", deviceId);
        }
        parameters.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        parameters.put("from", from);
        // Prefixed so the value is a string, e.g. h5Type 2 is sent as h5Type:2.
        parameters.put("h5Type", "h5Type:" + h5Type);
        // Only 1 means enter; 0, 2 or any other value is reported as out.
        parameters.put("actionType", actionType == 1 ? "enter" : "out");
        MobclickAgent.onEventObject(IApplication.instance, "enterH5Vip", parameters);
    }

    public void reportFunctionEnterOut(String url, int actionType) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        Map<String, Object> parameters = new HashMap<>();
        if (userInfor != null) {
            parameters.put("userId", deviceId);
        }
        parameters.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        // The url is sent under the key act, and actionType maps to enter or out as in
        // reportH5Vip.
        parameters.put("act", url);
        parameters.put("actionType", actionType == 1 ? "enter" : "out");
        MobclickAgent.onEventObject(IApplication.instance, "functionEnterOut", parameters);
    }

    public void reportUserLogin(String loginFrom, int loginType) {
        String type = "phone";
        // loginType 3 maps to wx and 4 to qq; any other value falls back to phone.
        if (loginType == 3) {
            type = "wx";
        } else if (loginType == 4) {
            type = "qq";
        }
        MobclickAgent.onEventObject(IApplication.instance, "userLoginEvent", buildParams(type));
    }

    public void reportOpenHome() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        params.put("type", AppUtils.getChannelPlanName());
        // openHome goes to both Umeng and Baidu, with the channel plan name as type in each.
        MobclickAgent.onEventObject(IApplication.instance, "openHome", params);
        StatService.onEvent(IApplication.instance, "openHome", "启动到首页", 1, buildStringParams(AppUtils.getChannelPlanName()));
    }

    public void reportVipTokenOver() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        // Only userId and time are sent, with no type field.
        MobclickAgent.onEventObject(IApplication.instance, "VIPTokenOver", params);
    }

    public void reportPayResult(String payId, String payType, double payMoney, String tag, boolean b, String playType) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", TimeUtils.formatDateTime(System.currentTimeMillis()));
        params.put("payType", payType);
        params.put("payMoney", payMoney);
        params.put("payId", payId);
        params.put("tag", tag);
        // playType is sent under the key duration, next to the channel plan name as type.
        params.put("duration", playType);
        params.put("type", AppUtils.getChannelPlanName());
        if (!b) {
            MobclickAgent.onEventObject(IApplication.instance, "startPay", params);
        } else {
            MobclickAgent.onEventObject(IApplication.instance, "paySuccess", params);
        }
        // The Baidu type joins plan name, payType and payMoney with two spaces; with payType wx
        // and payMoney 10 it ends in wx  10.0, since a double is concatenated with its decimal
        // part.
        Map<String, String> ps = buildStringParams(AppUtils.getChannelPlanName() + "  " + payType + "  " + payMoney);
        // Same choice on b as the Umeng event: true sends paySuccess, false sends startPay with
        // the label 支付失败.
        if (b) {
            StatService.onEvent(IApplication.instance, "paySuccess", "支付成功", 1, ps);
        } else {
            StatService.onEvent(IApplication.instance, "startPay", "支付失败", 1, ps);
        }
    }
}
