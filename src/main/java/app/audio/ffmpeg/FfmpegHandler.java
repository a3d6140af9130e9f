/*
 * Receives the runner's callbacks and forwards them to FfmpegConverter's current listener. It
 * reads listener, outputPath and durationMs from the converter at each call. onStart clears the
 * duration, and onProgress fills it and then turns each time= value into a percent.
 */
package app.audio.ffmpeg;

import app.pay.callback2.AppUtils;
import c.h.a.a.d_2;

public class FfmpegHandler implements d_2 {

    private final FfmpegConverter converter;

    public FfmpegHandler(FfmpegConverter converter) {
        this.converter = converter;
    }

    @Override
    public void onStart() {
        AppUtils.log(converter.TAG, "ffmepg " + "onStart:");
        // Clearing here lets this run's first "Duration:" line set the denominator, whatever value
        // an earlier request left.
        converter.durationMs = 0L;
        if (converter.listener != null) {
            converter.listener.onStart2();
        }
    }

    /**
     * ffmpeg's stderr: "Duration: 00:00:05.00," for the input, then "time=00:00:02.50" as it
     * writes; the listener gets the percent done.
     */
    @Override
    public void onProgress(String line) {
        int index = line.indexOf("Duration:");
        // Only the first Duration line counts while the value is 0; a parse result of 0 lets a
        // later line try again.
        if (index != -1 && converter.durationMs == 0L) {
            converter.durationMs = parseTime(line.substring(index + 9));
        }
        index = line.indexOf("time=");
        if (index != -1 && converter.durationMs > 0L && converter.listener != null) {
            long time = parseTime(line.substring(index + 5));
            // Example: Duration 00:00:05.00 gives 5000 ms, and time=00:00:02.50 gives 2500 * 100 /
            // 5000 = 50; the result is capped at 100.
            converter.listener.onProgressValue((int) Math.min(100L, time * 100L / converter.durationMs));
        }
    }

    @Override
    public void onSuccess(String out) {
        AppUtils.log(converter.TAG, "ffmepg " + "onSuccess:" + converter.outputPath);
        if (converter.listener != null) {
            // The listener gets the stored output path, not ffmpeg's out text.
            converter.listener.onMessage(converter.outputPath);
        }
    }

    @Override
    public void onFailure(String out) {
        AppUtils.log(converter.TAG, "ffmepg " + "onFailure:" + out);
        if (converter.listener != null) {
            converter.listener.onError(out);
        }
    }

    /**
     * "00:01:02.50, start..." gives 62500 ms; N/A or anything else gives 0.
     */
    private static long parseTime(String text) {
        String[] parts = text.trim().split("[ ,]")[0].split(":");
        if (parts.length != 3) {
            return 0L;
        }
        try {
            return Math.max(0L, (long) ((Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60
                    + Double.parseDouble(parts[2])) * 1000));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public void onFinish() {
        AppUtils.log(converter.TAG, "ffmepg " + "onFinish:");
    }
}
