package app.asr.listener;

import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.dialog.AliRecorgSceneSelectDialog;

/**
 * Keeps the ASR activity for the scene dialog's selection callbacks.
 */
public class SceneSelectListener implements AliRecorgSceneSelectDialog.SelectionListener {
    private final ASRActivity activity;

    public SceneSelectListener(ASRActivity activity) {
        this.activity = activity;
    }
}
