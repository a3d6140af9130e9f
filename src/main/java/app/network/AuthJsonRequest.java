/*
 * Builds Volley JSON requests that carry a raw string body along with the app's session and
 * client-version headers, and keeps the stored session token in step with the server. Each
 * outgoing request gets a bearer token while a user is logged in. Each parsed response is checked
 * for an Authorization header. If its token differs from the stored one, it replaces the stored
 * token and is saved, before normal JSON parsing runs.
 */
package app.network;

import android.text.TextUtils;

import app.pay.callback2.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthJsonRequest extends JsonObjectRequest {

    public final String requestBody;

    public AuthJsonRequest(HttpRequestManager httpRequestManager,
                           int method, String url, String requestBody,
                           Response.Listener listener, Response.ErrorListener errorListener) {
        // Null is passed as the JSON body because getBody supplies the bytes from requestBody
        // instead.
        super(method, url, null, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        // A null requestBody, as used for GET, sends no body bytes. Otherwise the string is
        // encoded as UTF-8.
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The Authorization header is added only when a user record exists; anonymous requests go
        // out without it.
        if (IApplication.instance.getUserInfor() != null) {
            headers.put("Authorization", "Bearer " + IApplication.instance.getUserInfor().getToken());
        }
        headers.put("version-code", "" + AppUtils.getVersionCode(IApplication.instance));
        headers.put("version-name", AppUtils.getVersionName(IApplication.instance));
        headers.put("product-id", "0001");
        headers.put("channel", IApplication.getUmengChannel());
        return headers;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        String authorization = headers.get("Authorization");
        if (IApplication.instance.getUserInfor() != null) {
            UserInfor userInfor = IApplication.instance.getUserInfor();
            if (!TextUtils.isEmpty(authorization) && authorization.contains("Bearer")) {
                // Takes the second space-separated piece, so a header of "Bearer abc" yields
                // "abc".
                String token = authorization.split(" ")[1].toString();
                // Writes to the database only when the token actually changed, so responses that
                // echo the same token cost no save.
                if (!TextUtils.equals(token, userInfor.getToken())) {
                    userInfor.setToken(token);
                    UserDao.saveUserInfor(userInfor);
                }
            }
        }

        return super.parseNetworkResponse(response);
    }

}
