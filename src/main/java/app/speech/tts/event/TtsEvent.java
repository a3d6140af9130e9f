/*
 * Carries one synthesis event over EventBus, from the synthesis callbacks and the init thread to
 * TtsHelper, which dispatches on type.
 */
package app.speech.tts.event;

public class TtsEvent {
    /**
     * 合成事件类型<br>
     * 20 初始化成功，21 文件创建失败，22 文件创建成功，23 文件保存异常，
     * 24 文件保存成功，25 初始化失败，26 合成进度
     */
    public int type;
    /**
     * 合成进度
     */
    public int progress;
    /**
     * 合成的序列号
     */
    public String utteranceId;

    public TtsEvent(int type) {
        this.type = type;
    }

    /**
     * For type 25, TtsHelper passes the error text in the utteranceId field instead of a sequence
     * number.
     */
    public TtsEvent(int type, String utteranceId) {
        this.type = type;
        this.utteranceId = utteranceId;
    }

    public TtsEvent(int type, int progress, String utteranceId) {
        this.type = type;
        this.progress = progress;
        this.utteranceId = utteranceId;
    }
}
