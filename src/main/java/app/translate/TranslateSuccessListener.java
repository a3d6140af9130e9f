/*
 * Handles a translation reply: the JSON body is parsed into AliTransBaseResponse, and a code of
 * "200" sends the translated text to the manager's RecordCallback through onText. The manager's
 * pendingQueue then decides between signalling onPause and sending the next request, so queued
 * texts are translated one after another. Any other code calls onFailed.
 */
package app.translate;

import app.pay.callback2.AppUtils;
import app.translate2.AliTranslateCallback;
import app.callback.RecordCallback;

import com.android.volley.Response;
import com.lb.recordIdentify.aliRecord.entity.AliTransBaseResponse;

/**
 * 文本翻译请求    返回结果   监听
 */
public final class TranslateSuccessListener implements Response.Listener {

    public final TranslateCallback callback;

    public TranslateSuccessListener(TranslateCallback callback) {

        this.callback = callback;
    }


    @Override
    public void onResponse(Object response) {

        String json = (String) response;

        AppUtils.logError("相应结果："+json);

        AliTransBaseResponse result = AppUtils.fromJson(json, AliTransBaseResponse.class);

        // Volley routes only 2xx HTTP replies here, so this string code is the service's own
        // result.
        if (result.getCode().equals("200")) {
            //成功
            String transResult = result.getData().getTranslated();
            if (this.callback != null) {
                // The callback must be an AliTranslateCallback. Results and the pending-text queue
                // live on its manager.
                AliTranslateCallback aliCallback = (AliTranslateCallback) this.callback;
                RecordCallback resultListener = aliCallback.manager.listener;
                if (resultListener != null) {
                    resultListener.onText(transResult);
                }
                // 没有待翻译的文本时结束，否则继续翻译下一条
                if (aliCallback.manager.pendingQueue.size() == 0) {
                    RecordCallback finishListener = aliCallback.manager.listener;
                    if (finishListener != null) {
                        finishListener.onPause();
                    }
                } else {
                    // The next request from this listener starts only after the current reply has
                    // been handled.
                    aliCallback.manager.sendAliRequest();
                }
            }
        } else {
            if (this.callback != null) {
                ((AliTranslateCallback)this.callback).onFailed();
            }
        }


    }
}
