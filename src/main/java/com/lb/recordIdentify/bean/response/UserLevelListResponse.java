package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.api.UserLevelConfig;

import java.util.List;

/**
 * Reply of vip_level_list: the VIP level table.
 */
public class UserLevelListResponse extends BaseResponse<List<UserLevelConfig>> {
}
