/*
 * PlayerHook that only carries the VideoAudioExtractor, so VideoSizeListener can reach its surface
 * view.
 */
package app.video.ffmpeg.extract;

import app.audio.MediaPlayerHelper;

public class PlayerSizeCallback implements MediaPlayerHelper.PlayerHook {
    public final VideoAudioExtractor extractor;

    public PlayerSizeCallback(VideoAudioExtractor extractor) {
        this.extractor = extractor;
    }

}
