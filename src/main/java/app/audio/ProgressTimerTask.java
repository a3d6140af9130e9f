/*
 * Timer task that sends the MediaPlayer's current position to the helper's listener on each run.
 * When no listener is set, a tick does nothing.
 */
package app.audio;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
    public final MediaPlayerHelper helper;

    public ProgressTimerTask(final MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (this.helper.mListener != null) {
            this.helper.mListener.onPositionChanged(this.helper.mediaPlayer.getCurrentPosition());
        }
    }
}
