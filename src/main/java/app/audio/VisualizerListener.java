/*
 * Receives audio captures from the helper's Visualizer. FFT captures are passed unchanged to the
 * helper's listener through onVisualizerData, and they are dropped when no listener is set.
 */
package app.audio;

import android.media.AudioManager;
import android.media.audiofx.Visualizer;

import app.util.DimenUtils;

import com.lb.recordIdentify.web.R;

public class VisualizerListener implements Visualizer.OnDataCaptureListener {
    public final MediaPlayerHelper helper;

    public VisualizerListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        for (int i = 0; i < bytes.length; i++) {
            byte value = (byte) (bytes[i] + 128);
            Math.abs(value);
        }
        int dp = DimenUtils.getDimenPx(R.dimen.dp_30);
        int step = bytes.length;
        int currentVolume = helper.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (helper.mListener != null) {
        }
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        if (helper.mListener != null) {
            helper.mListener.onVisualizerData(bytes);
        }
    }
}
