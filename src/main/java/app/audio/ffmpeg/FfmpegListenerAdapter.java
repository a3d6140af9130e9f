/*
 * Runner hooks registered by FfmpegConverter's constructor; lm, onSuccess and onFinish each log a
 * fixed line under the converter's TAG.
 */
package app.audio.ffmpeg;

import app.pay.callback2.AppUtils;
import c.h.a.a.g;

// FFmpeg 初始化回调，仅输出日志
public class FfmpegListenerAdapter extends g {
    private final FfmpegConverter converter;

    public FfmpegListenerAdapter(FfmpegConverter converter) {
        this.converter = converter;
    }

    @Override
    public void lm() {
        AppUtils.log(converter.TAG, "ffmpegonFailure");
    }

    @Override
    public void onSuccess() {
        AppUtils.log(converter.TAG, "ffmpegonSuccess");
    }

    @Override
    public void onFinish() {
        AppUtils.log(converter.TAG, "ffmpegonFinish");
    }
}
