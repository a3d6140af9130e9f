package com.lb.recordIdentify.bean.response;

import app.dalnonex.model.MaterialItem;

import java.util.List;

/**
 * Reply of wenan: the copywriting texts of one category.
 */
public class MaterialListResponse extends BaseResponse<List<MaterialItem>> {
}
