package app.asr.file;

import app.base.callback.SelectionListener;

/**
 * Screen callbacks that the presenter and its posted tasks call during recognition and export.
 */
public interface AsrFileProgressListener extends SelectionListener {


    void showProgressDialog(String son, int progress);

    void setLoadingProgress(int progress);

    void onInitData();

    void onRetryRecognition(String msg);

    void onFinishPage();


    void onTitleAction(String title);

    void showFirstUseHint();

}
