/*
 * Interprets an order-status reply for BuyActivityV2; the action code fixed at construction
 * decides how a reply other than 200 is handled. A 200 reply for any action but 3 completes the
 * purchase: it marks a used coupon, reports the paid order, clears the order id, then opens login
 * or the success screen. For other replies, action 1 shows the pay-confirm dialog, action 2 polls
 * again or fails, action 3 reports the order as unpaid and action 4 fails at once.
 */
package app.pay.callback2;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.app.pay.PaySuccessActivity;
import com.lb.recordIdentify.bean.OrderInfor;
import com.lb.recordIdentify.bean.PayBack;
import com.lb.recordIdentify.bean.response.BaseResponse;
import com.lb.recordIdentify.bean.response.PayBackResponse;

import org.json.JSONObject;

import app.network.JsonResponseCallback;
import app.util.UiHandler;

public class PayResultCallback extends JsonResponseCallback {
    public final BuyActivityV2 activity;
    public final int action;
    public PayResultCallback(BuyActivityV2 activity,int action) { this.activity = activity;this.action=action; }

    /**
     * A network error is handled as a failed order: the id is cleared and the query-timeout dialog
     * is shown.
     */
    @Override public void onMyError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showLoadingResult(false,"订单异常");
        BuyActivityV2.setOrderId(activity,null);
        BuyActivityV2.invokeShowQueryTimeoutDialog(activity);
    }

    @Override public void onMySuccess(JSONObject resp) {
        // Parsed as PayBackResponse so that getData can be cast to PayBack further down.
        BaseResponse r = (PayBackResponse) AppUtils.fromJson(resp.toString(), PayBackResponse.class);
        if(r.getCode() == 200) {
            AppUtils.logError("支付成功返回json" + resp.toString());
            activity.dismissLoading();
            // For action 3, a 200 reply only logs and dismisses loading.
            if(action != 3){
                if(BuyActivityV2.isCouponUsed(activity)){
                    AppUtils.setCouponUsed(true);
                }
                OrderInfor o = ((PayBack) r.getData()).order;
                BuyActivityV2.invokeReportPayResult(activity,o.pay_type,o.order_no,true,(long) o.order_price,o.vip_name);
                BuyActivityV2.setOrderId(activity,null);
                // Device-login users go to LoginActivity with request code 10001 after the reply
                // JSON is kept on the activity. Other users get PaySuccessActivity, and this
                // screen closes.
                if (UserNetHelper.getDeviceLogin()) {
                    BuyActivityV2.setPayBackJson(activity,resp.toString());
                    LoginActivity.startWithDeviceUid(activity,"buy_jumpt", IApplication.instance.getUserInfor().getId(),10001);
                } else {
                    PaySuccessActivity.start(activity, BuyActivityV2.getFrom(activity),resp.toString());
                    activity.exitActivity();
                }
            }
        } else if(action==1) {
            activity.dismissLoading();
            BuyActivityV2.invokeShowPayConfirmDialog(activity);
        }else if(action==2) {
            // Code 19004 re-posts the activity's query runnable after 5000 ms, while any other
            // code ends the query as failed.
            if(r.getCode() == 19004){
                UiHandler.postDelayed(BuyActivityV2.getQueryRunnable(activity),5000);
            }else{
                AppUtils.showLoadingResult(false,"订单异常");
                activity.dismissLoading();
                BuyActivityV2.setOrderId(activity,null);
                BuyActivityV2.invokeShowQueryTimeoutDialog(activity);
            }
        }else if(action==3) {
            // Errors reading the order are caught and printed, so they do not propagate from this
            // callback.
            try{
                OrderInfor o = ((PayBack) r.getData()).order;
                BuyActivityV2.invokeReportPayResult(activity,o.pay_type,o.order_no,false,(long) o.order_price,o.vip_name);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(action==4) {
            AppUtils.showLoadingResult(false,"订单异常");
            BuyActivityV2.setOrderId(activity,null);
            BuyActivityV2.invokeShowQueryTimeoutDialog(activity);
        }
    }
}
