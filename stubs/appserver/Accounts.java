// Part of the app server stand-in (see AppServer): its memory of users (device guests and phone
// or WeChat accounts), their tokens, VIP counters, transfers and orders. Every user starts
// without VIP (vip_level 0, no free uses); nothing here ever marks an order paid.
package appserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Accounts {
    private long nextId = 1000;
    private final Map<String, JsonObject> byToken = new HashMap<>();
    private final Map<String, JsonObject> byDevice = new HashMap<>();
    private final Map<String, JsonObject> byLogin = new HashMap<>();
    /** device_no -> login type of the account that the device user's data moved to. */
    public final Map<String, Integer> transfers = new HashMap<>();
    /** order_no -> order; status stays "unpaid". */
    public final Map<String, JsonObject> orders = new HashMap<>();
    /** phone -> last code sent. */
    public final Map<String, String> codes = new HashMap<>();

    private JsonObject newUser() {
        long id = ++nextId;
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("user_no", String.valueOf(10000000 + id));
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("avatar", "");
        u.addProperty("vip_end", "");
        u.addProperty("vip_level", 0);
        u.addProperty("vip_times", 0);
        u.addProperty("vip_times_used", 0);
        u.addProperty("is_bind_phone", 0);
        byToken.put(u.get("token").getAsString(), u);
        return u;
    }

    public synchronized JsonObject byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The guest user of a device, made on its first visit. */
    public synchronized JsonObject guest(String deviceNo) {
        return byDevice.computeIfAbsent(String.valueOf(deviceNo), d -> newUser());
    }

    /** The account of a login ("phone:1380000" or "wx:code"), made on its first sign-in. */
    public synchronized JsonObject account(String key, boolean phone) {
        return byLogin.computeIfAbsent(key, k -> {
            JsonObject u = newUser();
            u.addProperty("is_bind_phone", phone ? 1 : 0);
            return u;
        });
    }

    public synchronized void addTimes(JsonObject user, String field, int n) {
        user.addProperty(field, user.get(field).getAsInt() + n);
    }
}
