/*
 * Takes the result of the auth step for file transcription. An empty app key ends initialization
 * with a failure toast. Otherwise the presenter's transcriber is created if needed and initialized
 * with the stored token. It then starts at once if the presenter asked for automatic
 * transcription.
 */
package app.asr.file;

import android.text.TextUtils;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.aliRecord.AliFileHttpTranscriber;

public class AuthTokenCallback implements AliFileHttpTranscriber.IAuthTokenAccess {
    private final AsrFilePresenter presenter;
    private final String authToken;

    public AuthTokenCallback(AsrFilePresenter asrFilePresenter, String token) {
        this.presenter = asrFilePresenter;
        this.authToken = token;
    }

    @Override
    public void authResult(String appKey) {
        // This runs before the key check, so the retry state is updated on both success and
        // failure.
        presenter.listener.setRetryRecognition("初始化结束");
        if (TextUtils.isEmpty(appKey)) {
            presenter.initializing = false;
            AppUtils.showReplacingToast("初始化失败");
            return;
        }

        if (presenter.fileTranscriber == null) {
            presenter.fileTranscriber = new AliFileHttpTranscriber();
        }
        //初始化
        presenter.fileTranscriber.init(authToken, presenter);
        if (presenter.autoTranscriber) {
            presenter.startTranscriber();
        }
    }
}
