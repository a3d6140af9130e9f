package com.lb.recordIdentify.api;

/**
 * Every address of the app server, all under one BASE. BASE is the system property
 * "recordIdentify.server" when it is set (e.g. -DrecordIdentify.server=http://127.0.0.1:18765/),
 * otherwise http://127.0.0.1:18765/ on this machine. It is read once, when this class loads.
 */
public class ApiUrl {

    public static final String BASE = System.getProperty("recordIdentify.server", "http://127.0.0.1:18765/");

    // JSON POST (GET for GET_BGM_LIST); replies are {code, message, data}.
    public static String ad_list = BASE + "api/ad_list";
    public static String me = BASE + "api/me";
    public static String temp_login = BASE + "api/temp_login";
    public static String last_transfer = BASE + "api/last_transfer";
    public static String vip_level_list = BASE + "api/vip_level_list";
    public static String app_ali_config_new = BASE + "api/app_ali_config_new";
    public static String app_config_list = BASE + "api/app_config_list";
    public static String get_version_info = BASE + "api/get_version_info";
    public static String share = BASE + "api/share";
    public static String use_vip = BASE + "api/use_vip";
    public static String login = BASE + "api/login";
    public static String sendCode = BASE + "api/send_code";
    public static String BIND_PHONE = BASE + "api/bind_phone";
    public static String vip_transfer = BASE + "api/vip_transfer";
    public static String plan_info = BASE + "api/plan_info";
    public static String pay_button = BASE + "api/pay_button";
    public static String buy_vip_with_coupon = BASE + "api/buy_vip_with_coupon";
    public static String findOrder = BASE + "api/find_order";
    public static String transform_file = BASE + "api/transform_file";
    public static String wenan = BASE + "api/wenan";
    public static String wenan_type = BASE + "api/wenan_type";
    public static String GET_BGM_LIST = BASE + "api/bgm_list";

    // Web pages shown in H5Activity.
    public static String OPEN_VIP_URL = BASE + "h5/open_vip.html";
    public static String privacy = BASE + "h5/privacy.html";
    public static String terms = BASE + "h5/terms.html";
    public static String HELPER_CENTRE = BASE + "h5/helper_centre.html";
    public static String PROBLEMFEEDBACK = BASE + "h5/feedback.html";
    public static String logff = BASE + "h5/logoff.html";
    public static String userInfor = BASE + "h5/user_infor.html";
}
