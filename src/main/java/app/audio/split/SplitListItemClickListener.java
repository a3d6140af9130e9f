/*
 * Handles a click on an item in the split list, reported through ProgressListener.onProgress with
 * the item's position. It looks the entity up in the activity's adapter and opens the split screen
 * with the file's full path. It then reports an analytics event.
 */
package app.audio.split;

import android.os.Bundle;

import app.analytics.EventTracker;
import app.audio.AudioFileUtils;
import app.ui.progress.ProgressListener;

import com.lb.recordIdentify.app.audio.split.AudioSplitActivity;
import com.lb.recordIdentify.app.audio.split.AudioSplitListActivity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

/**
 * 点击列表中的条目, 跳转到裁剪界面
 */
public class SplitListItemClickListener implements ProgressListener {

    private final AudioSplitListActivity activity;


    public SplitListItemClickListener(AudioSplitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int position) {
        // Before the adapter exists, clicks are ignored.
        if (AudioSplitListActivity.getAdapter(activity) == null) {
            return;
        }
        AudioFileEntity entity = AudioSplitListActivity.getAdapter(activity).list.get(position);
        Bundle bundle = new Bundle();
        // The entity stores a file name relative to the audio directory, so the full path is
        // rebuilt here under the key "path".
        bundle.putString("path", AudioFileUtils.getAudioDir() + "/" + entity.getFilePath());
        activity.openActivityWithExtras(AudioSplitActivity.class, bundle);
        EventTracker.getInstance().reportAudioSplitClick("liststartcut");
    }
}
