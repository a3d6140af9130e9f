package app.audio.ffmpeg;

/**
 * onStart2 is called from FfmpegHandler.onStart; progress values are percents (0-100).
 */
public interface ConvertListener {

    void onProgressValue(int percent);

    void onMessage(String msg);

    void onError(String error);

    void onStart2();
}
