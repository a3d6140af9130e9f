/*
 * Stops the shared FfmpegConverter's current run once the loading dialog reports it has been
 * hidden; the activity passed to the constructor is never stored or used.
 */
package app.audio.join;

import app.audio.ffmpeg.FfmpegConverter;

import com.lb.recordIdentify.app.audio.join.AudioJoinActivity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;

/**
 * 合并加载弹窗隐藏监听器, 隐藏时停止ffmpeg
 */
public class AudioJoinLoadingListener implements FfmpegLoadingDialog.HideListener{

    public AudioJoinLoadingListener(AudioJoinActivity activity) {
    }

    @Override
    public void hide() {
        FfmpegConverter.getInstance().stopFfmpeg();
    }
}
