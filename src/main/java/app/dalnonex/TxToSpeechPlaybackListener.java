package app.dalnonex;

import app.dalnonex.listener.SpeechPlaybackListener;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Binds SpeechPlaybackListener to a TxToSpeechActivity. It adds no behaviour of its own.
 */
public class TxToSpeechPlaybackListener implements SpeechPlaybackListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechPlaybackListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }
}
