package com.lb.recordIdentify.bean;

/**
 * The newest version as get_version_info reports it (stored in pref appVersionInfor).
 */
public class AppVersion {
    public int version_code;
    public String version_name;
    public String content;
    public int is_force;

    public int getVersion_code() {
        return version_code;
    }
}
