/*
 * Reports transcoding progress for an export to the screen and handles how the export ends. It
 * sets the loading text on start and forwards each percent value. On a result or an error it
 * dismisses the loading dialog first.
 */
package app.asr.file;

import app.audio.ffmpeg.ConvertListener;
import app.pay.callback2.AppUtils;
import app.util.FileNavigator;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

public class ExportCallback implements ConvertListener {
    private final AsrFilePresenter presenter;
    private final int exportType;
    private final int st;


    public ExportCallback(AsrFilePresenter asrFilePresenter, int type, int st) {
        this.presenter = asrFilePresenter;
        this.exportType = type;
        this.st = st;
    }

    @Override
    public void onMessage(String path) {
        presenter.listener.onDismissLoading();
        // Type 2 opens or copies the output at path, which needs the listener to be an
        // ASRFileActivity for the cast to work. Type 1 only shows a toast. Any other type just
        // dismisses the dialog.
        if (exportType == 2) {
            FileNavigator.openOrCopyFile((ASRFileActivity) presenter.listener, path, st);
        } else if (exportType == 1) {
            AppUtils.showReplacingToast("文件导出成功");
        }
    }

    @Override
    public void onProgressValue(int p) {
        presenter.listener.setLoadingProgress(p);
    }

    @Override
    public void onStart2() {
        presenter.listener.setLoadingText("音频转码中...");
    }

    @Override
    public void onError(String message) {
        presenter.listener.onDismissLoading();
        AppUtils.showReplacingToast("转码失败");
    }
}
