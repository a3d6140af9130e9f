/*
 * Single callback that takes a progress value as the int pc.
 */
package app.ui.progress;

public interface ProgressListener {
    void onProgress(int pc);
}
