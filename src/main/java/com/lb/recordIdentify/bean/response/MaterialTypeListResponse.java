package com.lb.recordIdentify.bean.response;

import java.util.Map;

/**
 * Reply of wenan_type: the copywriting categories, id to name, in the server's order.
 */
public class MaterialTypeListResponse extends BaseResponse<Map<String, String>> {
}
