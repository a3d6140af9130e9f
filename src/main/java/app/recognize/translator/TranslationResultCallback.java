/*
 * Builds up one translation in a single VoiceTranBean across callbacks. onText stores the
 * translated text, and onError stores the error string through setTts. onStop shows a waiting
 * message, and onStart shows a failure message and hides loading. onPause hides loading, requests
 * speech synthesis when it can, appends the bean to the list and re-enables pull-to-refresh.
 */
package app.recognize.translator;

import android.text.TextUtils;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.db.entity.VoiceTranBean;

import app.callback.RecordCallback;

public class TranslationResultCallback implements RecordCallback {
    public final VoiceTranslatorActivity activity;
    public final VoiceTranBean bean;

    public TranslationResultCallback(VoiceTranslatorActivity activity, VoiceTranBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onText(String text) {
        bean.setTranTx(text);
    }

    @Override
    public void onStart() {
        AppUtils.showLoadingResult(false, "翻译失败");
        activity.dismissLoading();
        VoiceTranslatorActivity.updateStatusUi(activity, 3);
    }

    @Override
    public void onStop() {
        activity.showLoading("正在翻译请稍候");
    }

    @Override
    public void onPause() {
        activity.dismissLoading();
        // Only "en" and "zh" get a fresh utterance id from the current millis, and for other
        // languages the id stays as it was.
        if (TextUtils.equals(bean.getTranLanguage(), "en") || TextUtils.equals(bean.getTranLanguage(), "zh")) {
            bean.setUtteranceId("" + System.currentTimeMillis());
        }
        // Synthesis runs only when there is both an id and a helper, and TTSing is then set.
        // Otherwise the id is cleared and TTSing is left unchanged.
        if (!TextUtils.isEmpty(bean.getUtteranceId()) && VoiceTranslatorActivity.getRecogHelper(activity) != null) {
            VoiceTranslatorActivity.getRecogHelper(activity).synthesize(bean.getTranTx(), bean.getUtteranceId());
            bean.setTTSing(true);
        } else {
            bean.setUtteranceId(null);
        }
        if (VoiceTranslatorActivity.getAdapter(activity) != null) {
            VoiceTranslatorActivity.getAdapter(activity).addItem(bean);
        }
        VoiceTranslatorActivity.getBinding(activity).recyclerView.scrollToPosition(
                VoiceTranslatorActivity.getAdapter(activity).getItemCount() - 1);
        VoiceTranslatorActivity.updateStatusUi(activity, 3);
        VoiceTranslatorActivity.getBinding(activity).refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onError(String error) {
        bean.setTts(error);
    }
}
