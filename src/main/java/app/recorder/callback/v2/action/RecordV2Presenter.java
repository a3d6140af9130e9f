/*
 * Runs the second-version recorder screen by trading events over the default EventBus. Each public
 * command posts a SoundRecordActivityEntity tagged with a numeric type. eventBusEntity receives
 * SoundRecordFileEntity events on the main thread and updates the binding's record data, the tsv
 * view and the RecordCallback view. The incoming events and the commands share currentTime,
 * playbackDuration and lastImage. The constructor registers the presenter with EventBus, so
 * onDestroy must be called to unregister it.
 */
package app.recorder.callback.v2.action;

import android.util.Log;

import app.base.model.BaseViewModel;
import app.databinding.EditBaseBinding;
import app.analytics.EventTracker;
import app.pay.callback2.AppUtils;
import app.soundrecord.RecordCallback;
import app.recognize.record.entity.SoundRecordActivityEntity;
import app.recognize.record.entity.SoundRecordFileEntity;
import app.util.TimeUtils;

import com.lb.recordIdentify.app.audio.edit.rule.ScrollRulerLayout;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordV2Presenter extends BaseViewModel implements ScrollRulerLayout.ScrollCallBackListener {
    /**
     * Receives permission and recording-state callbacks; it must be non-null for startRecord and
     * event type 2, which call it without a check.
     */
    public RecordCallback view;
    public EditBaseBinding binding;
    /**
     * Main icon saved when event 12 arrives and restored by events 13 and 17; 0 means nothing was
     * saved, and then no restore happens.
     */
    public int lastImage;
    /**
     * Position last reported by tsv or by event 14; several events reset it to 0, and
     * notifyRecordStart sends it as startTime.
     */
    public long currentTime;
    /**
     * Upper bound that seekRecord checks against, set by event 15 and cleared to 0 by event 10.
     */
    public long playbackDuration;
    public RecordV2Presenter(EditBaseBinding binding,RecordCallback view) {
        this.view=view;
        this.binding=binding;
        // EventBus keeps a registered subscriber until it is unregistered, so this presenter keeps
        // receiving events until onDestroy runs.
        EventBus.getDefault().register(this);
        // Scroll position changes from tsv come back through onTimeChanged.
        this.binding.tsv.setScrollCallBackListener(this);
    }
    public void seekRecord(long duration) {
        // A target at or past playbackDuration resets instead of seeking. For example, with
        // playbackDuration 5000, seekRecord(5000) calls resetRecord (type 10), while
        // seekRecord(3000) posts type 16 with endTime 3000. Before event 15 arrives,
        // playbackDuration is 0, so any non-negative target resets.
        if (duration>=playbackDuration) {
            resetRecord();
        }else {
            SoundRecordActivityEntity entity = new SoundRecordActivityEntity(16);
            entity.endTime = duration;
            EventBus.getDefault().post(entity);
        }

    }
    @Override
    public void onTimeChanged(String time) {
        // time must be a decimal integer string, otherwise parseLong throws NumberFormatException;
        // the parsed value is stored and also shown formatted.
        this.currentTime= Long.parseLong(time);
       this.binding.mRecordData.recordTime.set(TimeUtils.formatDuration(this.currentTime));
    }

    public void setStereo(boolean boo) {
        // Posts type 19 with the flag carried in finished, then reports a general stereo click
        // plus an on- or off-specific click and shows a replacing toast.
        SoundRecordActivityEntity entity = new SoundRecordActivityEntity(19);
        entity.finished = boo;
        EventBus.getDefault().post(entity);
        EventTracker.getInstance().reportSoundRecorderClick("stereo");
        if (boo){
            AppUtils.showReplacingToast("开启双声道");
            EventTracker.getInstance().reportSoundRecorderClick("dkssd");
        }else {
            AppUtils.showReplacingToast("关闭双声道");
            EventTracker.getInstance().reportSoundRecorderClick("gbssd");
        }
    }

    public void setNoiseReduction(boolean boo) {
        // Posts type 18 with the flag carried in saveToFile and reports one click; unlike
        // setStereo, it shows no toast.
        SoundRecordActivityEntity entity = new SoundRecordActivityEntity(18);
        entity.saveToFile = boo;
        EventBus.getDefault().post(entity);
        EventTracker.getInstance().reportSoundRecorderClick("noise");
    }
    public void pauseRecord() {
        EventBus.getDefault().post(new SoundRecordActivityEntity(4));
    }
    public void notifyRecordStart() {
        // Posts type 11 whose startTime is whatever the last scroll or seek event left in
        // currentTime.
        SoundRecordActivityEntity entity = new SoundRecordActivityEntity(11);
        entity.startTime = currentTime;
        EventBus.getDefault().post(entity);
    }
    public void startRecord() {
        Log.d("SoundRecordService","123");
        // Posts type 9 only when the view reports permission; otherwise it asks the view to
        // request permission, and a later type-0 event calls this method again.
        boolean canRecord = this.view.hasPermission();
        if (canRecord){
            Log.d("SoundRecordService","1222223");
            EventBus.getDefault().post(new SoundRecordActivityEntity(9));
        }else {
            this.view.requestPermission();
        }
    }
    public void resetRecord() {
        EventBus.getDefault().post(new SoundRecordActivityEntity(10));
        EventTracker.getInstance().reportSoundRecorderClick("recordReset");
    }
    public void stopRecord() {
        EventBus.getDefault().post(new SoundRecordActivityEntity(5));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(SoundRecordFileEntity entity){
        // A null event is ignored, and types not listed below fall to the default branch and
        // change nothing.
        if (entity==null) return;
        switch (entity.type){
            case 0:this.startRecord();break;
            case 1:
                if (this.view!=null)
                    this.view.requestPermission();
                break;
            case 2:
                // Type 2 clears currentTime and hands the audio chunk and its time to the view;
                // the view must not be null here.
                this.currentTime=0;
                this.view.onAudioChunk(entity.audioData,entity.recordTime);
                break;
            case 3:
                if (this.view!=null)
                this.view.onStateChanged(entity.sampleRate);
                break;
            case 7:
                if (this.view!=null)
                    this.view.onRecordPause();
                break;
            case 8:
                EventTracker.getInstance().reportSoundRecorderClick("recordSave");
                if (this.view!=null)
                    this.view.onRecordResume();
                break;
            case 15:{
                // Playback length is the tsv offset plus fileSize: an offset of 2000 and a
                // fileSize of 3000 give 5000, which is both shown and stored in playbackDuration.
                this.binding.tsv.setPlayerDuration(entity.fileSize);
                this.binding.mRecordData.recordTime.set(TimeUtils.formatDuration(binding.tsv.getDifferRecogFileTimeStamp()+entity.fileSize));
                this.playbackDuration=binding.tsv.getDifferRecogFileTimeStamp()+entity.fileSize;
            }break;
            case 10: {
                // Type 10 returns the icon, time, volume text, tsv view, loading flag and both
                // positions to their starting values.
                this.binding.mRecordData.mainIcon.set(R.drawable.record_microphone_cp);
                this.binding.mRecordData.recordTime.set(TimeUtils.formatDuration(0L));
                this.binding.mRecordData.volumeText.set("");
                this.binding.tsv.reset();
                this.currentTime=0;
                this.binding.mRecordData.showLoading.set(false);
                this.playbackDuration=0;
            }break;
            case 16:
                // Type 16 starts the tsv scroll and clears currentTime before reporting the cut
                // click.
                this.binding.tsv.startScroll();
                this.currentTime=0;
                EventTracker.getInstance().reportSoundRecorderClick("recordCut");
                break;
            case 17:{
                // Type 17 re-enables scrolling, pause and split, and restores the icon saved by
                // type 12.
                this.binding.tsv.setScrollEnabled(true);
                this.binding.mRecordData.pauseEnabled.set(true);
                this.binding.mRecordData.splitEnabled.set(true);
                if (this.lastImage!=0) {
                    this.binding.mRecordData.mainIcon.set(this.lastImage);
                }
                this.currentTime=0;
            }break;
            case 14:{
                // The shown time adds the tsv offset to dataSize, but currentTime stores dataSize
                // alone.
                this.binding.tsv.seekTo(entity.dataSize);
                this.binding.mRecordData.recordTime.set(TimeUtils.formatDuration(binding.tsv.getDifferRecogFileTimeStamp()+entity.dataSize));
                this.currentTime=entity.dataSize;
            }break;
            case 12:{
                this.binding.mRecordData.buttonIcon.set(R.drawable.icon_sound_edit_pause);
                // The current main icon is saved before it is replaced so that types 13 and 17 can
                // restore it; pause and split stay disabled until one of those arrives.
                this.lastImage=binding.mRecordData.mainIcon.get();
                this.binding.mRecordData.mainIcon.set(R.drawable.pasue_record_hs);
                this.binding.mRecordData.pauseEnabled.set(false);
                this.binding.mRecordData.splitEnabled.set(false);
                this.binding.mRecordData.buttonText.set("暂停");
                EventTracker.getInstance().reportSoundRecorderClick("recordPlay");
            }break;
            case 13:{
                this.binding.mRecordData.buttonIcon.set(R.drawable.icon_sound_edit_play);
                this.binding.mRecordData.pauseEnabled.set(true);
                this.binding.mRecordData.splitEnabled.set(true);
                this.binding.mRecordData.buttonText.set("播放");
                if (this.lastImage!=0) {
                    this.binding.mRecordData.mainIcon.set(this.lastImage);
                }
            }break;
            default:
                break;
        }
    }
    public void setFileName(String filePath){
        // Posts type 6 carrying the given string in saveNewFileName.
        SoundRecordActivityEntity entity = new SoundRecordActivityEntity(6);
        entity.saveNewFileName = filePath;
        EventBus.getDefault().post(entity);
    }
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }
}
