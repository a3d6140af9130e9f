/*
 * Logs each timed-text event through the helper, writing null when the event carries no text
 * object; nothing else is changed.
 */
package app.audio;

import android.media.MediaPlayer;
import android.media.TimedText;

public class TimedTextListener implements MediaPlayer.OnTimedTextListener {
    public final MediaPlayerHelper helper;

    public TimedTextListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onTimedText(MediaPlayer mp, TimedText text) {
        this.helper.log("计时器任务回调=" + (text == null ? null : text.getText()));
    }
}
