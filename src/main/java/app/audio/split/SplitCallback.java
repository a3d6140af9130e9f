/*
 * Interface the split presenter uses to drive the screen, covering play icon, position and seek,
 * plus ProgressListener's split progress events.
 */
package app.audio.split;

import app.base.callback.ProgressListener;

public interface SplitCallback extends ProgressListener {
    
    void showProgress(int milliseconds);
    
    void updateProgress(int position, float percent);
    
    void setPlayIcon(int resId);
    
    void seekTo(long nearestMs);
    
    int getPosition();
    
}
