/*
 * Turns recognition messages into calls on the owning AsrRecognizer. Partial text, final text and
 * volume go to its listener, a recording error sets status 6, and message 7 ends a long-speech
 * session according to the current status. The owner is held weakly, so a message that arrives
 * after the owner has been collected is dropped.
 */
package app.speech.asr;

import android.os.Handler;
import android.os.Message;

import app.pay.callback2.AppUtils;

import java.lang.ref.WeakReference;

/**
 * 异步的消息
 */
public class AsrMessageHandler extends Handler {
    public WeakReference<AsrRecognizerBase> ownerRef;

    /**
     * The no-argument super() binds this handler to the Looper of the thread that constructs it,
     * so every case below runs on that thread.
     */
    public AsrMessageHandler(WeakReference<AsrRecognizerBase> ownerRef) {
        super();
        this.ownerRef = ownerRef;
    }

    @Override
    public void handleMessage(Message msg) {
        AsrRecognizerBase owner = ownerRef.get();
        if (owner == null) return;
        // The cast requires the owner to be an AsrRecognizer; any other AsrRecognizerBase subclass
        // would throw ClassCastException here.
        AsrRecognizer recognizer = (AsrRecognizer) owner;
        switch ((msg.what)) {
            case 10002: {
                if (recognizer.listener != null) {
                    recognizer.listener.recogFinalResult((String) msg.obj);
                }
                break;
            }
            case 10001: {
                if (recognizer.listener != null) {
                    recognizer.listener.recogTempResult((String) msg.obj);
                }
                break;
            }
            case 10003: {
                if (recognizer.listener != null)
                    recognizer.listener.recogVolume((Integer) msg.obj);
                break;

            }
            case 10004: {
                recognizer.log("录音错误");
                // Through setRecogStatus, status 6 also shows a toast and calls stopRecog.
                recognizer.setRecogStatus(6);
                break;
            }
            case 7: {
                recognizer.log("长语音结束 7");
                // stopRecog sets status 4, so a stopped session is cancelled here, which sets
                // status 5. Status 8 becomes 7, and any other status is left unchanged.
                if (recognizer.recogStatus == 4) {
                    recognizer.canelRecog();
                } else if (recognizer.recogStatus == 8) {
                    recognizer.setRecogStatus(7);
                }
                break;
            }
            case 6: {
                recognizer.log("一句话结束 6");
                break;
            }
            default: {
                String info = "";
                if (msg.obj != null) info = msg.obj.toString();
                AppUtils.log("语音识别handler回调：" + msg.what + "  " + info);
                break;
            }
        }
    }
}
