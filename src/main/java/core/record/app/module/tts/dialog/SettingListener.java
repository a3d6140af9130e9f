package core.record.app.module.tts.dialog;

/**
 * Receives the voice settings confirmed in SpeechSettingDialog: the voice type and the three
 * slider values in the order of the sliders.
 */
public interface SettingListener {
    void update(int type, int value1, int value2, int value3);
}
