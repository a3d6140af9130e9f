/*
 * Holds the state that recognizers share: the engine, the permission list, flags and a message
 * handler. The handler refers back to this object only through a WeakReference, so pending
 * messages do not keep the object alive.
 */
package app.speech.asr;

import android.text.TextUtils;
import android.util.Log;

import app.asr.config.PermissionConfig;

import app.asr.engine.AsrEngine;

import java.lang.ref.WeakReference;

public abstract class AsrRecognizerBase {
    /**
     * 识别的权限
     */
    public String[] permission = PermissionConfig.permissions;
    public AsrEngine recognizer;
    public int timeoutMs = 800;
    public boolean recording = false;
    public boolean busy = false;
    //返回handler
    public AsrMessageHandler handler = new AsrMessageHandler(new WeakReference<>(this));

    public void log(String info) {
        // TextUtils.isEmpty treats null as empty, so neither null nor "" is logged.
        if (!TextUtils.isEmpty(info))
            Log.d("AppBaiduAudioRecog", info);
    }
}
