/*
 * Re-enables the seek bar and saves the recognized text. It does nothing once the presenter's
 * binding is null.
 */
package app.asr.file;

public class EnableButtonTask implements Runnable {
    private final AsrFilePresenter presenter;

    public EnableButtonTask(AsrFilePresenter asrFilePresenter) {
        this.presenter = asrFilePresenter;
    }


    @Override
    public void run() {
        if (presenter.binding != null) {
            presenter.binding.seekBar.setEnabled(true);
            presenter.saveRecogText();
        }
    }
}
