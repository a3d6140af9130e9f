/*
 * Only logs through the helper when a seek completes; it changes no player state and calls no
 * listener.
 */
package app.audio;

import android.media.MediaPlayer;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final MediaPlayerHelper helper;

    public SeekCompleteListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    /**
     * 拖动进度条结束回调
     *
     * @param mp 播放控制器
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        this.helper.log("进度波动完成回调");
    }
}
