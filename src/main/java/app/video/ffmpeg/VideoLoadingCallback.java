/*
 * Stops the running FFmpeg conversion when the loading dialog is hidden. The activity passed to
 * the constructor is not kept.
 */
package app.video.ffmpeg;

import app.audio.ffmpeg.FfmpegConverter;

import com.lb.recordIdentify.app.video.VideoAudioActivity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;

public class VideoLoadingCallback implements FfmpegLoadingDialog.HideListener {
    public VideoLoadingCallback(VideoAudioActivity activity) {

    }

    @Override
    public void hide() {
        FfmpegConverter.getInstance().stopFfmpeg();
    }
}
