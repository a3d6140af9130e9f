/*
 * Measures audio durations one file at a time. When the player for the first pending path is
 * prepared, its duration is stored by path, the player is released, the path is removed, and the
 * fragment is called again with the rest. An error runs the same steps without storing a duration,
 * so one bad file does not stop the chain. filePath must be the first item of pendingPaths.
 */
package app.audio.list;

import android.media.MediaPlayer;

import java.util.List;

public class DurationPreparedListener implements MediaPlayer.OnPreparedListener {

    private final AudioSourceFragment fragment;

    private final String filePath;

    private final MediaPlayer player;
    private final List pendingPaths;

    public DurationPreparedListener(AudioSourceFragment audioSourceFragment, String str, MediaPlayer mediaPlayer, List list) {
        this.fragment = audioSourceFragment;
        this.filePath = str;
        this.player = mediaPlayer;
        this.pendingPaths = list;
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                player.release();
                pendingPaths.remove(0);
                AudioSourceFragment.callPlayPaths(fragment, pendingPaths);
                // Returning true marks the error as handled, so MediaPlayer does not also call its
                // completion listener.
                return true;
            }
        });
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int duration = mp.getDuration();
        AudioSourceFragment.getDurations(fragment).put(filePath, duration);
        //销毁播放器
        player.release();

        //移除列表第一个元素
        pendingPaths.remove(0);
        //处理剩余的音频
        AudioSourceFragment.callPlayPaths(fragment, pendingPaths);
    }
}
