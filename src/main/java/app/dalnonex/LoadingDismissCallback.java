/*
 * Cleanup run when the conversion loading dialog hides: it releases the speech synthesizer held by
 * the screen's view model, stops the shared FFmpeg converter, and passes the view model's pending
 * runnable to ThreadPools.toCallable.
 */
package app.dalnonex;

import app.audio.ffmpeg.FfmpegConverter;
import app.speech.tts2.TtsHelper;
import app.thread.ThreadPools;
import app.speech.tts.TxToSpeechViewModel;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;

public class LoadingDismissCallback implements FfmpegLoadingDialog.HideListener{
    public final TxToSpeechActivity activity;

    public LoadingDismissCallback(TxToSpeechActivity txToSpeechActivity) {
        this.activity = txToSpeechActivity;
    }

    @Override
    public void hide() {
        // With no view model the whole cleanup is skipped, including stopping FFmpeg.
        if (TxToSpeechActivity.getCompoundHelper(activity) != null) {
            TxToSpeechViewModel compoundHelper = TxToSpeechActivity.getCompoundHelper(activity);
            TtsHelper ttsSynthesizer = compoundHelper.synthesizer;
            if (ttsSynthesizer != null) {
                ttsSynthesizer.releaseSynthesizer();
            }
            FfmpegConverter.getInstance().stopFfmpeg();
            if (compoundHelper.runnable != null) {
                ThreadPools.getInstance().toCallable(compoundHelper.runnable);
            }
        }
    }
}
