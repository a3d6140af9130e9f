package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.bean.TransformFileBean;

/**
 * Reply of transform_file.
 */
public class TransformFileResponse extends BaseResponse<TransformFileBean> {
}
