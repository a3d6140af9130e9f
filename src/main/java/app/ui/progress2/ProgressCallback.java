/*
 * Progress callback with current, total and minimum values plus a message.
 */
package app.ui.progress2;

public interface ProgressCallback {
    void onProgress(int current, int total, int min, String message);
}
