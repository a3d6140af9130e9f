/*
 * Handles an FFmpeg cut run for CutPlayerViewModel. It raises and clears the view model's cutting
 * flag and shows status text through the listener. On success it stops playback, deletes the
 * original entry when the source was a recording, and stores the output file as a new entry.
 */
package app.cut.presenter;

import app.audio.AudioFileUtils;
import app.audio.ffmpeg.ConvertListener;
import app.pay.callback2.AppUtils;

public class CutSaveCallback implements ConvertListener
{
	private final CutPlayerViewModel viewModel;
	private final String fileName;
	public CutSaveCallback(CutPlayerViewModel viewModel, String fileName) {
		this.viewModel = viewModel;
		this.fileName = fileName;
	}

	@Override
	public void onProgressValue(int progress) {

	}

	@Override
	public void onStart2() {
		viewModel.cutting = true;
		if(viewModel.listener != null) {
			viewModel.listener.onItemSelected("正在裁剪中");
		}
	}

	@Override
	public void onError(String message) {
		//回调
		if(viewModel.listener != null) {
			// onCancel is sent before onCutSaved(false), and cutting is cleared between the two
			// calls.
			viewModel.listener.onCancel();
		}

		viewModel.cutting = false;

		if(viewModel.listener!= null) {
			viewModel.listener.onCutSaved(false);
		}
	}

	@Override
	public void onMessage(String message) {
		if(viewModel.listener != null) {
			viewModel.listener.onItemSelected("裁剪完成，正在保存文件");
		}
		if(viewModel.player != null) {
			viewModel.player.stop();
		}
		//输出文件：
		String oldfilePath = AudioFileUtils.getAudioDir() + "/" + fileName;

		//如果是录制
		if(viewModel.isRecord) {
			//录制=文件覆盖， 删除文件，重新插入
			AudioFileUtils.deleteAudioFile(viewModel.audioEntity);
		}
		//保存新文件到数据库
		long fileSize = AppUtils.getFileSize(oldfilePath);
		// The stored duration is the length of the selected range: a start of 15000 and an end of
		// 45000 give 30000 ms.
		long duration = (viewModel.model.endPosition.get() - viewModel.model.startPosition.get());

		//新输出文件
		AudioFileUtils.createAndSaveEntity(fileName,viewModel.audioEntity.getIsImport(), viewModel.audioEntity.getAudioFileType(), viewModel.audioEntity.getRecogTx(), fileSize, duration);
		// The flag is cleared only after the entry is saved, so the screen still sees cutting
		// until onCutSaved(true) is sent.
		viewModel.cutting = false;
		//回调
		if(viewModel.listener!= null) {
			viewModel.listener.onCutSaved(true);
		}
	}
}
