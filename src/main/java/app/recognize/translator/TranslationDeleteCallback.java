/*
 * Handles a confirm or cancel choice for deleting one translation item, and cancel changes
 * nothing.
 */
package app.recognize.translator;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

import app.core.callback.ObjectChoiceListener;

/**
 * Confirm stops TTS and removes the selected item from the adapter. When that empties the list,
 * refreshLayout.setEnableRefresh(false) is called.
 */
public class TranslationDeleteCallback implements ObjectChoiceListener {
    public final VoiceTranslatorActivity activity;

    public TranslationDeleteCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object event) {
        VoiceTranslatorActivity.getTtsHelper(activity).stop();
        // The position comes from the activity's selected index at the moment of confirm.
        VoiceTranslatorActivity.getAdapter(activity).removeItem(
                VoiceTranslatorActivity.getSelectedIndex(activity));
        // The count is read after the removal, so deleting the last item is what turns refresh
        // off. TranslationResultCallback.onPause turns it back on for the next added result.
        if (VoiceTranslatorActivity.getAdapter(activity).getItemCount() == 0) {
            VoiceTranslatorActivity.getBinding(activity).refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onCancel(Object event) {
    }
}
