package app.audio.ffmpeg;

/**
 * onStart2 is called from FfmpegHandler.onStart; progress values are in milliseconds.
 */
public interface ConvertListener {

    void onProgressValue(int milliseconds);

    void onMessage(String msg);

    void onError(String error);

    void onStart2();
}
