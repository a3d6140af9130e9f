/*
 * Connects the recording screen to the recording side over the default EventBus. The start, pause,
 * stop and save calls post SoundRecordActivityEntity commands with codes 9, 5, 4 and 6.
 * SoundRecordFileEntity events come back on the main thread and are routed to the RecordCallback
 * or, for a reset, to the waveform binding. The presenter registers in its constructor, so
 * onDestroy must be called to unregister it, or the bus keeps the presenter and its view
 * reachable.
 */
package app.soundrecord;

import android.util.Log;

import app.base.model.BaseViewModel;
import app.databinding.WaveFormBindingBase;
import app.recognize.record.entity.SoundRecordActivityEntity;
import app.recognize.record.entity.SoundRecordFileEntity;
import app.util.TimeUtils;

import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundRecordPresenter extends BaseViewModel {

    public RecordCallback view;
    public WaveFormBindingBase binding;

    public SoundRecordPresenter(WaveFormBindingBase binding, RecordCallback view) {
        this.view = view;
        this.binding = binding;
        EventBus.getDefault().register(this);
    }

    public void stopRecord() {
        SoundRecordActivityEntity activityEventEntity = new SoundRecordActivityEntity(4);
        EventBus.getDefault().post(activityEventEntity);
    }

    public void startRecord() {
        Log.d("SoundRecordService", "123");
        // Without permission no start command is posted and the view is asked to request
        // permission instead; a type-0 event runs this check again.
        if (view.hasPermission()) {
            Log.d("SoundRecordService", "1222223");
            SoundRecordActivityEntity activityEventEntity = new SoundRecordActivityEntity(9);
            EventBus.getDefault().post(activityEventEntity);
        } else {
            view.requestPermission();
        }
    }

    public void pauseRecord() {
        SoundRecordActivityEntity activityEventEntity = new SoundRecordActivityEntity(5);
        EventBus.getDefault().post(activityEventEntity);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(SoundRecordFileEntity eventEntity) {
        if (eventEntity == null) {
            return;
        }
        switch (eventEntity.type) {
            case 1:
                if (SoundRecordPresenter.this.view != null) {
                    SoundRecordPresenter.this.view.requestPermission();
                }
                break;
            case 0:
                startRecord();
                break;
            case 3:
                if (SoundRecordPresenter.this.view != null) {
                    // State changes arrive in the entity's sampleRate field, and that value is
                    // what gets passed on as the state.
                    SoundRecordPresenter.this.view.onStateChanged(eventEntity.sampleRate);
                }
                break;
            case 2:
                SoundRecordPresenter.this.view.onAudioChunk(eventEntity.audioData, eventEntity.recordTime);
                break;
            case 7:
                if (SoundRecordPresenter.this.view != null) {
                    SoundRecordPresenter.this.view.onRecordPause();
                }
                break;
            case 8:
                if (SoundRecordPresenter.this.view != null) {
                    SoundRecordPresenter.this.view.onRecordResume();
                }
                break;
            case 10:
                // The reset puts back the microphone icon, sets the time to formatDuration(0),
                // empties the elapsed text and the waveform, and then lets the view reset its own
                // parts.
                binding.mStateModel.iconRes.set(R.drawable.record_microphone_cp);
                binding.mStateModel.recordTime.set(TimeUtils.formatDuration(0L));
                binding.mStateModel.elapsedText.set("");
                binding.waveFormView.clearData();
                SoundRecordPresenter.this.view.resetUi();
                break;
        }
    }

    public void sendSaveEvent(String saveNewFileName) {
        SoundRecordActivityEntity activityEventEntity = new SoundRecordActivityEntity(6);
        // The new file name travels on the save command itself, so the receiver gets both in one
        // post.
        activityEventEntity.saveNewFileName = saveNewFileName;
        EventBus.getDefault().post(activityEventEntity);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

}
