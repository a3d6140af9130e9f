/*
 * Clears hintVisible. showHintTemporarily posts this single instance with a delay and removes it
 * before each repost.
 */
package app.video.ffmpeg.extract;

public class HideHintTask implements Runnable {
    public final VideoAudioExtractor extractor;

    public HideHintTask(VideoAudioExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public void run() {
        extractor.binding.recordModel.hintVisible.set(false);
    }
}
