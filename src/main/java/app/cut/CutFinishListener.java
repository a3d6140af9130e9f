/*
 * Handles the choice shown when a cut finishes. Confirming stops any FFmpeg work and finishes the
 * cut player activity. Cancelling does nothing and leaves the screen open.
 */
package app.cut;

import app.audio.ffmpeg.FfmpegConverter;
import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;

/**
 * 裁剪完成
 *
 */

public class CutFinishListener implements ObjectChoiceListener
{
	private final CutPlayerActivity activity;

	public CutFinishListener(CutPlayerActivity act) {
		this.activity = act;
	}

	@Override
	public void onConfirm(Object o) {
		FfmpegConverter.getInstance().stopFfmpeg();
		activity.finish();
	}

	@Override
	public void onCancel(Object v) {

	}
}
