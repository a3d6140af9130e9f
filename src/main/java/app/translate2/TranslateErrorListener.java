/*
 * Volley error listener for the manager's Baidu translation requests: it logs the error message
 * and reports failure by calling onStart on the manager's listener.
 */
package app.translate2;

import app.callback.RecordCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TranslateErrorListener implements Response.ErrorListener {
    private final TranslateManager manager;

    public TranslateErrorListener(TranslateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        //接口异常
        AppUtils.log(new StringBuilder("translateForNet onErrorResponse=").append(volleyError.getMessage())
                .toString());
        //通知翻译失败
        RecordCallback callback = manager.listener;
        // The listener is read when the error arrives; if none is set, the failure is only logged.
        if (callback != null) {
            callback.onStart();
        }
    }
}
