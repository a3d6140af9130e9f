/*
 * Links a MediaPlayerHelper to the split screen through SplitCallback. Player events (status,
 * position, completion, time updates) become icon and progress updates. Screen actions become
 * pause, preview and seek-then-play calls. The Disposable of the running split is stored here by
 * SplitProgressObserver, so onDestroy can cancel it together with releasing the player. After
 * onDestroy the callback is null, and later player events are ignored.
 */
package app.audio.split;

import app.base.model.BaseViewModel;
import app.audio.MediaPlayerHelper;

import com.lb.recordIdentify.web.R;

import io.reactivex.disposables.Disposable;

public class SplitPresenter extends BaseViewModel implements MediaPlayerHelper.PlayerListener {
    
    public MediaPlayerHelper audioPlayer;
    public SplitCallback callback;
    public Disposable disposable;
    public String filePath;
    
    public SplitPresenter(SplitCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onStatusChanged(int status) {
        // Status 2 gets the pause icon, while 0, 1, 3, 4 and 5 get the start icon; other values
        // leave the icon unchanged.
        if (0 == status || 1 == status) {
            if (this.callback != null) {
                this.callback.setPlayIcon(R.drawable.start_record_cp);
            }
        }
        else if (2 == status) {
            if (this.callback != null) {
                this.callback.setPlayIcon(R.drawable.pause_record_cp);
            }
        }
        else if (3 == status || 4 == status || 5 == status) {
            if (this.callback != null) {
                this.callback.setPlayIcon(R.drawable.start_record_cp);
            }
        }
    }
    
    @Override
    public void onVisualizerData(byte[] data) {
    }
    
    @Override
    public void onPositionChanged(long position) {
        if (this.callback != null) {
            // Percent is position over duration in float; for example, 15000 of 60000 gives 0.25.
            this.callback.updateProgress((int) position,
                                         (float) position / audioPlayer.duration);
        }
    }
    
    @Override
    public void onCompleted() {
        if (this.callback != null) {
            // On completion the bar is pinned to the full duration at 100%, whatever position was
            // last reported.
            this.callback.updateProgress(audioPlayer.duration, 1.0f);
        }
    }
    
    /**
     * 释放资源
     */
    public void onDestroy() {
        if (null != this.audioPlayer) {
            this.audioPlayer.release();
        }
        // Nulling the callback stops every later player event from reaching the screen.
        this.callback = null;
        disposeSubscription();
    }
    
    /**
     * Disposing only when not yet disposed makes repeated calls harmless.
     */
    public final void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    
    
    //播放的处理
    public void onPlaybackAction(int status, float percent) {
        // Action 1 pauses only when the player is in status 2; otherwise it does nothing.
        if (status == 1 && audioPlayer != null) {
            if (audioPlayer.status == 2) {
                audioPlayer.pause();
            }
        }
        else if (status == 2 && this.audioPlayer != null) {
            // Action 2 turns a fraction into milliseconds for preview; for example, percent 0.25
            // of a 60000 ms duration shows 15000.
            int progress = (int) (audioPlayer.duration * percent);
            if (this.callback != null) {
                this.callback.showProgress(progress);
            }
        }
        else if (status == 3 && this.audioPlayer != null) {
            if (this.callback != null) {
                // Action 3 seeks to the position the screen now reports, then starts playback from
                // there.
                int position = this.callback.getPosition();
                this.audioPlayer.seekTo(position);
                this.audioPlayer.startAudio();
            }
        }
    }
    
    @Override
    public void onTimeUpdate(long current) {
        if (this.callback != null) {
            // The screen first moves to the reported time; the position read back from it then
            // drives the player seek and the progress update.
            this.callback.seekTo(current);
        }
        if (this.callback != null) {
            int position = this.callback.getPosition();
            this.audioPlayer.seekTo(position);
            this.callback.updateProgress(position, (float) position / audioPlayer.duration);
        }
    }
}
