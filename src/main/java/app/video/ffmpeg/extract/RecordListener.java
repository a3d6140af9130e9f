/*
 * Receives extraction progress, resets and the result; both ffmpeg callbacks pair isError true
 * with a null file.
 */
package app.video.ffmpeg.extract;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

public interface RecordListener {
    void onProgress(int value);

    void onReset();

    void onExtractResult(boolean isError, AudioFileEntity file);
}
