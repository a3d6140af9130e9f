package app.dalnonex;

import app.record.base.feature.dalnonex.listener.OnTypeSelectedListener;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Puts the output format chosen in the format dialog into the screen's form.
 */
public class TxToSpeechPlaybackListener implements OnTypeSelectedListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechPlaybackListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(String type) {
        TxToSpeechActivity.getBinding(activity).formData.outputText.set(type);
    }
}
