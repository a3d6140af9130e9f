/*
 * Base class for speech recognition listeners: every engine event has an empty default except
 * onAudioData, which each concrete subclass must implement, so a subclass overrides only the
 * events it needs. The public status field is shared state that subclasses and the event adapter
 * both write to record the recognizer's current phase.
 */
package app.asr.event;

import app.asr.result.RecogResult;

public abstract class RecogCallbacks {
    /**
     * Starts at 2, the same value MessageRecogListener sets when the engine goes idle.
     */
    public int status = 2;
    /**
     * 引擎已加载
     */
    public void onLoaded() {
    }

    /**
     * 引擎已卸载
     */
    public void onUnloaded() {
    }

    /**
     * 引擎就绪，可以开始说话
     */
    public void onReady() {
    }

    /**
     * 检测到用户说话
     */
    public void onSpeechDetected() {
    }

    /**
     * 检测到用户开始说话
     */
    public void onSpeechStart() {
    }

    /**
     * 实时识别结果
     */
    public void onPartialResult(String[] results, RecogResult recogResult) {
    }

    /**
     * 最终识别结果
     */
    public void onFinalResult(String[] results, RecogResult recogResult) {
    }

    /**
     * 长语音识别结束
     */
    public void onLongSpeechEnd() {
    }

    /**
     * 识别过程中的音量回调
     *
     * @param volume 音量百分比
     * @param rms    音强
     */
    public void onVolume(int volume, int rms) {
    }

    /**
     * 识别过程中的数据回调
     *
     * @param data   录音原始数据
     */
    public abstract void onAudioData(byte[] data, int offset, int length);

    /**
     * 识别一段话结束
     */
    public void onSegmentEnd(RecogResult recogResult) {
    }

    /**
     * 引擎空闲
     */
    public void onIdle() {
    }

    /**
     * 识别错误
     */
    public void onError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
    }
}
