/*
 * Applies a language picked from a language dialog as the voice translator's source language. For
 * "en" and "zh" it does nothing when the current destination is the same code. When it does apply
 * the choice, it writes the source code into the activity, shows the language name in the speak
 * hint and stores the bean's image id in the view model. It then sets the swap icon:
 * icon_zhuanhuan only for the English and Mandarin pair, otherwise zhuanhuan_one. Other codes are
 * always applied.
 */
package app.recognize.translator;

import android.text.TextUtils;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.bean.dialog.LanguageBean;
import com.lb.recordIdentify.web.R;

import app.core.callback.SelectionMarker;

/**
 * Handles result from language selection dialogs, updating source language and UI state.
 */
public class LanguageBeanSelectListener implements SelectionMarker {

    /**
     * Activity whose source, destination, binding and view model are read and written through its
     * static accessors.
     */
    public final VoiceTranslatorActivity activity;

    public LanguageBeanSelectListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    /**
     * Dispatches on the bean's type name; a null type name throws NullPointerException in the
     * string switch.
     */
    public void onLanguageSelected(LanguageBean language) {
        switch (language.getTypeName()) {
            case "en":
                // When the destination is already English the whole update is skipped, so this
                // path never makes source and destination both English.
                if (!TextUtils.equals(VoiceTranslatorActivity.getDstLanguage(activity), "en")) {
                    VoiceTranslatorActivity.setSrcLanguage(activity, language.getTypeName());
                    VoiceTranslatorActivity.getBinding(activity).tvSpeakHint.setText(language.getName());
                    VoiceTranslatorActivity.getViewModel(activity).statusVisibility.set(language.getImgId());
                    // Example: source en with destination zh gives icon_zhuanhuan; with
                    // destination fr it gives zhuanhuan_one.
                    if (!TextUtils.equals(VoiceTranslatorActivity.getDstLanguage(activity), "zh")) {
                        VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.zhuanhuan_one);
                    } else {
                        VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.icon_zhuanhuan);
                    }
                }
                return;
            case "zh":
                if (!TextUtils.equals(VoiceTranslatorActivity.getDstLanguage(activity), "zh")) {
                    VoiceTranslatorActivity.setSrcLanguage(activity, language.getTypeName());
                    VoiceTranslatorActivity.getBinding(activity).tvSpeakHint.setText(language.getName());
                    VoiceTranslatorActivity.getViewModel(activity).statusVisibility.set(language.getImgId());
                    VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.zhuanhuan_one);
                    // The final icon is icon_zhuanhuan only for zh to en; any other destination
                    // leaves zhuanhuan_one.
                    if (!TextUtils.equals(VoiceTranslatorActivity.getDstLanguage(activity), "en")) {
                        VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.zhuanhuan_one);
                    } else {
                        VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.icon_zhuanhuan);
                    }
                }
                return;
            // Any other code is applied without comparing it to the destination.
            default:
                VoiceTranslatorActivity.setSrcLanguage(activity, language.getTypeName());
                VoiceTranslatorActivity.getBinding(activity).tvSpeakHint.setText(language.getName());
                VoiceTranslatorActivity.getViewModel(activity).statusVisibility.set(language.getImgId());
                VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.zhuanhuan_one);
                return;
        }
    }
}
