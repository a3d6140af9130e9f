package com.lb.recordIdentify.api;

import android.text.TextUtils;

import com.lb.recordIdentify.aliRecord.common.RecogConstants;
import com.lb.recordIdentify.aliRecord.config.AliFunConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The speech-service configs that the server handed out, keyed by feature type.
 */
public class AliAccountConfig {

    public static final Map<Integer, AliFunConfig> ALiConfig = new HashMap<>();

    /**
     * Puts the account of the given type (1 live recognition, 2 file transcription, 3 voice
     * translator) into RecogConstants; without one the keys stay.
     */
    public static void resetAliAppKeyAndAccessConfig(int type) {
        AliFunConfig config = ALiConfig.get(type);
        if (config == null) {
            return;
        }
        if (!TextUtils.isEmpty(config.getAccessKeyId()) && !TextUtils.isEmpty(config.getAccessKeySecret())) {
            RecogConstants.ALI_ACCESS_KEY_ID = config.getAccessKeyId();
            RecogConstants.ALI_ACCESS_KEY_SECRET = config.getAccessKeySecret();
        }
    }
}
