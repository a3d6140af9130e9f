/*
 * Carries an import result back to the kind-file activity, along with the source path and the
 * start and end times.
 */
package app.format;

import app.callback2.ResultListener;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.format.FormatConversionKindFileActivity;

public class ImportCallback implements ResultListener {

    public final FormatConversionKindFileActivity activity;
    public final String path;
    public final long startTime, endTime;

    public ImportCallback(FormatConversionKindFileActivity activity, String path, long startTime, long endTime) {
        this.activity = activity;
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onStart() {
        // Goes straight on to the copied-audio step with the stored path and times.
        FormatConversionKindFileActivity.onAudioCopied(this.activity, path, startTime, endTime);
    }

    @Override
    public void onFinish() {
        // Treated as the error path: it hides the loading view and shows an import-error toast.
        activity.dismissLoading();
        AppUtils.showReplacingToast("文件导入出错");
    }
}
