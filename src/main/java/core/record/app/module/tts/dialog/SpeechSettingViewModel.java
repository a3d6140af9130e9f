package core.record.app.module.tts.dialog;

import androidx.databinding.ObservableInt;

/**
 * What SpeechSettingDialog shows while it is open: the voice type (0, 1, 111 or 106) and the three
 * slider values (0 to 15).
 */
public class SpeechSettingViewModel {
    public final ObservableInt voiceType = new ObservableInt();
    public final ObservableInt value1 = new ObservableInt();
    public final ObservableInt value2 = new ObservableInt();
    public final ObservableInt value3 = new ObservableInt();
}
