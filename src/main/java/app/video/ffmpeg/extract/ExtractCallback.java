/*
 * Handles the first ffmpeg stage. Its progress is halved into the lower half of the bar (60
 * becomes 30), and its output path goes to extractAudio to start the mp3 stage. An error ends the
 * process with onExtractResult(true, null).
 */
package app.video.ffmpeg.extract;

import app.audio.ffmpeg.ConvertListener;

public class ExtractCallback implements ConvertListener {
    public final VideoAudioExtractor extractor;

    public ExtractCallback(VideoAudioExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public void onMessage(String filePath) {
        extractor.extractAudio(filePath);
    }

    @Override
    public void onError(String error) {
        if (extractor.listener != null) {
            extractor.listener.onExtractResult(true, null);
        }
    }

    @Override
    public void onProgressValue(int progress) {
        if (extractor.listener != null) {
            extractor.listener.onProgress((int) (progress * 0.5));
        }
    }

    @Override
    public void onStart2() {
    }

}
