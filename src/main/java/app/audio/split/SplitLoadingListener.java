/*
 * Stops the shared FfmpegConverter's current run when the split loading dialog is hidden; the
 * activity argument is never stored.
 */
package app.audio.split;

import app.audio.ffmpeg.FfmpegConverter;

import com.lb.recordIdentify.app.audio.split.AudioSplitActivity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;

/**
 * 裁剪加载弹窗隐藏监听器, 隐藏时停止ffmpeg
 */
public class SplitLoadingListener implements FfmpegLoadingDialog.HideListener{

    public SplitLoadingListener(AudioSplitActivity activity) {
    }

    @Override
    public void hide() {
        FfmpegConverter.getInstance().stopFfmpeg();
    }
}
