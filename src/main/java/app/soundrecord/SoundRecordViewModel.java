/*
 * Observable fields that the recording screen's data binding uses for its icon, texts, timing and
 * recording state; changing one through set() updates the views bound to it. Only the tip and
 * status texts have getters, and the other fields are read directly.
 */
package app.soundrecord;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.toolbar.ToolbarViewModel;

public class SoundRecordViewModel extends ToolbarViewModel {

    public ObservableInt iconRes = new ObservableInt();
    /**
     * The enabled flag starts true, and the recording flag starts false, which is
     * ObservableBoolean's default.
     */
    public ObservableBoolean enabled = new ObservableBoolean(true);
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>();
    public ObservableField<String> recordTime = new ObservableField<>();
    public ObservableField<String> elapsedText = new ObservableField<>();
    public ObservableBoolean recording = new ObservableBoolean();
    public ObservableField<String> fileName = new ObservableField<>();

    public SoundRecordViewModel() {
        super();
        // created but never kept
        new ObservableInt(1);
    }

    public ObservableField<String> getTipText() {
        return tipText;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }


}
