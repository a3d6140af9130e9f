/*
 * Ends an export. Both callbacks dismiss the loading dialog first. onStart then toasts "导出成功" and
 * onFinish toasts "导出失败".
 */
package app.asr.file;

import app.callback2.ResultListener;
import app.pay.callback2.AppUtils;

public class ExportResultListener implements ResultListener {
    private final AsrFilePresenter presenter;

    public ExportResultListener(AsrFilePresenter asrFilePresenter) {
        this.presenter = asrFilePresenter;
    }

    @Override
    public void onStart() {
        presenter.listener.onDismissLoading();
        AppUtils.showReplacingToast("导出成功");
    }

    @Override
    public void onFinish() {
        presenter.listener.onDismissLoading();
        AppUtils.showReplacingToast("导出失败");
    }
}
