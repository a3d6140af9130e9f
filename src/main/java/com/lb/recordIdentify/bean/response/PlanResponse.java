package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.app.pay.plan.PlanBean;

/**
 * Reply of plan_info.
 */
public class PlanResponse extends BaseResponse<PlanBean> {
}
