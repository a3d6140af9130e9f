/*
 * Relays an FFmpeg save run for CutPlayerPresenter to the presenter's view as a ProgressListener.
 * Start, progress and failure are forwarded as they arrive. On success, the output is stored as a
 * new AudioFileEntity before onFinished(true) is sent with the output path.
 */
package app.cut.presenter;

import app.audio.AudioFileUtils;
import app.audio.ffmpeg.ConvertListener;
import app.base.callback.ProgressListener;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

/**
 * 音频剪辑 保存
 *
 */

public class CutSaveListener implements ConvertListener
{
	private final CutPlayerPresenter presenter;
	private final String name;
	private final long duration;

	public CutSaveListener(CutPlayerPresenter presenter, String name, long duration) {
		this.presenter = presenter;
		this.name = name;
		this.duration = duration;
	}

	@Override
	public void onProgressValue(int progress) {
		ProgressListener listener = presenter.listener;
		if (listener != null) {
			listener.onProgress(progress);
		}

	}

	@Override
	public void onStart2() {
		ProgressListener listener = presenter.listener;
		if (listener != null) {
			listener.onStarted();
		}

	}

	@Override
	public void onError(String message) {
		ProgressListener listener = presenter.listener;
		if (listener != null) {
			listener.onFinished(false, null);
		}

	}

	@Override
	public void onMessage(String filePath) {
		//保存文件
		AudioFileEntity audioEntity = new AudioFileEntity();
		// The stored path is the name given at construction, while the size is read from the path
		// the converter passes in.
		audioEntity.setFilePath(name);
		audioEntity.setCreateTime(System.currentTimeMillis());
		// The user id is set only when user information exists; it is stored as the id appended to
		// an empty string.
		if (IApplication.instance.getUserInfor() != null) {
		    audioEntity.setUserId(IApplication.instance.getUserInfor().getId()+"");
        }

		audioEntity.setAudioFileType(6);
		// The duration is the value passed to the constructor, not one measured from the output
		// file.
		audioEntity.setDuration(duration);
		long audioFileSize = AppUtils.getFileSize(filePath);
		audioEntity.setFileSize(audioFileSize);
		AudioFileUtils.saveAudioFile(audioEntity);

		ProgressListener listener = presenter.listener;
		if (listener != null) {
			listener.onFinished(true, filePath);
		}
	}

}
