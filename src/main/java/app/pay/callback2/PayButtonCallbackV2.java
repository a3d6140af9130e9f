/*
 * Handles the pay-button status for BuyActivityV2's binding, in the same way as for BuyActivity.
 * After a non-null, code-200 reply, status 1 sets payOpen and clears payClosed. Status 2 clears
 * payOpen, sets payClosed and hides the payment options. Any other status changes nothing.
 */
package app.pay.callback2;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.app.pay.plan.PayButton;
import com.lb.recordIdentify.bean.response.PayButtonResponse;

import org.json.JSONObject;

import app.network.JsonResponseCallback;

public class PayButtonCallbackV2 extends JsonResponseCallback {

    public final BuyActivityV2 buyActivityV2;

    public PayButtonCallbackV2(BuyActivityV2 buyActivityV2) {
        super();
        this.buyActivityV2 = buyActivityV2;
    }

    @Override
    public void onMySuccess(JSONObject response) {
        // The JSON is converted to a string and parsed into PayButtonResponse. A null result means
        // the view model is not touched.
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
            BuyActivityV2.getBinding(buyActivityV2).viewModel.payOpen.set(true);
            BuyActivityV2.getBinding(buyActivityV2).viewModel.payClosed.set(false);
        } else if (status == 2) {
            BuyActivityV2.getBinding(buyActivityV2).viewModel.payOpen.set(false);
            BuyActivityV2.getBinding(buyActivityV2).viewModel.payClosed.set(true);
            BuyActivityV2.getBinding(buyActivityV2).viewModel.payOptionsShown.set(false);
        }
    }

    /**
     * Network errors are dropped, leaving the flags as they were.
     */
    @Override
    public void onMyError(VolleyError error) {
    }
}
