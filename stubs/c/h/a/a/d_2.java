// Stands in for the FFmpegAndroid wrapper's execute callback (FFmpegExecuteResponseHandler),
// here under the shrunk name the code imports. Every method is called on the main thread.
package c.h.a.a;

public interface d_2 {

    void onStart();

    /** One line of ffmpeg's stderr. */
    void onProgress(String line);

    /** ffmpeg exited with 0; out is its stderr text. */
    void onSuccess(String out);

    /** ffmpeg exited otherwise or could not start; out is its stderr text or the error. */
    void onFailure(String out);

    void onFinish();
}
