/*
 * Interprets an order-status reply for the H5 page, with payStep selecting how a non-success reply
 * is handled. A 200 reply with a step other than 3 reports success to the page, clears the stored
 * order number and opens either device login or the pay-success screen. Network errors and several
 * failure codes clear the order and offer customer service.
 */
package app.h5.handler;

import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.pay.PaySuccessActivity;
import com.lb.recordIdentify.bean.OrderInfor;
import com.lb.recordIdentify.bean.response.PayBackResponse;

import org.json.JSONObject;

import app.network.JsonResponseCallback;

public class PayResultCallback extends JsonResponseCallback {
    private final H5Activity activity;
    /**
     * Steps 1 to 4 are handled below; any other value acts only on a 200 reply.
     */
    private final int payStep;

    public PayResultCallback(H5Activity activity, int payStep) {
        this.activity = activity;
        this.payStep = payStep;
    }

    @Override
    public void onMyError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showLoadingResult(false, "订单异常");
        H5Activity.setOrderId2(activity, null);
        H5Activity.triggerCustomerServiceDialog(activity);
    }

    @Override
    public void onMySuccess(JSONObject result) {
        PayBackResponse ph_response = AppUtils.fromJson(result.toString(), PayBackResponse.class);
        // On 200 the indicator is dismissed for every step, but step 3 then does nothing further.
        if (ph_response.getCode() == 200) {
            activity.dismissLoading();
            if (payStep != 3) {
                if (H5Activity.isCouponUsed(activity)) {
                    AppUtils.setCouponUsed(true);
                }
                OrderInfor order = ph_response.getData().order;
                String pt = order.pay_type;
                String orderId = order.order_no;
                // The price is cast to long, so a fractional price such as 29.9 would become 29.
                long money = (long) order.order_price;
               H5Activity.notifyPayResult(activity, pt, orderId, true, money, order.vip_name);
                H5Activity.setOrderId2(activity, null);
                // When the user is logged in by device only, the raw reply is kept on the activity
                // and login starts with request code 10001; otherwise the success screen receives
                // the reply and this page exits.
                if (UserNetHelper.getDeviceLogin()) {
                    H5Activity.setPayId(activity, result.toString());
                    LoginActivity.startWithDeviceUid(activity, "buy_jumpt", IApplication.instance.getUserInfor().getId(), 10001);
                } else {
                    PaySuccessActivity.start(activity, H5Activity.getFrom(activity), result.toString());
                    activity.exitActivity();
                }
            }
        } else {
            if (payStep == 1) {
                activity.dismissLoading();
                H5Activity.triggerPayConfirmDialog( activity);
            } else if (payStep == 2) {
                // During polling, code 19004 schedules another query 5000 ms later without
                // dismissing the indicator; any other code ends polling with an error.
                if (ph_response.getCode() == 19004) {
                    UiHandler.postDelayed(H5Activity.getQueryRunnable(activity), 5000);
                } else {
                    AppUtils.showLoadingResult(false, "订单异常");
                    activity.dismissLoading();
                    H5Activity.setOrderId2(activity, null);
                    H5Activity.triggerCustomerServiceDialog(activity);
                }
            } else if (payStep == 3) {
                // Step 3 reports the failure to the page; an exception, such as missing order
                // data, is only printed.
                try {
                    OrderInfor order = ph_response.getData().order;
                    H5Activity.notifyPayResult(activity, order.pay_type, order.order_no, false, (long) order.order_price,  order.vip_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (payStep == 4) {
                AppUtils.showLoadingResult(false, "订单异常");
                H5Activity.setOrderId2(activity, null);
                H5Activity.triggerCustomerServiceDialog(activity);
            }
        }
    }
}
