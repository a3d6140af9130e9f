/*
 * Runs the order-creation step requested by the web page. It parses the page's JSON, shows a
 * loading indicator and builds a VIP purchase request from the VIP and pay types plus coupon,
 * channel and plan values. It then starts an OAID lookup and schedules ResumeBuyTask to send the
 * request with whatever OAID has arrived by then.
 */
package app.h5.handler;

import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.bean.request.BuyVipResquest;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.device.oaid.OaidHelper;

public class CreateOrderTask implements Runnable {
    private final H5Activity.JavaScriptBridge bridge;
    private final String json;

    public CreateOrderTask(H5Activity.JavaScriptBridge bridge, String json) {
        this.bridge = bridge;
        this.json = json;
    }

    @Override
    public void run() {
        AppUtils.logError("json=" + json);
        // Set before parsing, so it stays true even when the JSON is invalid.
        H5Activity.orderConfirmed = true;
        try {
            H5Activity act = bridge.activity;
            // A missing or mistyped key throws JSONException before showLoading, so nothing is
            // shown or sent in that case.
            JSONObject jsonObject = new JSONObject(json);
            int vipType = jsonObject.getInt("vipType");
            int payType = jsonObject.getInt("payType");
            int disType = jsonObject.getInt("disType");
            int reduction = jsonObject.getInt("reduction");
            boolean issue = jsonObject.getBoolean("issue");
            act.showLoading("创建订单中");
            BuyVipResquest resquest = new BuyVipResquest(
                    vipType,
                    payType);
            resquest.setIs_coupon(act.useCoupon ? 1 : 0);
            // A null Umeng channel becomes cid 0; otherwise the channel string must parse as an
            // int, e.g. "12" gives 12.
            resquest.setCid(Integer.parseInt(IApplication.getUmengChannel() == null ? "0" : IApplication.getUmengChannel()));
            resquest.setPlan_id(AppUtils.getChannelPlanId());
            // A one-element array lets OaidReceiver and ResumeBuyTask share the same result slot.
            final String[] oaidHolder = new String[1];
            OaidHelper oaidHelper = new OaidHelper(new OaidReceiver(bridge.activity, oaidHolder));
            oaidHelper.request(IApplication.instance);
            // the order is sent after a short delay so the OAID lookup can fill oaidHolder
            UiHandler.postDelayed(new ResumeBuyTask(bridge.activity, resquest, oaidHolder), 500);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
