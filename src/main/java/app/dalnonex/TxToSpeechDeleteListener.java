package app.dalnonex;

import app.dalnonex.listener.SpeechBgSelectListener;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Binds SpeechBgSelectListener to a TxToSpeechActivity. It adds no behaviour of its own.
 */
public class TxToSpeechDeleteListener implements SpeechBgSelectListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechDeleteListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }
}
