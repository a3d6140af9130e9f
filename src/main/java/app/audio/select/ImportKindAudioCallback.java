/*
 * Same pattern as the plain import callback, but bound to SelectAudioKindFileActivity. The stored
 * path and start and end times go to that activity's static success handler from onStart. onFinish
 * hides the loading indicator and shows an import-error toast.
 */
package app.audio.select;

import app.callback2.ResultListener;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.importExternalAudio.SelectAudioKindFileActivity;

public class ImportKindAudioCallback implements ResultListener {
    public final String filePath;
    public final long startTime, endTime;
    public final SelectAudioKindFileActivity activity;
    public ImportKindAudioCallback(SelectAudioKindFileActivity activity, String filePath, long startTime, long endTime) {
        this.activity=activity;
        this.filePath=filePath;
        this.startTime=startTime;
        this.endTime=endTime;
    }
    @Override
    public void onStart() {
        SelectAudioKindFileActivity.onImportSuccess(activity,filePath,startTime,endTime);   //导入成功
    }

    @Override
    public void onFinish() {
        activity.dismissLoading();
        AppUtils.showReplacingToast("文件导入出错");
    }
}
