/*
 * Wraps an AsrEngine for speech recognition. It keeps a numeric status, reports that status and
 * the elapsed time to a RecogListener, and stops, cancels or releases the engine. The inherited
 * AsrMessageHandler calls back into these methods and reads the public fields. RecogTimeRunnable
 * reposts itself on that same handler for as long as recogStartTime is positive.
 */
package app.speech.asr;

import android.os.Handler;

import app.asr.listener2.RecogListener;

import app.pay.callback2.AppUtils;

import app.asr.engine.AsrEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音识别的封装
 */
public class AsrRecognizer extends AsrRecognizerBase implements AsrControl {

    public List<String> results = new ArrayList<>();
    public RecogListener listener;
    /**
     * Holds the wall-clock start of the current timing span and is 0 while timing is paused;
     * elapsedTime holds the sum of the spans already closed.
     */
    public long recogStartTime;
    public long elapsedTime;
    public int recogStatus;
    public boolean stopped;
    public int counter;
    public boolean firstStart;
    public boolean continuous;
    /**
     * 用来显示时间的逻辑
     */
    public Runnable timeRunnable = new RecogTimeRunnable(this);

    public AsrRecognizer(RecogListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 识别端结束
     */
    public void release() {
        //移除所有回调
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = null;
        //若在识别中，取消识别
        if (recognizer != null && recognizer.eventManager != null) {
            recognizer.cancel();
            // kwsLoaded and engineStarted are static on AsrEngine, so clearing them here affects
            // every user of that class, not only this recognizer.
            if (AsrEngine.kwsLoaded) {
                recognizer.eventManager.send("asr.kws.unload", null, null, 0, 0);
                AsrEngine.kwsLoaded = false;
            }
            recognizer.eventManager.unregisterListener(recognizer.eventListener);
            recognizer.eventManager = null;
            AsrEngine.engineStarted = false;
        }
        listener = null;
        //移除时间更新
        Handler timeHandler = handler;
        if (timeHandler != null) timeHandler.removeCallbacks(timeRunnable);
    }

    public void stopRecog() {
        log("stopRecog");
        stopTime();
        setRecogStatus(4);
        if (recognizer != null) {
            recognizer.stop();
        }
    }

    public void canelRecog() {
        log("canelRecog");
        setRecogStatus(5);
        if (recognizer != null) {
            recognizer.cancel();
        }
    }

    /**
     * 暂停计时
     */
    public final void stopTime() {
        if (recogStartTime > 0) {
            // Only the open span is added. For example, a span started at 10 000 ms and closed at
            // 12 500 ms adds 2 500. Zeroing recogStartTime afterwards stops a second call from
            // adding the span again and ends RecogTimeRunnable's repost loop.
            elapsedTime += System.currentTimeMillis() - recogStartTime;
        }
        recogStartTime = 0;
        handler.removeCallbacks(timeRunnable);
    }

    /**
     * 设置识别状态，6 为出错
     *
     * @param recogStatus recogStatus
     */
    public void setRecogStatus(int recogStatus) {
        this.recogStatus = recogStatus;
        if (recogStatus == 6) {
            AppUtils.showReplacingToast("语音识别出错");
            // stopRecog calls this method with status 4, so the listener is told 4 before it is
            // told 6.
            stopRecog();
        }
        if (listener != null)
            listener.recogStatus(recogStatus);
    }
}
