package app.speech.tts;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

/**
 * What the synthesized-audio player shows: the play button's icon (state), the position and
 * duration in milliseconds, the seek bar's progress in seconds, the text that was spoken, and the
 * type (0: just synthesized, so it can be saved; 1: opened from the file library).
 */
public class AudioViewModel {
    public final ObservableInt state = new ObservableInt();
    public final ObservableLong position = new ObservableLong();
    public final ObservableLong duration = new ObservableLong();
    public final ObservableInt progress = new ObservableInt();
    public final ObservableField<String> elapsed = new ObservableField<>();
    public final ObservableInt type = new ObservableInt();

    public ObservableField<String> getContent() {
        return elapsed;
    }

    public ObservableInt getType() {
        return type;
    }
}
