package com.lb.recordIdentify.aliRecord;

/**
 * What AliRecognizerV2Manager reports: recorded audio, elapsed time, volume, status codes of
 * AliSpeechTranscriberCallbackHandler, a failed initialisation and the final and interim text.
 */
public interface AliRecognizerHelperListener {
    boolean isHasePermission(String[] permissions);

    void recogData(byte[] bytes);

    void recogTime(long msgTime);

    void recogVolume(int volume);

    void recogStatus(int status);

    void initRecogFaile();

    void recogFinalResult(String result);

    void recogTempResult(String result);
}
