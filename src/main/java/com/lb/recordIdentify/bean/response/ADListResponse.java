package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.app.ad.ADEntity;

import java.util.List;

/**
 * Reply of ad_list: the ad slots and whether each is on.
 */
public class ADListResponse extends BaseResponse<List<ADEntity>> {
}
