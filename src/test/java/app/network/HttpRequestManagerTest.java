/*
 * Drives the HttpRequestManager singleton against a local JDK HttpServer that echoes the posted
 * JSON back under "data" and answers with a fresh Authorization header. Each test sends through
 * the manager with a JsonResponseCallback subclass that records either the reply or the Volley
 * error. It then idles the Robolectric main looper until one of the two arrives. The tests cover a
 * plain post, swapping a signed-in user's token for the one in the reply header, and a 500 status
 * reaching onMyError.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestManagerTest {

    private HttpServer server;
    private String url;
    /** What the server saw: body and Authorization header of the last request. */
    private volatile String seenBody;
    private volatile String seenAuth;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and url below reads the chosen one back from the
        // server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under /api/ shares this handler, which runs on the server's own thread. The
        // two fields it writes are read by the test thread, hence volatile.
        server.createContext("/api/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            seenBody = buf.toString("UTF-8");
            seenAuth = exchange.getRequestHeaders().getFirst("Authorization");
            // A path ending in /broken, as in the third test, gets status 500 but the same body,
            // so the error still carries a network response with that status.
            int status = exchange.getRequestURI().getPath().endsWith("/broken") ? 500 : 200;
            JSONObject reply = new JSONObject();
            try {
                // The request body must itself be JSON. A body that does not parse makes new
                // JSONObject throw, and the handler fails instead of replying.
                reply.put("code", 200).put("message", "ok").put("data", new JSONObject(seenBody));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            exchange.getResponseHeaders().add("Authorization", "Bearer fresh-token");
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count of the UTF-8 encoding, not the string length, so
            // non-ASCII text in the reply is sized correctly.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Holds whichever callback fired. Both fields stay null until then.
     */
    private static class Result extends JsonResponseCallback {
        JSONObject reply;
        VolleyError error;

        @Override
        public void onMySuccess(JSONObject response) {
            reply = response;
        }

        @Override
        public void onMyError(VolleyError error) {
            this.error = error;
        }

        /**
         * Polls for up to 10 s, idling the main looper each round so callbacks posted there can
         * run. On timeout it returns without failing and leaves the asserts to report the missing
         * reply or error.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (reply == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void aPostReachesTheServerAndItsReplyTheCallback() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("device_no", "abc");
        Result result = new Result();
        HttpRequestManager.getInstance().send(url + "temp_login", body, result, "test");
        result.await();

        assertNotNull(result.reply);
        assertEquals(200, result.reply.getInt("code"));
        assertEquals("abc", result.reply.getJSONObject("data").getString("device_no"));
        assertEquals("abc", new JSONObject(seenBody).getString("device_no"));
    }

    @Test
    public void theSignedInUsersTokenIsSentAndReplacedByTheServersNewOne() throws Exception {
        // The user is both stored through UserDao and set on the application, because the test
        // then checks the token in both places.
        UserInfor user = new UserInfor(5, "u5", "old-token", null, null, 0, 0, 0, 1);
        UserDao.saveUserInfor(user);
        IApplication.instance.setUserInfor(user);
        Result result = new Result();
        HttpRequestManager.getInstance().send(url + "me", new HashMap<>(), result, "test");
        result.await();

        assertNotNull(result.reply);
        assertEquals("Bearer old-token", seenAuth);
        // The server's "Bearer fresh-token" header ends up without its Bearer prefix, in memory
        // and in the stored copy alike.
        assertEquals("fresh-token", IApplication.instance.getUserInfor().getToken());
        assertEquals("fresh-token", UserDao.getUserInfor().getToken());
    }

    @Test
    public void aServerErrorReachesOnMyError() throws Exception {
        Result result = new Result();
        HttpRequestManager.getInstance().send(url + "broken", new HashMap<>(), result, "test");
        result.await();

        assertNotNull(result.error);
        assertEquals(500, result.error.networkResponse.statusCode);
        // On a 500 only the error callback fires; reply stays null.
        assertTrue(result.reply == null);
    }
}
