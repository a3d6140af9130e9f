/*
 * Waits for the preview surface before preparing the extractor's player, then hands it the video
 * path given at construction and the holder's surface; changes to the surface and its destruction
 * are ignored.
 */
package app.video.ffmpeg.extract;

import android.view.SurfaceHolder;

/**
 * Prepares the extractor's player on the preview surface once that surface exists.
 */
public class SurfaceReadyCallback implements SurfaceHolder.Callback {
    public final VideoAudioExtractor extractor;
    public final String videoPath;

    public SurfaceReadyCallback(VideoAudioExtractor extractor, String videoPath) {
        this.extractor = extractor;
        this.videoPath = videoPath;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Runs each time the surface is created, so a recreated surface prepares the player again.
        extractor.prepare(videoPath, holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
