package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.bean.PayBack;

/**
 * Reply of findOrder: 200 with the order when paid, 19004 while pending.
 */
public class PayBackResponse extends BaseResponse<PayBack> {
}
