/*
 * Turns the pay-button status reply into view-model flags on BuyActivity's binding. Status 1 marks
 * payment open, while status 2 marks it closed and also hides the payment options. A null parse, a
 * code other than 200, any other status, or a network error leaves all three flags untouched.
 */
package app.pay.callback2;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.pay.BuyActivity;
import com.lb.recordIdentify.app.pay.plan.PayButton;
import com.lb.recordIdentify.bean.response.PayButtonResponse;

import app.network.JsonResponseCallback;

import org.json.JSONObject;

/**
 * 支付按钮状态回调类
 * 功能：解析支付按钮状态接口返回的 JSON 数据，更新按钮状态
 */
public class PayButtonCallback extends JsonResponseCallback {
    public final BuyActivity buyActivity;

    public PayButtonCallback(BuyActivity buyActivity) {
        super();
        this.buyActivity = buyActivity;
    }

    @Override
    public void onMySuccess(JSONObject response) {
        // The whole response is parsed again from its string form into PayButtonResponse before
        // the code is checked.
        PayButtonResponse payButtonResponse = AppUtils.fromJson(response.toString(), PayButtonResponse.class);
        if (payButtonResponse == null) {
            return;
        }
        if (payButtonResponse.getCode() != 200) {
            return;
        }

        PayButton payButton = payButtonResponse.getData();
        int status = payButton.getStatus();
        if (status == 1) {
            // Status 1 sets payOpen and clears payClosed, but leaves payOptionsShown as it was.
            BuyActivity.getBinding(buyActivity).viewModel.payOpen.set(true);
            BuyActivity.getBinding(buyActivity).viewModel.payClosed.set(false);
        } else if (status == 2) {
            BuyActivity.getBinding(buyActivity).viewModel.payOpen.set(false);
            BuyActivity.getBinding(buyActivity).viewModel.payClosed.set(true);
            BuyActivity.getBinding(buyActivity).viewModel.payOptionsShown.set(false);
        }
    }

    /**
     * Errors are ignored, so the button keeps whatever state it showed before.
     */
    @Override
    public void onMyError(VolleyError error) {
    }
}
