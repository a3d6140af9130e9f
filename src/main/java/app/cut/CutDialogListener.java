/*
 * Stops the running FFmpeg conversion whenever the loading dialog reports that it was hidden. The
 * activity passed to the constructor is not kept.
 */
package app.cut;

import app.audio.ffmpeg.FfmpegConverter;

import com.lb.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;

/**
 * 剪辑中弹窗取消监听
 *
 */

public class CutDialogListener implements FfmpegLoadingDialog.HideListener
{
	public CutDialogListener(AudioCutActivity act) {

	}

	@Override
	public void hide() {
		FfmpegConverter.getInstance().stopFfmpeg();
	}
}
