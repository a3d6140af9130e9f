/*
 * Shows a loading result for an audio export. onStart passes true with "音频导出成功", and onFinish
 * passes false with "音频导出失败". The presenter argument is not kept.
 */
package app.asr.file;

import app.callback2.ResultListener;
import app.pay.callback2.AppUtils;

public class AudioExportListener implements ResultListener {
    public AudioExportListener(AsrFilePresenter asrFilePresenter) {

    }

    @Override
    public void onStart() {
        AppUtils.showLoadingResult(true, "音频导出成功");
    }

    @Override
    public void onFinish() {
        AppUtils.showLoadingResult(false, "音频导出失败");
    }
}
