/*
 * Listens to the ffmpeg cut of the second half and finishes the split. Progress continues from 50.
 * When ffmpeg reports the output path, it saves an AudioFileEntity for it, the same way as the
 * first half, and publishes 100. Any failure in the cut, the metadata read or the save goes to
 * emitError instead.
 */
package app.audio.split2;

import android.media.MediaMetadataRetriever;

import app.pay.callback2.AppUtils;
import app.audio.AudioFileUtils;
import app.audio.ffmpeg.ConvertListener;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class SecondSegmentCallback implements ConvertListener {

    public final AudioSplitter splitter;
    public final String segmentPath;


    public SecondSegmentCallback(AudioSplitter splitter, String segmentPath) {
        this.splitter = splitter;
        this.segmentPath = segmentPath;
    }

    @Override
    public void onStart2() {
        // Starts at 50, where the first half's progress ends.
        AudioSplitter.publishProgress(splitter, 50, null);
    }

    @Override
    public void onProgressValue(int i) {
        // Maps this cut's progress onto 50–99, e.g. 60 becomes 80; 100 is kept for the saved result.
        AudioSplitter.publishProgress(splitter, Math.min(99, (int) (50 + i * 0.5)), null);
    }

    @Override
    public void onMessage(String message) {
        // The stored path is the name from the splitter, while the size and duration come from the
        // path in the message.
        AudioFileEntity entity = new AudioFileEntity();
        entity.setFilePath(segmentPath);
        entity.setCreateTime(System.currentTimeMillis());
        if (IApplication.instance.getUserInfor() != null) {
            entity.setUserId(IApplication.instance.getUserInfor().getId() + "");
        }
        // Uses the same file type as the first half.
        entity.setAudioFileType(8);
        long lengthOfFile = AppUtils.getFileSize(message);
        entity.setFileSize(lengthOfFile);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(message);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // If the duration metadata is missing, parsing throws, so an error is emitted instead
            // of 100.
            entity.setDuration(Long.parseLong(duration));
            AudioFileUtils.saveAudioFile(entity);
            // 回调成功
            AudioSplitter.publishProgress(splitter, 100, null);
        } catch (Exception e) {
            e.printStackTrace();
            splitter.emitError();
        } finally {
            try {
                // Release runs whether the save succeeded or not.
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(String message) {
        splitter.emitError();
    }


}
