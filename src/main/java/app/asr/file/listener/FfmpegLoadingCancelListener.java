/*
 * Stops the running FFmpeg conversion when the FFmpeg loading dialog reports that it was hidden.
 * The activity given to the constructor is not kept.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;

import app.audio.ffmpeg.FfmpegConverter;

public class FfmpegLoadingCancelListener implements FfmpegLoadingDialog.HideListener {
    public FfmpegLoadingCancelListener(ASRFileActivity asrFileActivity) {
    }

    @Override
    public void hide() {
        FfmpegConverter.getInstance().stopFfmpeg();
    }
}
