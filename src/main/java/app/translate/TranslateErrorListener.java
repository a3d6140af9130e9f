/*
 * Handles a failed translation request: the Volley error message is logged, and then, if a
 * callback is set, the RecordCallback held by its manager gets onStart.
 */
package app.translate;

import app.pay.callback2.AppUtils;
import common.text.StringUtils;
import app.translate2.AliTranslateCallback;
import app.callback.RecordCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 文本翻译请求    错误结果监听
 */
public final class TranslateErrorListener implements Response.ErrorListener {

    public final TranslateCallback callback;

    public TranslateErrorListener(TranslateCallback callback) {

        this.callback = callback;
    }



    @Override
    public void onErrorResponse(VolleyError error) {

        AppUtils.log(StringUtils.newBuilder("translateForNet onErrorResponse=").append(error.getMessage()).toString());

        if (this.callback != null) {

            // The callback must be an AliTranslateCallback, or this cast throws
            // ClassCastException.
            RecordCallback resultListener = ((AliTranslateCallback) callback).manager.listener;
            if (resultListener != null) {
                resultListener.onStart();
            }

        }



    }
}
