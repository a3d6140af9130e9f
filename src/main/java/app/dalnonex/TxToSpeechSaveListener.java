package app.dalnonex;

import app.dalnonex.listener.SpeechSaveListener;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Binds SpeechSaveListener to a TxToSpeechActivity. It adds no behaviour of its own.
 */
public class TxToSpeechSaveListener implements SpeechSaveListener{
    public final TxToSpeechActivity activity;

    public TxToSpeechSaveListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }
}
