/*
 * Adapts a Volley error callback to the app's JsonResponseCallback. Each error is logged as text
 * and then passed on unchanged to onMyError.
 */
package app.network;

import app.pay.callback2.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorResponseListener implements Response.ErrorListener {

    public final JsonResponseCallback callback;

    public ErrorResponseListener(JsonResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.logError(error.toString());
        callback.onMyError(error);
    }

}
