/*
 * Applies a destination language chosen from a list dialog to the voice translator. For the two
 * handled item ids it sets the destination code and switches the recognizer manager to the
 * matching AliRecognizerLanguage key. It then shows that language's label in the speak-time text,
 * stores a banner drawable and sets the zhuanhuan_one icon. A choice equal to the current source
 * language leaves the destination unchanged and only sets icon_zhuanhuan. Ids not listed are
 * ignored.
 */
package app.recognize.translator;

import android.text.TextUtils;

import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;
import com.lb.recordIdentify.web.R;

public class SpeakLanguageSelectListener implements NormalListViewSelectDialog.OnItemChosenListener {

    public final VoiceTranslatorActivity activity;

    public SpeakLanguageSelectListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(CommonDataBean data) {
        switch (data.getId()) {
            // English entry
            case 17372:
                // When the source is already English, the destination keeps its old value, so
                // source and destination are never both set to English here.
                if (!TextUtils.equals(VoiceTranslatorActivity.getSrcLanguage(activity), "en")) {
                    VoiceTranslatorActivity.setDstLanguage(activity, "en");
                    // recogManager is dereferenced without a null check, so it must exist when the
                    // dialog reports a choice.
                    VoiceTranslatorActivity.getRecordController(activity)
                            .recogManager.changeLanguage(AliRecognizerLanguage.ENGLISH.getKey());
                    VoiceTranslatorActivity.getBinding(activity).tvSpeakTime.setText(AliRecognizerLanguage.ENGLISH.getLanguage());
                    // The banner drawable id is stored in progressVisibility, which the view model
                    // binds elsewhere.
                    VoiceTranslatorActivity.getViewModel(activity).progressVisibility.set(R.drawable.banner_english);
                    VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.zhuanhuan_one);
                } else {
                    VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.icon_zhuanhuan);
                    return;
                }
                return;
            // Mandarin entry
            case 1537:
                // Same rule as the English case, keyed on "zh".
                if (!TextUtils.equals(VoiceTranslatorActivity.getSrcLanguage(activity), "zh")) {
                    VoiceTranslatorActivity.setDstLanguage(activity, "zh");
                    VoiceTranslatorActivity.getRecordController(activity)
                            .recogManager.changeLanguage(AliRecognizerLanguage.PUTONGHUA.getKey());
                    VoiceTranslatorActivity.getBinding(activity).tvSpeakTime.setText(AliRecognizerLanguage.PUTONGHUA.getLanguage());
                    VoiceTranslatorActivity.getViewModel(activity).progressVisibility.set(R.drawable.banner_chinese);
                    VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.zhuanhuan_one);
                } else {
                    VoiceTranslatorActivity.getViewModel(activity).iconRes.set(R.drawable.icon_zhuanhuan);
                    return;
                }
                return;
            // Any other item id changes nothing.
            default:
                return;
        }
    }
}
