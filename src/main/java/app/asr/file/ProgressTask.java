/*
 * Packs a progress text and a value into a Runnable. The presenter can post it, and the screen's
 * progress dialog is updated when it runs.
 */
package app.asr.file;

public class ProgressTask implements Runnable {
    private final AsrFilePresenter presenter;//AsrFilePresenter的引用
    private final String progressText;//显示的进度文本
    private final int progress;//进度值

    public ProgressTask(AsrFilePresenter asrFilePresenter, String son, int i) {
        this.presenter = asrFilePresenter;
        this.progressText = son;
        this.progress = i;
    }


    @Override
    public void run() {
        presenter.listener.showProgressDialog(progressText, progress);
    }
}
