/*
 * Handles the server reply to a file-generation request. If the JSON reply has code 200, the
 * returned file_path goes to the download service together with the local outputPath and the tag
 * as pretty JSON. Any other code, or a network error, dismisses the loading dialog and toasts
 * "文件生成失败".
 */
package app.asr.file;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.service.DownloadIntentService;
import com.lb.recordIdentify.bean.TransformFileBean;
import com.lb.recordIdentify.bean.response.TransformFileResponse;
import com.lb.recordIdentify.bean.tag.TransformFileTag;

import org.json.JSONObject;

/**
 * 处理文件导出结果
 */
public class TransformFileCallback extends JsonResponseCallback {
    private final AsrFilePresenter presenter;
    private final String outputPath;
    private final TransformFileTag tag;

    public TransformFileCallback(AsrFilePresenter asrFilePresenter, String path, TransformFileTag data) {
        this.presenter = asrFilePresenter;
        this.outputPath = path;
        this.tag = data;
    }

    /**
     * 请求失败
     *
     * @param e
     */
    @Override
    public void onMyError(VolleyError e) {
        presenter.listener.onDismissLoading();
        AppUtils.showReplacingToast("文件生成失败");
    }

    /**
     * 请求成功
     *
     * @param result
     */
    @Override
    public void onMySuccess(JSONObject result) {
        // The JSONObject is turned back into text and parsed by the app's JSON helper into a typed
        // response.
        TransformFileResponse response = AppUtils.fromJson(result.toString(), TransformFileResponse.class);
        if (response.getCode() == 200) {
            TransformFileBean data = response.getData();
            // The loading dialog stays up on this path. Only the failure paths dismiss it.
            DownloadIntentService.startFileDownload(IApplication.instance, data.file_path, outputPath, AppUtils.toPrettyJson(tag));
        } else {
            presenter.listener.onDismissLoading();
            AppUtils.showReplacingToast("文件生成失败");
        }
    }
}
