/*
 * Callback for the join screen: the loaded audio file list, plus the onProgress and onFinished
 * events inherited from ProgressListener.
 */
package app.audio.join.task;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

import app.base.callback.ProgressListener;

import java.util.List;

public interface JoinCallback extends ProgressListener {
    void onFilesLoaded(List<AudioFileEntity> files);
}
