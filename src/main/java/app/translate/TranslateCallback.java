package app.translate;

/**
 * 阿里云 文本翻译 回调
 */
public interface TranslateCallback {
    void onFailed();
}
