package app.audio;

import android.media.MediaPlayer;

public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayerHelper helper;

    public PlayerErrorListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    /**
     * Called to indicate an error.
     *
     * @param mp    The MediaPlayer the error pertains to
     * @param what  播放失败原因
     * @param extra an extra code, specific to the error. Typically
     *              implementation dependent.
     * @return True if the method handled the error, false if it didn't.
     * Returning false, or not having an OnErrorListener at all, will
     * cause the OnCompletionListener to be called.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Because false is returned, PlayerCompletionListener, if registered, runs afterwards and
        // sets status 3 over 4.
        this.helper.log("播放异常");
        this.helper.setStatus(4); // 播放出错
        this.helper.stop();
        return false;
    }
}
