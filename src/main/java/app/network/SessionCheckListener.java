/*
 * Delivers each JSON response to the callback and then checks its code field. When the code is
 * 10001, it posts a TypedMessage of type 23 on the default EventBus.
 */
package app.network;

import app.event.TypedMessage;

import com.android.volley.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionCheckListener implements Response.Listener {

    public final JsonResponseCallback callback;

    public SessionCheckListener(HttpRequestManager httpRequestManager, JsonResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject responseBody = (JSONObject) response;
        callback.onMySuccess(responseBody);
        // The callback runs first, so it still receives the response when the code field is
        // missing and getInt throws a JSONException.
        try {
            int code = responseBody.getInt("code");
            if (code == 10001) {
                EventBus.getDefault()
                        .post(new TypedMessage(23)
                        );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
