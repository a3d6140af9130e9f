/*
 * Confirm opens H5Activity with from-point 0 and this screen's labels. Cancel starts translation
 * from the target language and switches the listen view to its playing state, showing the speak
 * tip and hiding the left icon.
 */
package app.recognize.translator;

import android.view.View;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

import app.core.callback.ObjectChoiceListener;

public class ReverseTranslatorCallback implements ObjectChoiceListener {
    public final VoiceTranslatorActivity activity;

    public ReverseTranslatorCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object event) {
        H5Activity.startWithFromPoint(activity, 0, 
                "VoiceTranslatorActivity", "翻译");
    }

    @Override
    public void onCancel(Object event) {
        // Uses targetLanguage and isPlaying, where TranslatorLaunchCallback uses sourceLanguage
        // and isRecording.
        VoiceTranslatorActivity.translateText(activity, 
                VoiceTranslatorActivity.getRecordController(activity).targetLanguage.getKey());
        VoiceTranslatorActivity.getBinding(activity).mListenViewModel.isPlaying.set(true);
        VoiceTranslatorActivity.getBinding(activity).tvSpeakTip.setVisibility(View.VISIBLE);
        VoiceTranslatorActivity.getBinding(activity).leftIcon.setVisibility(View.GONE);
    }
}
