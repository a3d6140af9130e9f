/*
 * Handles the second ffmpeg stage of extraction. On success it saves an AudioFileEntity for the
 * new mp3 and reports it; on error it reports failure with a null entity.
 */
package app.video.ffmpeg.extract;

import app.audio.AudioFileUtils;
import app.audio.ffmpeg.ConvertListener;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class ConvertCallback implements ConvertListener {
    public final VideoAudioExtractor extractor;
    public final String audioFileName;

    public ConvertCallback(VideoAudioExtractor extractor, String audioFileName) {
        this.extractor = extractor;
        this.audioFileName = audioFileName;
    }

    @Override
    public void onMessage(String message) {
        // message is used as the output path for the file size. The saved duration is the
        // selection length, endOffset - startOffset, and the type is 5.
        AudioFileEntity entity = AudioFileUtils.createAndSaveEntity(audioFileName, false, 5, null,
                AppUtils.getFileSize(message), extractor.endOffset - extractor.startOffset);
        if (extractor.listener != null) {
            extractor.listener.onExtractResult(false, entity);
        }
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
            // This stage fills the upper half of the bar: 40 becomes 50 + 20 = 70, so 0 to 100
            // maps to 50 to 100.
            extractor.listener.onProgress((int) (50 + progress * 0.5));
        }
    }

    @Override
    public void onStart2() {
    }
}
