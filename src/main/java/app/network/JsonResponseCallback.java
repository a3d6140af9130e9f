package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * What a caller of HttpRequestManager gets back: the parsed JSON reply, or the Volley error.
 */
public abstract class JsonResponseCallback {

    public abstract void onMySuccess(JSONObject response);

    public abstract void onMyError(VolleyError error);

    public Response.ErrorListener errorListener() {
        return new ErrorResponseListener(this);
    }
}
