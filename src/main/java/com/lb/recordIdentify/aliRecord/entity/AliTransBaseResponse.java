package com.lb.recordIdentify.aliRecord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the machine translation server: Code "200" on success, the translation in
 * Data.Translated.
 */
public class AliTransBaseResponse {

    @SerializedName("Code")
    public String code;
    @SerializedName("Data")
    public TransData data;

    public String getCode() {
        return code;
    }

    public TransData getData() {
        return data;
    }

    public static class TransData {
        @SerializedName("Translated")
        public String translated;

        public String getTranslated() {
            return translated;
        }
    }
}
