package com.lb.recordIdentify.bean.baiduTransAsr;

import java.util.List;

/**
 * Reply of the long-text translation server: error_code 0 on success, the translation in
 * trans_result[0].dst, and src_tts, the address of the source text's audio, when asked for.
 */
public class TransAsrResponse {

    public int error_code;
    public List<TransResult> trans_result;
    public String src_tts;

    public static class TransResult {
        public String dst;
    }
}
