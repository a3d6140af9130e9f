package app.translate2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * One request to the long-text translation server: it takes the next part from the manager's
 * queue and posts it as a form with the manager's languages and signature.
 */
public class BaiduTranslateRequest extends StringRequest {
    public final Map<String, String> params;

    public BaiduTranslateRequest(TranslateManager manager, int method, String url,
                                 Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        params = manager.buildParams(manager.pendingQueue.removeFirst(), manager.from, manager.to, manager.ttsEnabled);
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
