/*
 * When playback ends, marks the helper finished (status 3), cancels its progress timer and
 * disables the visualizer if one is enabled. Only after that does it call the listener's
 * onCompleted, so the listener sees the final status.
 */
package app.audio;

import android.media.MediaPlayer;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerHelper helper;

    public PlayerCompletionListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    /**
     * 播放结束回调
     *
     * @param mp 播放控制器
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        this.helper.log("音频播放完成");
        this.helper.setStatus(3);  // 更新播放状态为播放结束
        this.helper.cancelProgressTimer();  //取消定时器
        if (this.helper.visualizerEnabled && this.helper.visualizer != null) {
            this.helper.visualizer.setEnabled(false);
        }
        if (this.helper.mListener != null) {
            this.helper.mListener.onCompleted();
        }
    }

}
