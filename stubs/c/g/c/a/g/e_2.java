// Stands in for a shrunk utility class that merges several libraries' static helpers. Here:
// the FFmpegAndroid wrapper's Util.killAsync(AsyncTask).
package c.g.c.a.g;

import android.os.AsyncTask;

public class e_2 {

    /** Cancels a running task (its ffmpeg process ends); false when there is nothing to cancel. */
    public static boolean a(AsyncTask task) {
        return task != null && !task.isCancelled() && task.cancel(true);
    }
}
