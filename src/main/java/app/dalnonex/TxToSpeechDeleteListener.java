package app.dalnonex;

import app.audio.MediaPlayerHelper;
import app.speech.tts.TxToSpeechViewModel;
import core.record.app.module.tts.dialog.SpeechBgSelectListener;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.lb.recordIdentify.app.txToSpeech.dialog.SpeechBgAudioDialog;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

/**
 * Actions of the track list: a chosen track goes back into the background music dialog, which is
 * shown again; a previewed track plays through the view model's player, which starts it once
 * prepared.
 */
public class TxToSpeechDeleteListener implements SpeechBgSelectListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechDeleteListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(SpeechBgAudioEntity entity) {
        SpeechBgAudioDialog dialog = TxToSpeechActivity.getSpeechBgAudioDialog(activity);
        if (dialog != null) {
            dialog.setSelectedAudio(entity);
            dialog.show();
        }
    }

    @Override
    public void onPlay(String path) {
        TxToSpeechViewModel compoundHelper = TxToSpeechActivity.getCompoundHelper(activity);
        if (compoundHelper == null) return;
        if (compoundHelper.audioPlayer != null) {
            compoundHelper.audioPlayer.stop();
            compoundHelper.audioPlayer.release();
        }
        compoundHelper.audioPlayer = new MediaPlayerHelper();
        compoundHelper.audioPlayer.mListener = compoundHelper;
        compoundHelper.audioPlayer.setDataSource(path);
    }
}
