/*
 * Holds observable fields that a data-bound recorder screen reads and writes: texts such as file
 * name, path, time, volume, status, hint and button labels, the main and button icon resources,
 * and flags for recording options and button enablement. Every field starts from the initial value
 * given where it is declared.
 */
package app.recorder.callback.v2.action;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.toolbar.ToolbarViewModel;

import com.lb.recordIdentify.web.R;

public class RecordV2ViewModel extends ToolbarViewModel {
    {
        // Created but never stored.
        new ObservableInt(1);
    }
    /**
     * By default recording is allowed, noise reduction is on, pause is enabled, split is disabled,
     * the VIP hint is hidden and small recording is off.
     */
    public ObservableBoolean canRecord = new ObservableBoolean(true);
    public ObservableField<String> fileName = new ObservableField<>();
    public ObservableField<String> filePath = new ObservableField<>();
    public ObservableField<String> recordTime = new ObservableField<>();
    public ObservableField<String> volumeText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    /**
     * Starts at 0, which is not a valid resource id, until a drawable is set.
     */
    public ObservableInt mainIcon = new ObservableInt();
    public ObservableBoolean isStereo = new ObservableBoolean();
    public ObservableField<String> buttonText = new ObservableField<>("播放");
    public ObservableBoolean vipHintShown = new ObservableBoolean(false);
    public ObservableBoolean splitEnabled = new ObservableBoolean(false);
    public ObservableBoolean pauseEnabled = new ObservableBoolean(true);
    public ObservableBoolean isSmallRecording = new ObservableBoolean(false);
    public ObservableBoolean noiseReduction = new ObservableBoolean(true);
    public ObservableInt buttonIcon = new ObservableInt(R.drawable.icon_sound_edit_play_hs);
    /**
     * Texts of the hint line and of the VIP button on the recorder screen.
     */
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableField<String> vipButtonText = new ObservableField<>("开通VIP");

    /**
     * These getters return the same observable instances as the public fields, so a change made
     * through either one is seen by both.
     */
    public ObservableField<String> getFilePath() {
        return filePath;
    }

    public ObservableField<String> getFileName() {
        return fileName;
    }
}
