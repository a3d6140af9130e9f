package com.lb.recordIdentify.api;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;

/**
 * Images and flags from the server's app configuration (app_config_list, ad_list). The paths
 * live in memory; the two "already launched once" ad marks are kept in preferences.
 */
public class AppConfig {

    public static String BuoyPath;
    public static String VIPImagePath;
    public static String mBannerPathJson;
    public static String mThirdBannerPath;
    public static String mThirdPromotionPath;

    public static boolean getOpenFirstAD() {
        return AppUtils.getBoolean(IApplication.instance, "openFirstAD");
    }

    public static void setOpenFirstAD(boolean openFirstAD) {
        AppUtils.putBoolean(IApplication.instance, "openFirstAD", openFirstAD);
    }

    public static boolean getOpenFirstBannerAD() {
        return AppUtils.getBoolean(IApplication.instance, "openFirstBannerAD");
    }

    public static void setOpenFirstBannerAD(boolean openFirstBannerAD) {
        AppUtils.putBoolean(IApplication.instance, "openFirstBannerAD", openFirstBannerAD);
    }
}
