/*
 * Passes the file path and start and end positions on to the list activity's import-success
 * handler from onStart, while onFinish hides the loading indicator and shows an import-error
 * toast.
 */
package app.audio.cut.callbacks;

import com.lb.recordIdentify.app.audio.cut.AudioCutListActivity;
import app.callback2.ResultListener;
import app.pay.callback2.AppUtils;

public class AudioImportCallback implements ResultListener {

    /**
     * Range and path are fixed at construction and forwarded unchanged.
     */
    private final AudioCutListActivity activity;private final String filePath;private final long startPos, endPos;

    public AudioImportCallback(AudioCutListActivity activity, String filePath, long startPos, long endPos) {
        this.activity = activity;
        this.filePath = filePath;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    @Override
    public void onStart() {
        AudioCutListActivity.onImportSuccess(activity, filePath, startPos, endPos);
    }

    @Override
    public void onFinish() {
        activity.dismissLoading();
        AppUtils.showReplacingToast("文件导入出错");
    }
}
