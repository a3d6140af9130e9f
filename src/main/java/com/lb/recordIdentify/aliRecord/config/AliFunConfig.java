package com.lb.recordIdentify.aliRecord.config;

/**
 * The speech-service config of one feature type, from app_ali_config_new.
 */
public class AliFunConfig {

    public Integer type;
    public String accessKeyId;
    public String accessKeySecret;

    public Integer getType() {
        return type;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
