/*
 * Copies sourceFile to targetFile on whichever thread runs it, then posts the outcome through
 * UiHandler: CopySuccessTask once copyStream returns, CopyFailTask after any exception from
 * opening or copying, which is also logged. The target is opened with FileOutputStream, so an
 * existing file is truncated. Both streams are closed in finally, each in its own try, so an error
 * closing one still lets the other close.
 */
package app.util;

import app.callback2.ResultListener;
import app.pay.callback2.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCopyTask implements Runnable {

    public final File sourceFile;
    public final File targetFile;
    public final ResultListener listener;

    public FileCopyTask(File sourceFile, File targetFile, ResultListener listener) {
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
        this.listener = listener;
    }

    @Override
    public void run() {
        FileInputStream fin = null;
        FileOutputStream fos = null;
        try {
            fin = new FileInputStream(sourceFile);
            fos = new FileOutputStream(targetFile);

            AppUtils.copyStream(fin, fos);

            UiHandler.post(new CopySuccessTask(this));

        } catch (Exception e) {
            e.printStackTrace();

            AppUtils.logError(e.toString());

            UiHandler.post(new CopyFailTask(this));
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
