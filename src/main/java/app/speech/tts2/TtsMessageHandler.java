/*
 * Runs TtsHelper's init and release on the helper's HandlerThread. Message 10 initialises and
 * queues 11 if init fails; message 11 stops, releases and clears the synthesizer.
 */
package app.speech.tts2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TtsMessageHandler extends Handler {
    public final TtsHelper helper;

    public TtsMessageHandler(TtsHelper helper, Looper looper) {
        super(looper);
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 初始化
            case 10: {
                helper.log("初始化线程：开始初始化");
                boolean initSynthesizer = helper.initSynthesizer();
                helper.log("初始化线程结果：" + initSynthesizer);
                if (!initSynthesizer) {
                    // A failed init still leaves a synthesizer instance assigned, so queuing a
                    // release stops it and clears the reference.
                    helper.sendWhat(11);
                }
                break;
            }
            // 释放
            case 11: {
                helper.log("初始化线程：释放资源");
                // Exceptions from stop or release are only printed, so execution still reaches the
                // line that clears the reference.
                try {
                    if (helper.synthesizer != null) {
                        helper.synthesizer.stop();
                        helper.synthesizer.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.synthesizer = null;
                // 低版本没有quitSafely，直接退出
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    getLooper().quit();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
