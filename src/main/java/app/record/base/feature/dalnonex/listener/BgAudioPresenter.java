package app.record.base.feature.dalnonex.listener;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * State of SpeechBgAudioDialog: the two switches, the chosen track's name, and the start time,
 * volume ("speed") and pitch of the background music.
 */
public class BgAudioPresenter {
    public final ObservableBoolean bgEnabled = new ObservableBoolean();
    public final ObservableBoolean volumeEnabled = new ObservableBoolean();
    public final ObservableField<String> bgAudioName = new ObservableField<>("");
    public final ObservableInt startTime = new ObservableInt(5);
    public final ObservableInt speed = new ObservableInt(5);
    public final ObservableInt pitch = new ObservableInt(5);
}
