package app.dalnonex;

import app.dalnonex.listener.SettingListener;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Binds SettingListener to a TxToSpeechActivity. It adds no behaviour of its own.
 */
public class TxToSpeechEventListener implements SettingListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechEventListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }
}
