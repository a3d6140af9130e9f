/*
 * Reports start, integer percent progress, and then a success flag with a result string.
 */
package app.base.callback;

public interface ProgressListener {

    void onStarted();

    void onProgress(int percent);

    void onFinished(boolean isSuccessful, String result);
}
