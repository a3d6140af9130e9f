// Part of the app server stand-in (see AppServer): the answer of each ApiUrl endpoint, in the JSON
// shape its caller parses, computed from the request body, its token and the server's memory.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Endpoints {
    private Endpoints() {
    }

    static void register(AppServer s) {
        Accounts a = s.accounts;

        // ---- launch: ad switches. No ad slot is configured on this server.
        s.on("ad_list", r -> AppServer.ok(new JsonArray()));

        // ---- account
        s.on("temp_login", r -> AppServer.ok(a.guest(r.string("device_no"))));
        s.on("me", r -> {
            JsonObject user = a.byToken(r.token());
            return user == null ? AppServer.reply(10001, "登录已失效", JsonNull.INSTANCE) : AppServer.ok(user);
        });
        s.on("last_transfer", r -> {
            Integer loginType = a.transfers.get(String.valueOf(r.string("device_no")));
            if (loginType == null) {
                return AppServer.ok(JsonNull.INSTANCE);
            }
            JsonObject history = new JsonObject();
            history.addProperty("login_type", loginType);
            history.addProperty("device_no", r.string("device_no"));
            return AppServer.ok(history);
        });
        s.on("sendCode", r -> {
            String phone = r.string("phone");
            if (phone == null || phone.length() < 11) {
                return AppServer.reply(11005, "手机号码格式错误", JsonNull.INSTANCE);
            }
            // six digits, as the login and bind screens require; a test reads it from accounts.codes
            String code = String.format("%06d", Math.floorMod(phone.hashCode(), 1000000));
            a.codes.put(phone, code);
            return AppServer.reply(200, "验证码已发送", JsonNull.INSTANCE);
        });
        s.on("login", r -> {
            String third = r.string("third_code");
            if (third != null && !third.isEmpty()) {
                return AppServer.ok(a.account("wx:" + third, false));
            }
            String phone = r.string("phone");
            if (phone == null || !a.codes.containsKey(phone)) {
                return AppServer.reply(11005, "请先获取验证码", JsonNull.INSTANCE);
            }
            if (!a.codes.get(phone).equals(r.string("code"))) {
                return AppServer.reply(11004, "验证码错误", JsonNull.INSTANCE);
            }
            return AppServer.ok(a.account("phone:" + phone, true));
        });
        s.on("BIND_PHONE", r -> {
            JsonObject user = a.byToken(r.token());
            if (user == null) {
                return AppServer.reply(10001, "登录已失效", JsonNull.INSTANCE);
            }
            String phone = r.string("phone");
            if (phone == null || !a.codes.containsKey(phone)) {
                return AppServer.reply(11005, "请先获取验证码", JsonNull.INSTANCE);
            }
            if (!a.codes.get(phone).equals(r.string("code"))) {
                return AppServer.reply(11004, "验证码错误", JsonNull.INSTANCE);
            }
            user.addProperty("is_bind_phone", 1);
            return AppServer.ok(user);
        });
        s.on("vip_transfer", r -> {
            JsonObject user = a.byToken(r.token());
            if (user == null) {
                return AppServer.reply(10001, "登录已失效", JsonNull.INSTANCE);
            }
            a.transfers.put(String.valueOf(r.string("device_no")), r.integer("login_type", 1));
            return AppServer.ok(user);
        });
        s.on("share", r -> {
            JsonObject user = a.byToken(r.token());
            if (user == null) {
                return AppServer.reply(10001, "登录已失效", JsonNull.INSTANCE);
            }
            int type = r.integer("type", 1);
            a.addTimes(user, "vip_times", type == 3 || type == 4 ? 6 : 3);
            return AppServer.ok(user);
        });
        s.on("use_vip", r -> {
            JsonObject user = a.byToken(r.token());
            if (user == null) {
                return AppServer.reply(10001, "登录已失效", JsonNull.INSTANCE);
            }
            if (user.get("vip_times_used").getAsInt() >= user.get("vip_times").getAsInt()) {
                return AppServer.reply(12001, "VIP权限次数已用完", user);
            }
            a.addTimes(user, "vip_times_used", 1);
            return AppServer.ok(user);
        });

        // ---- configuration
        s.on("vip_level_list", r -> {
            JsonArray levels = new JsonArray();
            levels.add(level(0, "普通用户"));
            levels.add(level(1, "VIP会员"));
            levels.add(level(2, "终身VIP"));
            return AppServer.ok(levels);
        });
        // No image, speech-key or banner configuration here: the app keeps its bundled art.
        s.on("app_config_list", r -> AppServer.ok(new JsonArray()));
        s.on("app_ali_config_new", r -> AppServer.ok(new JsonArray()));
        s.on("get_version_info", r -> {
            // The newest version is the one asking: no update is offered.
            JsonObject v = new JsonObject();
            v.addProperty("version_code", r.headers.getOrDefault("version-code", "1"));
            v.addProperty("version_name", r.headers.getOrDefault("version-name", "1.0"));
            v.addProperty("content", "");
            v.addProperty("is_force", 0);
            return AppServer.ok(v);
        });

        // ---- purchase: plans and orders, never paid
        s.on("plan_info", r -> {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", 1);
            plan.addProperty("plan_name", "默认套餐" + (r.string("channel") == null ? "" : "-" + r.string("channel")));
            JsonArray prices = new JsonArray();
            prices.add(price(1, "年度VIP", "98", "20", "年"));
            prices.add(price(2, "终身VIP", "198", "20", "终身"));
            plan.add("price_config", prices);
            JsonArray payUrl = new JsonArray();
            JsonObject url = new JsonObject();
            url.addProperty("h5_pay_url", s.base() + "h5/pay.html");
            payUrl.add(url);
            plan.add("pay_url", payUrl);
            return AppServer.ok(plan);
        });
        s.on("pay_button", r -> {
            JsonObject b = new JsonObject();
            b.addProperty("status", 1);
            return AppServer.ok(b);
        });
        s.on("buy_vip_with_coupon", r -> {
            JsonObject user = a.byToken(r.token());
            if (user == null) {
                return AppServer.reply(10001, "登录已失效", JsonNull.INSTANCE);
            }
            String orderNo = "NO" + System.currentTimeMillis() + a.orders.size();
            JsonObject order = new JsonObject();
            int payType = r.integer("pay_type", 1);
            order.addProperty("order_no", orderNo);
            order.addProperty("pay_type", payType);
            order.addProperty("vip_level", r.integer("level", 1));
            order.addProperty("plan_id", r.integer("plan_id", 0));
            order.addProperty("is_coupon", r.integer("is_coupon", 0));
            order.addProperty("status", "unpaid");
            a.orders.put(orderNo, order);
            JsonObject data = new JsonObject();
            data.addProperty("pay_type", payType);
            data.addProperty("order_no", orderNo);
            JsonObject wx = new JsonObject();
            wx.addProperty("partnerid", "0");
            wx.addProperty("prepayid", "prepay_" + orderNo);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("noncestr", orderNo);
            wx.addProperty("sign", "unsigned");
            data.add("pay_url", wx);
            data.addProperty("pay_form", "order_no=" + orderNo);
            return AppServer.ok(data);
        });
        s.on("findOrder", r -> {
            String orderNo = r.string("order_no");
            if (orderNo == null || !a.orders.containsKey(orderNo)) {
                return AppServer.reply(19001, "订单不存在", JsonNull.INSTANCE);
            }
            return AppServer.reply(19004, "订单未支付", JsonNull.INSTANCE);
        });

        // ---- text-to-speech materials: categories, and texts of a category
        s.on("wenan_type", r -> {
            JsonObject types = new JsonObject();
            for (int i = 0; i < MATERIALS.length; i++) {
                types.addProperty(String.valueOf(i + 1), MATERIALS[i][0]);
            }
            return AppServer.ok(types);
        });
        s.on("wenan", r -> {
            int cat = r.integer("cat_id", 1);
            JsonArray items = new JsonArray();
            if (cat >= 1 && cat <= MATERIALS.length) {
                for (int i = 1; i < MATERIALS[cat - 1].length; i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", cat * 100 + i);
                    item.addProperty("content", MATERIALS[cat - 1][i]);
                    item.addProperty("tags", MATERIALS[cat - 1][0]);
                    items.add(item);
                }
            }
            return AppServer.ok(items);
        });
        // ---- background music for text to speech: tones made on request
        s.on("GET_BGM_LIST", r -> {
            JsonArray list = new JsonArray();
            String[] names = {"Calm", "Bright", "Deep"};
            for (int i = 0; i < names.length; i++) {
                JsonObject bgm = new JsonObject();
                bgm.addProperty("id", i + 1);
                bgm.addProperty("file_name", names[i] + ".wav");
                bgm.addProperty("file_path", s.base() + "files/bgm_" + (i + 1) + ".wav");
                list.add(bgm);
            }
            return AppServer.ok(list);
        });
        for (int i = 1; i <= 3; i++) {
            final double hz = 220.0 * i;
            s.onPath("/files/bgm_" + i + ".wav", r -> new AppServer.Raw("audio/wav", Documents.toneWav(hz, 8)));
        }
        // ---- export of a transcript as Word (type 1) or PDF (type 2): made now, fetched once
        s.on("transform_file", r -> {
            String text = "";
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()
                        && e.getValue().getAsString().length() > text.length()) {
                    text = e.getValue().getAsString();
                }
            }
            boolean pdf = r.integer("type", 1) == 2;
            String name = "/files/doc_" + System.nanoTime() + (pdf ? ".pdf" : ".docx");
            byte[] bytes = pdf ? Documents.pdf(text) : Documents.docx(text);
            s.onPath(name, f -> new AppServer.Raw(pdf ? "application/pdf"
                    : "application/vnd.openxmlformats-officedocument.wordprocessingml.document", bytes));
            JsonObject data = new JsonObject();
            data.addProperty("file_path", s.base() + name.substring(1));
            return AppServer.ok(data);
        });

        // ---- web pages
        page(s, "OPEN_VIP_URL", "开通VIP", cashier());
        page(s, "privacy", "隐私政策", "<p>本应用在本机处理录音与文字，不向第三方出售个人信息。</p>");
        page(s, "terms", "用户协议", "<p>使用本应用即表示同意本协议。</p>");
        page(s, "HELPER_CENTRE", "帮助中心", "<p>录音、转文字、翻译与音频工具的使用说明。</p>");
        page(s, "PROBLEMFEEDBACK", "问题反馈",
                "<form><textarea name='q'></textarea><input type='file' accept='image/*'><button>提交</button></form>");
        page(s, "logff", "注销账号", "<p>注销后账号数据将被删除。</p>");
        page(s, "userInfor", "个人中心", "<p>账号信息</p>");
        s.onPath("/h5/pay.html", r -> html("收银台", cashier()));

        // ---- the two translation servers (TranslateManager.TRANSLATE_BASE points them here). A plain
        // stand-in: the text comes back marked with the target language, e.g. "[zh] hello".
        s.onPath("/api/translate/web/general", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("RequestId", java.util.UUID.randomUUID().toString());
            String text = r.string("SourceText");
            String to = r.string("TargetLanguage");
            if (text == null || to == null || r.string("SourceLanguage") == null) {
                o.addProperty("Code", "InvalidParameter");
                o.addProperty("Message", "SourceText, SourceLanguage and TargetLanguage are required");
                return o;
            }
            JsonObject data = new JsonObject();
            data.addProperty("Translated", "[" + to + "] " + text);
            data.addProperty("WordCount", String.valueOf(text.length()));
            o.addProperty("Code", "200");
            o.add("Data", data);
            return o;
        });
        s.onPath("/api/trans/vip/translate", r -> {
            Map<String, String> form = new java.util.HashMap<>();
            for (String pair : new String(r.raw, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            JsonObject o = new JsonObject();
            String q = form.get("q");
            String to = form.get("to");
            if (q == null || q.isEmpty() || to == null || form.get("from") == null) {
                o.addProperty("error_code", "54000");
                o.addProperty("error_msg", "PARAM_FROM_TO_OR_Q_EMPTY");
                return o;
            }
            JsonObject result = new JsonObject();
            result.addProperty("src", q);
            result.addProperty("dst", "[" + to + "] " + q);
            JsonArray results = new JsonArray();
            results.add(result);
            o.addProperty("from", form.get("from"));
            o.addProperty("to", to);
            o.add("trans_result", results);
            return o;
        });

        // ---- the app's own statistics counter
        s.onPath("/count.do", r -> new AppServer.Raw("text/plain", "ok".getBytes(StandardCharsets.UTF_8)));
    }

    private static final String[][] MATERIALS = {
            {"节日祝福", "新年快乐，万事如意！", "祝你生日快乐，天天开心。"},
            {"店铺促销", "全场商品八折优惠，欢迎选购。", "今日新品上架，买二送一。"},
            {"温馨提示", "请保管好随身物品，注意安全。", "会议即将开始，请各位入座。"},
    };

    private static JsonObject level(int level, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("level", level);
        o.addProperty("name", name);
        return o;
    }

    /** couponPrice: what the plan's coupon takes off this package (the app keeps one amount per plan). */
    private static JsonObject price(int level, String name, String price, String couponPrice, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("level", level);
        o.addProperty("name", name);
        o.addProperty("price", price);
        o.addProperty("coupon_price", couponPrice);
        o.addProperty("original_price", String.valueOf(Integer.parseInt(price) * 2));
        o.addProperty("price_slogan", "限时特价");
        o.addProperty("coupon_price_slogan", "用券立减");
        o.addProperty("c_text", "¥" + price + "/" + unit);
        o.addProperty("coupon_c_text", "¥" + (Integer.parseInt(price) - Integer.parseInt(couponPrice)) + "/" + unit);
        o.addProperty("price_unit", "¥");
        o.addProperty("time_unit", unit);
        return o;
    }

    private static String cashier() {
        return "<p>选择套餐</p>"
                + "<button id='year' onclick='pay(1)'>年度VIP ¥98</button>"
                + "<button id='life' onclick='pay(2)'>终身VIP ¥198</button>"
                + "<script>function pay(level){if(window.android){android.createPayOrder(JSON.stringify("
                + "{vipType:level,payType:1,disType:0,reduction:0,issue:false}));}}</script>";
    }

    private static void page(AppServer s, String name, String title, String body) {
        s.on(name, r -> html(title, body));
    }

    private static AppServer.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new AppServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
