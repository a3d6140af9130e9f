/*
 * Posted by FileCopyTask after a completed copy; calls the copy's listener onStart, if a listener
 * was given.
 */
package app.util;

public class CopySuccessTask implements Runnable {

    public final FileCopyTask fileCopyTask;

    public CopySuccessTask(FileCopyTask fileCopyTask) {
        this.fileCopyTask = fileCopyTask;
    }

    @Override
    public void run() {
        if (fileCopyTask.listener != null)
            fileCopyTask.listener.onStart();
    }
}
