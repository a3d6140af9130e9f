/*
 * Callbacks the presenter uses to drive its screen: progress and loading updates, retry, refresh,
 * transcoding dialog, page close, title action and first-use hint.
 */
package app.asr.file;

public interface AsrFileProgressListener {


    void showProgressDialog(String son, int progress);

    void setLoadingProgress(int progress);

    void setLoadingText(String text);

    void onDismissLoading();

    void setRetryRecognition(String msg);

    void refreshView();

    void showTranscodingDialog();

    void onFinishPage();


    void onTitleAction(String title);

    void showFirstUseHint();

}
