package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.app.pay.plan.PayButton;

/**
 * Reply of pay_button.
 */
public class PayButtonResponse extends BaseResponse<PayButton> {
}
