/*
 * Handles confirmation of a re-transcription that overwrites an earlier result. The confirmed
 * object is the audio file entity, which is reopened in the transcription screen with automatic
 * transcription, and the confirm is reported as an analytics event; cancel does nothing.
 */
package app.ad.dialog.state;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTracker;
import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

/**
 * 覆盖转写确认监听器
 * 从object中获取文件实体，跳转到ASRFileActivity重新转写，上报事件
 */
public class CoverConfirmListener implements ObjectChoiceListener {

    private final FragmentActivity activity;

    /**
     * Only the activity is kept, captured when the dialog is first built, so later confirms start
     * from that same activity.
     */
    public CoverConfirmListener(FileListFragment fragment, FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object object) {
        // The dialog's object is set to an AudioFileEntity before each show, and this cast relies
        // on that.
        AudioFileEntity entity = (AudioFileEntity) object;
        ASRFileActivity.startWithEntityAutoTranscribe(activity, entity);
        EventTracker.getInstance().reportFileFragmentClick("fileTransferCoverConfirm");
    }

    @Override
    public void onCancel(Object object) {
        // 取消，无操作
    }
}
