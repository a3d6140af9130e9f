package app.dalnonex;

import core.record.app.module.tts.dialog.SettingListener;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Puts the voice settings confirmed in the settings dialog into the screen's form: voice type,
 * then the speed, volume and pitch sliders.
 */
public class TxToSpeechEventListener implements SettingListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechEventListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update(int type, int value1, int value2, int value3) {
        TxToSpeechActivity.getBinding(activity).formData.setSpeechParams(type, value1, value2, value3);
    }
}
