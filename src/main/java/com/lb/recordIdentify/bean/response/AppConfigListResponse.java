package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.api.AppImageConfig;

import java.util.List;

/**
 * Reply of app_config_list: banner, float-button and promotion images.
 */
public class AppConfigListResponse extends BaseResponse<List<AppImageConfig>> {
}
