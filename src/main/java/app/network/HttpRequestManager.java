/*
 * Owns the single Volley request queue and turns calls into authenticated JSON requests. send
 * serializes the body object to JSON and POSTs it, while get issues a GET with no body. Both route
 * successes through SessionCheckListener, send errors to the callback's own listener, apply the
 * caller's tag, and disable retries.
 */
package app.network;

import app.pay.callback2.AppUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lb.recordIdentify.IApplication;

import org.json.JSONObject;

public class HttpRequestManager {

    public static volatile HttpRequestManager instance = null;

    public static HttpRequestManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built manager visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager();
                }
            }
        }
        return instance;
    }

    public final RequestQueue requestQueue;

    public HttpRequestManager() {
        // The queue is built from the application instance, so IApplication.instance must be set
        // before the first getInstance call.
        requestQueue = Volley.newRequestQueue(IApplication.instance);
    }

    public int timeoutMs = 30000;

    public void send(String url, Object bodyContent,
                     JsonResponseCallback callback, String tag) {
        String body = AppUtils.toPrettyJson(bodyContent);
        Request<JSONObject> request = new AuthJsonRequest(this,
                Request.Method.POST, url, body,
                new SessionCheckListener(this, callback),
                callback.errorListener());
        request.setTag(tag);
        // With zero retries, each request is tried once and fails after timeoutMs, 30000 ms by
        // default, so the backoff multiplier never applies.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Same as send, as a GET; the body is not sent.
     */
    public void get(String url, Object bodyContent,
                    JsonResponseCallback callback, String tag) {
        Request<JSONObject> request = new AuthJsonRequest(this,
                Request.Method.GET, url, null,
                new SessionCheckListener(this, callback),
                callback.errorListener());
        request.setTag(tag);
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

}
