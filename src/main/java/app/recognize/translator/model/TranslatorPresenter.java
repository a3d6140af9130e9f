/*
 * Drives speech recognition for the voice translator screen. It listens to RecogController events,
 * forwards volume, final text and state changes to the activity, and records the time of the last
 * final result. That time is shared with TimeoutRunnable, which clears it and sends message 0 to
 * ActivityHandler after ten quiet seconds, so the activity receives onRecognizeTimeout. The
 * activity is held only through weak references, so each call to it first checks that it still
 * exists. stopRecognition removes the pending timeout check before dispatching command 4 to the
 * controller.
 */
package app.recognize.translator.model;

import android.os.Handler;
import android.os.Message;

import app.databinding.SpeakBaseBinding;
import app.recognize.RecogController;
import app.base.model.BaseViewModel;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.aliRecord.entity.RecogEntity;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.bean.dialog.LanguageBeanV2;
import com.lb.recordIdentify.dialog.LanguageListDialogV2;

import java.lang.ref.WeakReference;

public class TranslatorPresenter extends BaseViewModel implements RecogController.RecogListener {


    /**
     * Weak so the presenter does not keep the activity alive; read it through getActivity.
     */
    public WeakReference<VoiceTranslatorActivity> activityRef;

    public RecogController recogManager;

    //翻译源语言
    public LanguageBeanV2 sourceLanguage;
    //翻译目标语言
    public LanguageBeanV2 targetLanguage;


    public boolean isEnabled = true;

    /**
     * Milliseconds of the last final result, or 0 when none is pending; written in onRecogEvent
     * and cleared by TimeoutRunnable.
     */
    public long lastRecogTime;
    /**
     * Holds -1 until the first event arrives, then the type of the latest event.
     */
    public int lastRecogType = -1;
    public ActivityHandler handler;
    /**
     * Built with this presenter so it can read lastRecogTime and use handler.
     */
    public Runnable timeRunnable = new TimeoutRunnable(this);

    public TranslatorPresenter(SpeakBaseBinding binding, VoiceTranslatorActivity activity) {
        activityRef = new WeakReference<>(activity);

        // Translation starts from Chinese into English until the setters below change it.
        this.sourceLanguage = LanguageListDialogV2.chineseLanguage;
        this.targetLanguage = LanguageListDialogV2.englishLanguage;

        // The controller reports back to this presenter through onRecogEvent.
        recogManager = new RecogController(this);
        // Must follow the activityRef assignment, since getActivity reads it; the handler keeps
        // its own weak reference.
        handler = new ActivityHandler(getActivity());
    }

    @Override
    public void onRecogEvent(RecogEntity event) {
        boolean isResult = event.isResult();
        // Recorded and forwarded for every event type, including types the switch ignores.
        lastRecogType = event.getType();
        if (getActivity() != null) {
            getActivity().onRecordStateChanged(event.getType());
        }
        switch (event.getType()) {

            case 2:
                // A failed result shows the loading-result message for a speech recognition
                // service error.
                if (isResult) {
                    event.getRecogStatus();
                } else {
                    AppUtils.showLoadingResult(false, "语音识别服务异常");
                }
                break;
            case 7:
                if (getActivity() != null) {
                    getActivity().recogVolume(event.getRecogVolume());
                }
                break;
            case 8:
                // Stamped before the text is forwarded, which arms the ten-second check in
                // TimeoutRunnable.
                lastRecogTime = System.currentTimeMillis();

                if (getActivity() != null) {
                    getActivity().recogFinalResult(event.getRecogTx());
                }
                break;

            case 6:
                long time = event.getRecogTime();
                // Only a recognition time above 60000 ms, such as 60001, reports a timeout to the
                // activity.
                if (time > 60 * 1000 && getActivity() != null) {
                    getActivity().onRecognizeTimeout();
                }
                break;
        }
    }


    public void stopRecognition() {
        // Removed first so a pending poll cannot fire a timeout after recognition stops.
        handler.removeCallbacks(timeRunnable);
        RecogController recognizeManager = recogManager;
        // The null check keeps the stop call from failing when no controller exists.
        if (recognizeManager != null) {
            recognizeManager.dispatchCommand(4);
        }
    }

    public final VoiceTranslatorActivity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        } else {
            return null;
        }
    }

    public void setSourceLanguage(LanguageBeanV2 language) {
        sourceLanguage = language;
    }

    public void setTargetLanguage(LanguageBeanV2 language) {
        targetLanguage = language;
    }

    /**
     * An inner class, so each handler also holds its presenter; built with no Looper argument, it
     * uses the looper of the thread that constructs it.
     */
    public class ActivityHandler extends Handler {
        public WeakReference activityRef;

        public ActivityHandler(VoiceTranslatorActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VoiceTranslatorActivity act = (VoiceTranslatorActivity) activityRef.get();
            // The message content is ignored; any message that reaches the handler while the
            // activity exists triggers onRecognizeTimeout.
            if (act != null) {
                act.onRecognizeTimeout();
            }
        }
    }

}
