package app.audio.split.ui;

/**
 * 切割回调
 */
public interface SplitCallback {
    /**
     * 开始之前
     */
    void onSplitStart();

    /**
     * 进度
     */
    void onSplitProgress(float value);

    /**
     * 结束
     */
    void onSplitEnd();
}
