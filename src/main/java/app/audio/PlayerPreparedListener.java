/*
 * Runs when the MediaPlayer finishes preparing and stores its duration on the helper. When
 * needsPrepare is set, it clears the flag and only reports status 0 and the duration. Otherwise it
 * reports the duration, seeks back to the saved position, starts playback, sets status 2 and
 * starts the progress timer and the visualizer.
 */
package app.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerHelper helper;

    public PlayerPreparedListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    /**
     * 播放器准备好后的回调
     *
     * @param mp 播放控制器
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        this.helper.duration = mp.getDuration();

        if (this.helper.needsPrepare) {
            this.helper.needsPrepare = false;
            this.helper.status = 0;
            if (this.helper.mListener != null) {
                this.helper.mListener.onStatusChanged(0);
            }
            if (this.helper.mListener != null) {
                this.helper.mListener.onTimeUpdate(this.helper.duration);
            }
        } else {
            if (this.helper.mListener != null) {
                this.helper.mListener.onTimeUpdate(this.helper.duration);
            }

            if (this.helper.position != 0) {
                this.helper.mediaPlayer.seekTo((int) this.helper.position);
            }

            // When speed is supported, setPlaybackParams with a non-zero speed also starts
            // playback, which is why start() is called only in the other branch.
            if (this.helper.supportsPlaybackSpeed()) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(this.helper.speed));
            } else {
                // 播放器准备好了，开始播放
                mp.start();
            }
            this.helper.setStatus(2); // 更新播放状态设置为正在播放
            this.helper.startProgressTimer(); // 启动定时器
            if (this.helper.visualizerEnabled && this.helper.visualizer != null) {
                this.helper.visualizer.setEnabled(true);
            }
        }
    }

}
