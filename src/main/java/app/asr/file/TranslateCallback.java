/*
 * Feeds translation events into the button state and the translated text. Each text chunk is
 * appended to transText. Stop sets state 1, text and pause set state 2, and start sets state 3.
 * Errors are ignored.
 */
package app.asr.file;

import app.callback.RecordCallback;
import app.pay.callback2.AppUtils;

public class TranslateCallback implements RecordCallback {

    private final AsrFilePresenter presenter;

    public TranslateCallback(AsrFilePresenter asrFilePresenter) {
        this.presenter = asrFilePresenter;
    }

    @Override
    public void onText(String text) {
        presenter.setButtonState(2);
        String tx = presenter.binding.recordModel.transText.get();
        tx = tx + text;
        presenter.binding.recordModel.transText.set(tx);
    }

    @Override
    public void onStop() {
        presenter.setButtonState(1);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onPause() {
        presenter.setButtonState(2);
    }

    @Override
    public void onStart() {
        presenter.setButtonState(3);
        AppUtils.showLoadingResult(false, "翻译失败");
    }
}
