// Stands in for the FFmpegAndroid wrapper's runner (FFmpeg), here under the shrunk name the code
// imports. Instead of a shipped binary it runs the host's ffmpeg (system property
// "ffmpeg.binary", default "ffmpeg" on the PATH; Debian package ffmpeg), one command at a time.
package c.h.a.a;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class b_2 {

    public static b_2 instance;

    public final Context context;
    /** The running command. */
    public c_2 kCa;
    /** The load task; loading here is a quick check, so there is none to kill. */
    public AsyncTask lCa;

    public b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    static String binary() {
        return System.getProperty("ffmpeg.binary", "ffmpeg");
    }

    /** Load: checks that the binary runs; reports on the main thread. */
    public void a(g handler) {
        boolean ok = km() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            handler.onStart();
            if (ok) {
                handler.onSuccess();
            } else {
                handler.lm();
            }
            handler.onFinish();
        });
    }

    /** The binary's version (third token of "ffmpeg -version"), or null when it does not run. */
    public String km() {
        try {
            Process p = new ProcessBuilder(binary(), "-version")
                    .redirectInput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .start();
            String first;
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                first = in.readLine();
                while (in.readLine() != null) {
                }
            }
            p.waitFor();
            String[] parts = first == null ? new String[0] : first.split(" ");
            return parts.length > 2 ? parts[2] : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs ffmpeg with cmd; throws while another command is still running. */
    public void a(String[] cmd, d_2 handler) {
        if (kCa != null && !kCa.Td()) {
            throw new IllegalStateException("FFmpeg command is already running");
        }
        if (cmd.length == 0) {
            throw new IllegalArgumentException("shell command cannot be empty");
        }
        kCa = new c_2(binary(), cmd, handler);
        kCa.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
