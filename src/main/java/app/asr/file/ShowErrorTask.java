/*
 * Shows a toast of "转换失败:" followed by the given message, then dismisses the loading dialog. It is
 * packed as a Runnable for posting.
 */
package app.asr.file;

import app.pay.callback2.AppUtils;

public class ShowErrorTask implements Runnable {
    private final AsrFilePresenter presenter;

    private final String message;

    public ShowErrorTask(AsrFilePresenter asrFilePresenter, String message) {
        this.presenter = asrFilePresenter;
        this.message = message;
    }


    @Override
    public void run() {
        AppUtils.showReplacingToast("转换失败:" + message);
        presenter.listener.onDismissLoading();
    }
}
