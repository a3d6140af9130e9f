/*
 * Plays the audio entry passed as JSON in the host activity's intent extras and keeps a
 * CutPlayerModel in step with it. Position ticks update the model, stop and rewind at the range
 * end, and are forwarded to the listener. The duration callback seeds the range defaults and the
 * seek bar. CutSaveCallback sets and clears the shared cutting flag while a save runs.
 */
package app.cut.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.audio.AudioFileUtils;
import app.audio.MediaPlayerHelper;
import app.cut.action.CutProgressListener;
import app.cut.model.CutPlayerModel;
import app.databinding.CutBaseBinding;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;

public class CutPlayerViewModel implements
        MediaPlayerHelper.PlayerListener
{
    public CutBaseBinding binding;
    public Activity activity;
    public AudioFileEntity audioEntity;

    public CutPlayerModel model;
    public MediaPlayerHelper player;

    //录制
    public boolean isRecord;
    //音频后缀
    public String fileType;
    public int count;
    //裁剪中
    public boolean cutting;
    //拖动前的播放状态
    public int playStatus;

    public CutProgressListener listener;

    public CutPlayerViewModel(CutBaseBinding binding, CutPlayerModel model, CutProgressListener listener) {
        this.binding = binding;
        this.model = model;
        this.listener = listener;
        // The cast requires the listener to be an Activity, and that activity's intent supplies
        // the entry.
        activity = (Activity) listener;

        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            String audioEntityStr = extras.getString("audioEntity");
            // The entry is a JSON string stored under "audioEntity". isRecord is false when its
            // key is absent.
            audioEntity = AppUtils.fromJson(audioEntityStr,  AudioFileEntity.class);
            isRecord = extras.getBoolean("isRecord");

            if (audioEntity != null) {
                // A loaded entry resets the position to 0, shows its stored path as the name, sets
                // the speed label to "1X", and keeps the file extension with its dot, so "a/b.m4a"
                // gives ".m4a".
                this.model.position.set(0);
                this.model.getName().set(audioEntity.getFilePath());
                this.model.speedText.set("1X");

                //后缀
                fileType = audioEntity.getFilePath().substring(audioEntity.getFilePath().lastIndexOf('.'));
            }
        }

        //播放器初始化
        player = new MediaPlayerHelper();
        player.visualizerEnabled = false;
        player.mListener = this;

        String filePath = AudioFileUtils.getAudioDir() +"/" + this.audioEntity.getFilePath();
        player.setDataSource(filePath);
    }

    @Override
    public void onStatusChanged(int status) {
        switch (status) {
            case 0:
                if (model != null) {
                    model.playIcon.set(R.drawable.start_record_cp);
                }
                break;
            case 1: {
                if (model != null) {
                    model.playIcon.set(R.drawable.start_record_cp);
                }
                break;
            }
            case 2: {
                if (model != null) {
                    model.playIcon.set(R.drawable.pause_record_cp);
                }
                break;
            }
            case 3:
            case 4:
            case 5:
                if (model != null) {
                    model.playIcon.set(R.drawable.start_record_cp);
                }
                break;
            default:
                break;
        }
    }

    public long getDuration() {
        if (player == null) {
            return 0;
        }
        else {
            return player.duration;
        }
    }

    /**
     * A cut is worth saving only if the range differs from the whole file. With a 60000 ms file, a
     * range of 0 to 60000 gives false, while 5000 to 60000 or 0 to 50000 gives true.
     */
    public boolean canSaveCut() {
        return model != null && player != null && (model.startPosition.get() > 0 || model.endPosition.get() < player.duration);
    }

    @Override
    public void onVisualizerData(byte[] bytes) {

    }


    @Override
    public void onPositionChanged(long position) {
        //position: 当前播放位置
        if (model != null) {
            model.position.set(position);
            // Once a tick reaches the end marker, playback pauses and jumps back to the start
            // marker. The tick is still forwarded to the listener below.
            if (model.endPosition.get() <= position) {
                if (player != null) {
                    player.pause();
                    player.seekTo((int)model.startPosition.get());
                }
            }
        }

        if (listener != null) {
            listener.onCutPositionChanged(position);
        }
    }

    @Override
    public void onTimeUpdate(long time) {
        Log.d("CutPlayerViewModel", "裁剪音频准备完毕");
        if (model != null) {
            model.duration.set(time);
            // The range gets its defaults when the duration arrives. An existing start marker is
            // sought to, and an end of 0 counts as unset and is widened to the full length, for
            // example 60000 ms.
            if (model.startPosition.get() > 0) {
                player.seekTo((int)model.startPosition.get());
            }
            else {
                model.startPosition.set(0);
            }

            if (model.endPosition.get() == 0L) {
                model.endPosition.set(time);
            }
        }

        if (listener != null) {
            listener.onCutDurationChanged(time);
        }

        binding.seekBar.setMax((int)time);
    }

    @Override
    public void onCompleted() {
        if (model != null) {
            model.playIcon.set(R.drawable.start_record_cp);
            // On completion, the player rewinds to the file start, not to the range start.
            player.seekTo(0);
        }
    }
}
