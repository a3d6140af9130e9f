/*
 * Handles order-status replies for BuyActivity. orderType records which caller asked, and so
 * decides what a non-200 reply means. Non-200 replies branch by type and then return. A 200 reply
 * hides loading and, except for type 3, marks any used coupon, reports success and clears the
 * order id. It then goes either to device login or to the success page.
 */
package app.pay.callback2;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.pay.BuyActivity;
import com.lb.recordIdentify.app.pay.PaySuccessActivity;
import com.lb.recordIdentify.bean.OrderInfor;
import com.lb.recordIdentify.bean.response.PayBackResponse;

import org.json.JSONObject;

import app.network.JsonResponseCallback;
import app.util.UiHandler;

/**
 * 支付结果响应回调类 2
 * 功能：处理支付结果接口返回的订单信息
 * 流程：解析订单信息 → 根据回调类型执行后续操作（登录/跳转成功页/错误弹窗）
 */
public class PayResultCallback2 extends JsonResponseCallback {

    public final BuyActivity buyActivity;

    /**
     * Values 1 to 4 select the branch taken on a non-200 reply. Any other value just returns
     * there.
     */
    public final int orderType;

    public PayResultCallback2(BuyActivity buyActivity, int orderType) {
        super();
        this.buyActivity = buyActivity;
        this.orderType = orderType;
    }

    @Override
    public void onMyError(VolleyError error) {
        // This failure path runs for every orderType, including type 3 checks.
        buyActivity.dismissLoading();
        AppUtils.showLoadingResult(false, "订单异常");
        BuyActivity.setOrderId(buyActivity, null);
        BuyActivity.showContactServiceDialog(buyActivity);

    }

    @Override
    public void onMySuccess(JSONObject response) {
        PayBackResponse vipDoneRep = AppUtils.fromJson(response.toString(), PayBackResponse.class);
        if (vipDoneRep.getCode() != 200) {
            if (orderType == 1) {
                buyActivity.dismissLoading();
                BuyActivity.showPayConfirmDialog(buyActivity);
            } else if (orderType == 2) {
                // Only code 19004 is retried. Any other non-200 code on a type 2 query gives up:
                // it hides loading, clears the order id and asks the user to contact service.
                if (vipDoneRep.getCode() == 19004) {
                    // 5 秒后再次查询订单
                    UiHandler.postDelayed(BuyActivity.getQueryOrderRunnable(buyActivity), 5000L);
                } else {
                    AppUtils.showLoadingResult(false, "订单异常");
                    buyActivity.dismissLoading();
                    BuyActivity.setOrderId(buyActivity, null);
                    BuyActivity.showContactServiceDialog(buyActivity);
                }
            } else if (orderType == 3) {
                // 支付结果检查
                try {
                    OrderInfor orderInfol = vipDoneRep.getData().order;
                    // Type 3 reports the failed payment using the order's fields, with the price
                    // cast to long. Any exception from missing data is printed and swallowed.
                    BuyActivity.reportPayResult(buyActivity, orderInfol.pay_type, orderInfol.order_no, false, (long) orderInfol.order_price, orderInfol.vip_name);

                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (orderType == 4) {
                // Type 4 takes the same failure path as the other branches, but does not hide the
                // loading indicator.
                AppUtils.showLoadingResult(false, "订单异常");
                BuyActivity.setOrderId(buyActivity, null);
                BuyActivity.showContactServiceDialog(buyActivity);
            }
            return;
        }
        buyActivity.dismissLoading();
        // Type 3 only acts on failure. On success, hiding the loading indicator is all it does.
        if (orderType != 3) {
            if (BuyActivity.isUseCoupon(buyActivity)) {
                AppUtils.setCouponUsed(true);
            }
            OrderInfor orderInfo = vipDoneRep.getData().order;
            BuyActivity.reportPayResult(buyActivity, orderInfo.pay_type, orderInfo.order_no, true, (long) orderInfo.order_price, orderInfo.vip_name);
            // 重置订单号
            BuyActivity.setOrderId(buyActivity, null);
            if (UserNetHelper.getDeviceLogin()) {
                // In device-login mode, the raw response is kept on the activity and the user is
                // sent to login with request code 10001 instead of the success page.
                BuyActivity.setTradeNo(buyActivity, response.toString());
                LoginActivity.startWithDeviceUid(buyActivity, "buy_jumpt", IApplication.instance.getUserInfor().getId(), 10001);
            } else {
                PaySuccessActivity.start(buyActivity, BuyActivity.getFrom(buyActivity), response.toString());
                // The success page receives the full response string, and the purchase page then
                // closes itself.
                buyActivity.exitActivity();
            }
        }
    }

}
