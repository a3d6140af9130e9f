package app.asr.listener;

import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;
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

    /**
     * The dialog's language click: the service switches to the language, the activity keeps its
     * key and kind for the next time the dialog opens, and the choice is reported.
     */
    public void onLanguageSelected(AliRecognizerLanguage language) {
        ASRActivity.getServiceBinder(activity).getService().setLanguage(language);
        ASRActivity.setLanguageKey(activity, language.getKey());
        ASRActivity.setLanguageKind(activity, language.getKind());
        ASRActivity.onLanguageSelected(activity, language);
    }
}
