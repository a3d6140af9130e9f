/*
 * Parses the audio file at filePath and passes the resulting wave length and wave data to the view
 * to build its waveform. If anything throws, the stack trace is printed and no waveform is built.
 */
package app.view.task;

import com.lb.recordIdentify.app.video.vm.ParseAudioFile;
import com.lb.recordIdentify.ui.v2.WaveFormForCutView;

public class AudioParseRunnable implements Runnable {

    public final WaveFormForCutView waveFormForCutView;

    public final String filePath;

    public AudioParseRunnable(WaveFormForCutView waveFormForCutView, String filePath) {
        this.waveFormForCutView = waveFormForCutView;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try {
            ParseAudioFile audioFile = new ParseAudioFile(filePath);
            audioFile.parse();
            // Reached only after parse returns normally, so waveLength and waveData are read after
            // parsing.
            WaveFormForCutView.buildWaveform(waveFormForCutView, audioFile.waveLength, audioFile.waveData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
