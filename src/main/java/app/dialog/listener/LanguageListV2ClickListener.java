/*
 * Applies the language pair chosen in the V2 list dialog to the voice translator screen, then
 * closes the dialog. The dialog's listener is cast to OuterActivityListener to reach its activity.
 * That activity's binding shows the two language names, and its record controller receives them as
 * source and target.
 */
package app.dialog.listener;

import android.view.View;

import app.analytics.EventTracker;
import app.recognize.translator.OuterActivityListener;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.bean.dialog.LanguageBeanV2;
import com.lb.recordIdentify.dialog.LanguageListDialogV2;

public class LanguageListV2ClickListener implements View.OnClickListener {
    public final LanguageListDialogV2 dialog;

    public LanguageListV2ClickListener(LanguageListDialogV2 dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // A listener and a left language are both required; otherwise the click only dismisses.
        // The right language is read without a check of its own.
        if (LanguageListDialogV2.getListener(dialog) != null && LanguageListDialogV2.getLeftLanguage(dialog) != null) {
            // The cast expects an OuterActivityListener. Any other listener type throws
            // ClassCastException here.
            OuterActivityListener listener = (OuterActivityListener) LanguageListDialogV2.getListener(dialog);
            LanguageBeanV2 srcLanguage = LanguageListDialogV2.getLeftLanguage(dialog);
            LanguageBeanV2 destLanguage = LanguageListDialogV2.getRightLanguage(dialog);
            VoiceTranslatorActivity.getBinding(listener.activity).tvSpeakHint.setText(srcLanguage.getName());
            VoiceTranslatorActivity.getBinding(listener.activity).tvSpeakTime.setText(destLanguage.getName());
            VoiceTranslatorActivity.getRecordController(listener.activity).setSourceLanguage(srcLanguage);
            VoiceTranslatorActivity.getRecordController(listener.activity).setTargetLanguage(destLanguage);
            // The analytics event is sent only when the languages were applied.
            EventTracker.getInstance().reportVoiceTranslatorClick("changeyy");
        }
        dialog.dismiss();
    }
}
