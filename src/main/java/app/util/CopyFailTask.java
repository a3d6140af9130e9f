/*
 * Posted by FileCopyTask when copying throws; calls the copy's listener onFinish, if a listener
 * was given.
 */
package app.util;

public class CopyFailTask implements Runnable {

    public final FileCopyTask fileCopyTask;

    public CopyFailTask(FileCopyTask fileCopyTask) {

        this.fileCopyTask = fileCopyTask;
    }

    @Override
    public void run() {
        if (fileCopyTask.listener != null)
            fileCopyTask.listener.onFinish();
    }
}
