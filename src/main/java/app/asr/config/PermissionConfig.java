/*
 * Lists, in one public static array, the Android permissions speech recognition needs: recording
 * audio, reading network state, internet access and writing external storage.
 */
package app.asr.config;

import android.Manifest;

import app.audio.AudioFileUtils;

public class PermissionConfig {
    static {
        String pcmFile = AudioFileUtils.getPcmDir() + "/tempBaiduPcm.pcm";
    }

    public static final String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            //添加了的读写权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
}
