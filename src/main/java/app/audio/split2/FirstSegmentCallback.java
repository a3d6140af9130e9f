/*
 * Listens to the ffmpeg cut of the first half. It maps that cut's progress into the lower half of
 * the overall scale. When ffmpeg reports the output path, it records an AudioFileEntity for it and
 * then starts the second cut through the splitter. Any failure goes to emitError, and then no
 * second cut runs.
 */
package app.audio.split2;

import android.media.MediaMetadataRetriever;

import app.pay.callback2.AppUtils;
import app.audio.AudioFileUtils;
import app.audio.ffmpeg.ConvertListener;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

/**
 * 分割第一部分的回调，接下来切割第二部分
 */
public class FirstSegmentCallback implements ConvertListener {

    public final AudioSplitter splitter;
    public final String segmentPath;


    public FirstSegmentCallback(AudioSplitter splitter, String segmentPath) {
        this.splitter = splitter;
        this.segmentPath = segmentPath;
    }

    @Override
    public void onStart2() {
        AudioSplitter.publishProgress(splitter, 0, null);
    }

    @Override
    public void onProgressValue(int i) {
        // Halves this cut's progress, e.g. 60 becomes 30, leaving 50 to 100 for the second cut.
        AudioSplitter.publishProgress(splitter, (int) (i * 0.5), null);
    }

    /**
     * The message is used as the output file's path. The size and duration are read from it, while
     * the stored path is the name the splitter passed in.
     */
    @Override
    public void onMessage(String message) {
        AudioFileEntity entity = new AudioFileEntity();
        entity.setFilePath(segmentPath);
        entity.setCreateTime(System.currentTimeMillis());
        // The user id is set only when a user is logged in.
        if (IApplication.instance.getUserInfor() != null) {
            entity.setUserId(IApplication.instance.getUserInfor().getId() + "");
        }
        entity.setAudioFileType(8);
        long lengthOfFile = AppUtils.getFileSize(message);
        entity.setFileSize(lengthOfFile);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(message);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // If the duration metadata is missing, parsing throws, and the catch below reports an
            // error.
            entity.setDuration(Long.parseLong(duration));
            AudioFileUtils.saveAudioFile(entity);
            // The second cut starts only after the first part is saved.
            splitter.splitSecondPart();
        } catch (Exception e) {
            e.printStackTrace();
            splitter.emitError();
        } finally {
            try {
                // The retriever is released on both the success and failure paths.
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
