/*
 * Marks the bound model as having audio. The binding must be non-null when this runs.
 */
package app.asr.file;

public class SetPreparedTask implements Runnable {
    private final AsrFilePresenter presenter;

    public SetPreparedTask(AsrFilePresenter asrFilePresenter) {
        this.presenter = asrFilePresenter;
    }

    @Override
    public void run() {
        presenter.binding.recordModel.hasAudio.set(true);
    }
}
