/*
 * Holds the observable state the audio-file recognition screen binds to: loading and visibility
 * flags, file and language labels, recognized and translated text, player icon and speed, and
 * enabled flags for the player and transcription buttons. Other code writes these fields, and
 * setting a new value notifies the bound views. The fields start in the state of a file that has
 * no audio ready and no recognized text, with the start icon on the player and the speed at 1X.
 */
package app.asr.file;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.toolbar.ToolbarViewModel;

import com.lb.recordIdentify.web.R;

public class AsrFileLayoutHelper extends ToolbarViewModel {
    /**
     * Also returned by getLoading, so both paths read and set this same object.
     */
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public ObservableBoolean showBackup = new ObservableBoolean(true);
    public ObservableBoolean showExport = new ObservableBoolean(true);
    public ObservableBoolean showEdit = new ObservableBoolean(true);

    public ObservableField<String> fileTitle = new ObservableField<>();
    public ObservableField<String> fileName = new ObservableField<>();
    public ObservableField<String> languageLabel = new ObservableField<>();
    public ObservableField<String> speedLabel = new ObservableField<>();
    public ObservableField<String> sourceText = new ObservableField<>();
    /**
     * Starts at "1X", the normal playback speed.
     */
    public ObservableField<String> speedText = new ObservableField<>("1X"); //倍速
    /**
     * Holds a drawable resource id, not text, and starts as the start-playing icon.
     */
    public ObservableInt playerIcon = new ObservableInt(R.drawable.start_record_cp_2); //播放按钮

    public ObservableBoolean fullScreen = new ObservableBoolean(true);
    public ObservableBoolean isPlaying = new ObservableBoolean(false);

    public ObservableBoolean isRecognized = new ObservableBoolean(false);
    public ObservableField<String> recogText = new ObservableField<>();
    public ObservableField<String> transText = new ObservableField<>();
    public ObservableBoolean ffEnabled = new ObservableBoolean(false);

    public ObservableBoolean showVipHint = new ObservableBoolean(false);
    public ObservableBoolean isMediaPlaying = new ObservableBoolean(false);
    public ObservableInt recogIcon = new ObservableInt(R.drawable.yangshengqi_cp);
    /**
     * Starts at 0. TranscribeResultTask sets it to the length of the recognized text.
     */
    public ObservableInt recogCount = new ObservableInt();
    public ObservableBoolean hasAudio = new ObservableBoolean(false);
    /**
     * Play time, player status line, word count, and the edit, transcribe, speed and progress
     * flags that the screen sets and the layout shows.
     */
    public ObservableField<String> currentTimeText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> countText = new ObservableField<>();
    /**
     * Starts with the open-VIP label "开通VIP".
     */
    public ObservableField<String> vipButtonText = new ObservableField<>("开通VIP");
    public ObservableBoolean editMode = new ObservableBoolean(false);
    public ObservableBoolean transcribeEnabled = new ObservableBoolean(false);
    public ObservableBoolean speedEnabled = new ObservableBoolean(false);
    public ObservableBoolean progressVisible = new ObservableBoolean(false);
    public ObservableBoolean saveEnabled = new ObservableBoolean(false);
    /**
     * Player button states: transcription can start, stop, be controlled and resume.
     */
    public ObservableBoolean buttonsEnabled = new ObservableBoolean(false);
    public ObservableBoolean stopEnabled = new ObservableBoolean(false);
    public ObservableBoolean controlsEnabled = new ObservableBoolean(false);
    public ObservableBoolean resumeEnabled = new ObservableBoolean(false);
    public ObservableBoolean fileNameVisible = new ObservableBoolean(false);
    public ObservableBoolean autoRecogChecked = new ObservableBoolean(false);
    /**
     * True for a user who may use the VIP functions here.
     */
    public ObservableBoolean vipState = new ObservableBoolean(false);

    /**
     * Returns the same instance, so callers can observe it or set it directly.
     */
    public ObservableBoolean getVipState() {
        return vipState;
    }

    /**
     * Hands isLoading to the toolbar base type as this screen's loading flag.
     */
    @Override
    public ObservableBoolean getLoading() {
        return isLoading;
    }
}
