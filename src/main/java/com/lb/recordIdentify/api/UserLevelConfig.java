package com.lb.recordIdentify.api;

/**
 * One row of the VIP level table (vip_level_list).
 */
public class UserLevelConfig {

    public int level;

    public int getLevel() {
        return level;
    }
}
