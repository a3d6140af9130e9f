/*
 * Wraps one Android MediaPlayer for playing audio from a string data source, keeping its own
 * status code, position and speed and reporting status changes to a PlayerListener. setDataSource
 * and prepareMediaPlayer reset the player and prepare it asynchronously. startAudio, pause and
 * stop move between the STATUS_ constants, and seekTo, fastForward and rewind move the position.
 * On API 24 and above, playback starts and pauses by setting the PlaybackParams speed rather than
 * calling start and pause. While playing, a 100 ms progress task runs on a shared Timer, and an
 * optional Visualizer on the player's audio session is switched on and off with it.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerHelper {

    /**
     * Declares no methods; an instance is only held in the callback field.
     */
    public static interface PlayerHook {

    }

    public interface PlayerListener {
        
        /**
         * Called from setStatus with the new STATUS_ value, on whichever thread changed the
         * status.
         */
        public void onStatusChanged(int status) ;

        public void onPositionChanged(long currentPosition) ;

        public void onCompleted() ;

        public void onTimeUpdate(long bufferingProgress) ;


        public void onVisualizerData(byte[] data);

    }



    /**
     * Starts at -1, the value of STATUS_INITIALIZED, so startAudio and stop do nothing until the
     * player reaches another state.
     */
    public int status = -1 ;


    public MediaPlayer mediaPlayer;
    public PlayerListener mListener;
    public String dataSource;
    public boolean needsPrepare;
    public PlayerHook callback;

    /**
     * The speed that startAudio passes to PlaybackParams, where 1 is normal rate; only setSpeed2
     * changes it.
     */
    public float speed = 1.f;

    /**
     * Set true when the player is first created; toggleMute applies it to STREAM_MUSIC and then
     * flips it.
     */
    public boolean muted;

    /**
     * Does nothing if the speed is unchanged or the API is below 24. While started, the new speed
     * is applied at once and stored unless it is 0, which pauses playback through PlaybackParams.
     * In any other status it is only stored: for example, setSpeed2(2f) while paused leaves
     * playback paused, and the next startAudio resumes at 2x.
     */
    public void setSpeed2(float speed) {
        if (this.speed != speed) {
            log("倍速改变："+speed);

            if (supportsPlaybackSpeed()) {
                if (status == STATUS_STARTED) {
                    PlaybackParams params = new PlaybackParams();
                    params.setSpeed(speed);
                    mediaPlayer.setPlaybackParams(params);

                    if (speed != 0.0f) {
                        this.speed = speed;
                    }
                } else {
                    this.speed = speed;
                }
            }
        }
    }

    /**
     * True from API 24; on those versions startAudio and pause use PlaybackParams instead of
     * MediaPlayer.start and pause.
     */
    public boolean supportsPlaybackSpeed() {
        return (Build.VERSION.SDK_INT > 23);
    }

    /**
     * Mutes or unmutes the whole music stream through AudioManager using the flag as it stood
     * before the call, then flips the flag and returns the flipped value.
     */
    public boolean toggleMute() {
        if (muted) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }

        muted = !muted;

        return muted;
    }


    /**
     * Lower bound for rewind; 0 means there is no bound other than position 0.
     */
    public long minPosition ;


    /**
     * Attached to the player on each prepare when it is not null.
     */
    public Surface surface ;



    /**
     * 停止播放音频
     */
    public void stop() {
        log("停止播放音频");

        if (status == -1)   return;
        if (mediaPlayer == null)    return;

        mediaPlayer.stop();

        // STATUS_COMPLETE sends the next startAudio into its else branch, which prepares the
        // source again, because a stopped MediaPlayer must be prepared before it can play.
        setStatus(STATUS_COMPLETE);

        cancelProgressTimer();

        position = 0 ;

        if (visualizerEnabled) {
            if (visualizer != null) {
                visualizer.setEnabled(false);
            }
        }
    }

    /**
     * 音频播放快进
     */
    public void fastForward() {


        log("播放音频快进");

        if (status != STATUS_STARTED && status != STATUS_PAUSED)    return;
        if (mediaPlayer == null)    return;

        // Seeks 15 s past the player's current position, clamped to duration: at 50,000 ms on a
        // 60,000 ms track, the target 65,000 becomes 60,000.
        int seekPosition = mediaPlayer.getCurrentPosition();
        seekPosition += 15000 ;

        if (seekPosition > duration) {
            seekPosition = duration;
        }

        // MediaPlayer.seekTo is asynchronous, so position is set to the target here rather than
        // read back from the player.
        position = seekPosition ;
        mediaPlayer.seekTo(seekPosition);

    }

    /**
     * 音频播放后退
     */
    public void rewind() {


        log("音频播放后退");

        if (status != STATUS_STARTED && status != STATUS_PAUSED)    return;
        if (mediaPlayer == null)    return;

        // Seeks 15 s back. A non-zero minPosition acts as a floor: at 20,000 ms with minPosition
        // 10,000, the target 5,000 becomes 10,000. With minPosition 0, only the clamp at 0
        // applies.
        int seekPosition = mediaPlayer.getCurrentPosition();
        seekPosition -= 15000 ;

        if (seekPosition < minPosition && minPosition != 0) {
            seekPosition = (int) minPosition;
        }

        if (seekPosition < 0) {
            seekPosition = 0;
        }

        position = seekPosition ;
        mediaPlayer.seekTo(seekPosition);
    }

    /**
     * 开始播放音频
     */
    public void startAudio() {
        // Returns if already playing or if nothing has been prepared yet.
        if (status == STATUS_STARTED || status == -1)   return;

        // From paused or prepared, playback resumes in place; any other status, such as complete
        // after stop, goes to the else branch and prepares the source again.
        if (status == STATUS_PAUSED || status == STATUS_PREPARED) {
            if (supportsPlaybackSpeed()) {
                // 倍速为1时先切换到1.5倍速，再设回当前倍速
                if (speed == 1) {
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(1.5f));
                }
                // On API 24 and above, a non-zero speed passed to setPlaybackParams starts a
                // prepared or paused player, so start() is not called on this path.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } else {
                mediaPlayer.start();
            }

            setStatus(STATUS_STARTED);

            // Each start builds a new progress task; pause, stop and release cancel it.
            startProgressTimer();

            if (visualizerEnabled) {
                if (visualizer != null) {
                    visualizer.setEnabled(true);
                }
            }
        } else {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                prepareMediaPlayer();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        log("暂停播放音频");

        if (status != STATUS_STARTED)   return;
        if (mediaPlayer == null)    return;

        if (supportsPlaybackSpeed()) {
            // On API 24 and above, a speed of 0 pauses the player, mirroring how startAudio
            // resumes through PlaybackParams.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(0f));
        } else {
            mediaPlayer.pause();
        }

        setStatus(STATUS_PAUSED);

        cancelProgressTimer();

        if (visualizerEnabled) {
            if (visualizer != null) {
                visualizer.setEnabled(false);
            }
        }
    }


    /**
     * Ignores a source equal to the current one, and TextUtils.equals treats two nulls as equal;
     * otherwise it resets the position and prepares at once.
     */
    public void setDataSource(String dataSource) {
        if (TextUtils.equals(dataSource, this.dataSource)) {
            return;
        }

        this.dataSource = dataSource;
        needsPrepare = true;
        position = 0;
        prepareMediaPlayer();
    }

    /**
     * Creates the player and attaches its listeners only on first use. Every call then resets the
     * player, dropping any earlier source and playback, and prepares dataSource asynchronously.
     * Failures while setting the source or preparing are logged, not thrown.
     */
    public final void prepareMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnTimedTextListener(timedTextListener);
            mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

            // The visualizer is bound to this player's audio session, so it is rebuilt whenever a
            // new player is created. It captures at the largest capture size and the highest rate,
            // delivering FFT data only, because the waveform flag is false and the FFT flag is
            // true.
            if (visualizerEnabled) {
                if (visualizer != null) {
                    visualizer.release();
                    visualizer = null;
                }

                try {
                    visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
                    visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                    visualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate(), false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            muted=true;
        }

        if (mediaPlayer != null) {
            // reset puts the player in its idle state, the only state in which setDataSource is
            // accepted.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if(surface!=null)mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            log("资源初始化异常");
        }
    }

    /**
     * Status values stored in status; the numbers are not in playback order, so compare them only
     * for equality.
     */
    public static final int STATUS_INITIALIZED = -1 ;
    public static final int STATUS_PREPARED = 0 ;
    public static final int STATUS_STARTED = 2 ;
    public static final int STATUS_PAUSED = 1 ;
    public static final int STATUS_COMPLETE = 5 ;

    public final void setStatus(final int status) {
        this.status = status ;
        if(mListener!=null) mListener.onStatusChanged(status) ;
    }


    /**
     * One Timer per helper, created in the initializer; release cancels it and sets it to null.
     */
    public Timer timer ;
    public int duration ;
    /**
     * Volatile so that writes made here are visible to other threads, such as the Timer's
     * background thread that runs progress tasks.
     */
    public volatile long position ;

    public TimerTask progressTask ;


    /**
     * A cancelled TimerTask cannot be scheduled again, which is why startProgressTimer builds a
     * fresh task each time; the Timer itself stays usable.
     */
    public final void cancelProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
        }

        progressTask = null;
    }

    /**
     * Runs ProgressTimerTask at once and then every 100 ms on the Timer's own thread. It needs
     * timer to be non-null, so it works only before release.
     */
    public final void startProgressTimer() {
        this.progressTask = new ProgressTimerTask(this);
        timer.schedule(progressTask,0, 100) ;
    }

    public final void log(final String msg) {
        AppUtils.log("MediaPlayerHelper",msg);
    }


    /**
     * Ignores positions outside 0 to duration and calls made with no player. From STATUS_PREPARED
     * it starts and then pauses playback around the seek, leaving the player paused rather than
     * prepared. The player seek runs only on API 26 and above; on lower versions only the stored
     * position changes.
     */
    public void seekTo(int position) {
        if ( position < 0 || position > duration) return;

        if (mediaPlayer == null)   return;

        this.position = position;

        boolean isPaused = false;
        if (status == STATUS_PREPARED) {
            isPaused = true;
            startAudio();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST | MediaPlayer.SEEK_NEXT_SYNC);
        }

        if (isPaused) {
            pause();
        }

    }



    /**
     * Clears the listener first so that no callbacks reach it during teardown. Status returns to
     * STATUS_INITIALIZED directly, without a notification.
     */
    public void release() {
        mListener = null ;

        if(mediaPlayer!=null) {
            mediaPlayer.reset() ;
        }

    	if(mediaPlayer!=null) {
            mediaPlayer.release() ;
        }
        
        mediaPlayer = null ;

        status = STATUS_INITIALIZED ;

        cancelProgressTimer();

        if (timer != null) {
            timer.cancel();
        }
        timer = null;

        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
        }
    }

    /***********************************音频Byte流相关属性***************************************************/
    public boolean visualizerEnabled;
    public Visualizer visualizer;
    /**
     * Receives the visualizer's captured data; it is created along with the helper.
     */
    public Visualizer.OnDataCaptureListener captureListener = new VisualizerListener(this);
    /***********************************音频Byte流相关属性 end***************************************************/

    public MediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    public MediaPlayer.OnErrorListener errorListener ;
    public MediaPlayer.OnCompletionListener completionListener;
    public MediaPlayer.OnPreparedListener preparedListener ;
    public MediaPlayer.OnTimedTextListener timedTextListener;
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener;
    public final AudioManager audioManager;

    {
        // Each listener object is given this helper, and prepareMediaPlayer attaches all of them
        // to every new MediaPlayer.
        videoSizeListener=new VideoSizeListener(this);
        errorListener = new PlayerErrorListener(this) ;
        completionListener = new PlayerCompletionListener(this);
        preparedListener = new PlayerPreparedListener(this) ;
        timedTextListener = new TimedTextListener(this);
        seekCompleteListener = new SeekCompleteListener(this) ;
        timer=new Timer() ;
        // Reads the application's static instance, so that instance must exist before any helper
        // is constructed.
        audioManager=(AudioManager) IApplication.instance.getSystemService(Context.AUDIO_SERVICE);
    }
    
}
