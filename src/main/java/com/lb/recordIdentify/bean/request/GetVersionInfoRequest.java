package com.lb.recordIdentify.bean.request;

/**
 * Body of get_version_info; the server answers with the newest version.
 */
public class GetVersionInfoRequest {
}
