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
        converter.durationMs = 0L;
        // listener holds whatever the last call passed, which may be null.
        if (converter.listener != null) {
            converter.listener.onStart2();
        }
    }

    @Override
    public void onFinish() {
        // Finish is only logged; no listener call.
        AppUtils.log(converter.TAG, "ffmepg " + "onFinish:");
    }
}
