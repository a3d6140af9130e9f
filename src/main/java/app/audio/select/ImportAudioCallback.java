/*
 * Result listener for importing a selected audio file into SelectAudioFileActivity. It keeps the
 * file path and the start and end times. When onStart fires, it hands them to the activity's
 * static success handler. On onFinish it closes the loading indicator and shows an import-error
 * toast.
 */
package app.audio.select;

import app.callback2.ResultListener;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;

public class ImportAudioCallback implements ResultListener {
    public final String filePath;
    public final long startTime, endTime;
    public final SelectAudioFileActivity activity;
    public ImportAudioCallback(SelectAudioFileActivity activity,String filePath,long startTime,long endTime) {
        this.activity=activity;
        this.filePath=filePath;
        this.startTime=startTime;
        this.endTime=endTime;
    }

    @Override
    public void onStart() {
        SelectAudioFileActivity.onImportSuccess(activity,filePath,startTime,endTime);   //导入成功
    }

    @Override
    public void onFinish() {
        activity.dismissLoading();
        AppUtils.showReplacingToast("文件导入出错");
    }
}
