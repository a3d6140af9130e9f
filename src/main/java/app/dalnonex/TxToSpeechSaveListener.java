package app.dalnonex;

import app.record.base.feature.dalnonex.listener.OnBgAudioSelectedListener;
import app.speech.tts.SpeechSettingViewModel;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

/**
 * Opens the track list from the background music dialog, and puts the saved track with its start
 * time, volume and pitch into the screen's form.
 */
public class TxToSpeechSaveListener implements OnBgAudioSelectedListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechSaveListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(SpeechBgAudioEntity entity) {
        TxToSpeechActivity.showBgListDialog(activity, entity);
    }

    @Override
    public void onSaveSelection(SpeechBgAudioEntity entity, int startTime, int speed, int pitch) {
        SpeechSettingViewModel formData = TxToSpeechActivity.getBinding(activity).formData;
        formData.bgAudio = entity;
        formData.startTime = startTime;
        formData.speed = speed;
        formData.pitch = pitch;
        formData.bgAudioText.set(entity.getFile_name());
    }
}
