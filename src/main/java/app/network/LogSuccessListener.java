/*
 * Adapts a Volley success callback: the response is cast to JSONObject, logged under the "Volley"
 * tag, and passed to the callback's onMySuccess.
 */
package app.network;

import app.pay.callback2.AppUtils;

import com.android.volley.Response;

import org.json.JSONObject;

public class LogSuccessListener implements Response.Listener {

    public final JsonResponseCallback callback;

    public LogSuccessListener(JsonResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject responseBody = (JSONObject) response;
        AppUtils.log("Volley", responseBody.toString());
        callback.onMySuccess(responseBody);
    }

}
