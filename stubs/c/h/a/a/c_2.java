// Stands in for the FFmpegAndroid wrapper's running command (FFmpegExecuteAsyncTask), here under
// the shrunk name the code imports. Runs the host's ffmpeg through ProcessBuilder with stdin
// closed, reads stderr line by line and reports to d_2 on the main thread. Cancelling the task
// (c.g.c.a.g.e_2.a) ends the process.
package c.h.a.a;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c_2 extends AsyncTask<Void, String, Integer> {

    private final List<String> cmd;
    private final d_2 handler;
    private final StringBuilder output = new StringBuilder();
    private volatile boolean completed;

    c_2(String binary, String[] args, d_2 handler) {
        this.cmd = new ArrayList<>();
        this.cmd.add(binary);
        this.cmd.addAll(Arrays.asList(args));
        this.handler = handler;
    }

    /** True once the process has ended or the task was cancelled. */
    public boolean Td() {
        return completed || isCancelled();
    }

    /** Runs on the calling thread: reports start there when it is the main thread, else posts it. */
    @Override
    protected void onPreExecute() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handler.onStart();
        } else {
            new Handler(Looper.getMainLooper()).post(handler::onStart);
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        Process process = null;
        try {
            process = new ProcessBuilder(cmd)
                    .redirectInput(new File("/dev/null"))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            Process p = process;
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getErrorStream()))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        synchronized (output) {
                            output.append(line).append('\n');
                        }
                        publishProgress(line);
                    }
                } catch (Exception ignored) {
                }
            }, "ffmpeg-stderr");
            reader.start();
            int code = process.waitFor();
            reader.join();
            return code;
        } catch (InterruptedException e) {
            // cancel(true): end the process
            process.destroyForcibly();
            return null;
        } catch (Exception e) {
            synchronized (output) {
                output.append(e).append('\n');
            }
            return -1;
        } finally {
            completed = true;
        }
    }

    @Override
    protected void onProgressUpdate(String... lines) {
        handler.onProgress(lines[0]);
    }

    @Override
    protected void onPostExecute(Integer code) {
        String out;
        synchronized (output) {
            out = output.toString();
        }
        if (code != null && code == 0) {
            handler.onSuccess(out);
        } else {
            handler.onFailure(out);
        }
        handler.onFinish();
    }
}
