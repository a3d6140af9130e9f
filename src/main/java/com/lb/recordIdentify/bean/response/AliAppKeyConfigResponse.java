package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.aliRecord.config.AliFunConfig;

import java.util.List;

/**
 * Reply of app_ali_config_new: one speech-service config per type.
 */
public class AliAppKeyConfigResponse extends BaseResponse<List<AliFunConfig>> {
}
