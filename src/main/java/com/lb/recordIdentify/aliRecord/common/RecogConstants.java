package com.lb.recordIdentify.aliRecord.common;

/**
 * Access key of the speech and translation account. AliAccountConfig replaces it with the one the
 * server hands out for the current function.
 */
public class RecogConstants {
    public static String ALI_ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    public static String ALI_ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
}
