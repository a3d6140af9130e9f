/*
 * Scrolls the slideEdit view to its top-left corner. It is skipped when the presenter's binding is
 * null.
 */
package app.asr.file;

public class ScrollTopTask implements Runnable {
    private final AsrFilePresenter presenter;

    public ScrollTopTask(AsrFilePresenter asrFilePresenter) {
        this.presenter = asrFilePresenter;
    }

    @Override
    public void run() {
        if (presenter.binding != null) {
            presenter.binding.slideEdit.scrollTo(0, 0);
        }
    }
}
