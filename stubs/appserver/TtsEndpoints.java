// Part of the app server stand-in (see AppServer): the text-to-speech screen's materials and
// background music. wenan_type lists the copywriting categories ({id: name}), wenan the texts of
// the category given as cat_id, GET_BGM_LIST the music tracks ({id, file_name, file_path}), whose
// file_path is a WAV this server makes (a few seconds of tones, different per track).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

final class TtsEndpoints {
    private TtsEndpoints() {
    }

    /** Category id, name, then its texts (tags, content pairs). */
    private static final String[][] MATERIALS = {
            {"1", "节日祝福",
                    "春节", "新春佳节到，祝您和家人身体健康，万事如意，新的一年里心想事成。",
                    "中秋", "月圆人团圆，祝您中秋快乐，阖家幸福。"},
            {"2", "店铺促销",
                    "开业", "本店今日盛大开业，全场商品八折优惠，欢迎新老顾客光临选购。",
                    "清仓", "换季清仓，最后三天，买一送一，数量有限，先到先得。",
                    "会员", "办理会员卡即可享受积分返现，每周三会员日额外九折。"},
            {"3", "温馨提示",
                    "安全", "各位乘客请注意，列车即将进站，请站在黄色安全线以内。"},
    };

    /** Track id, file name, base frequency of its tones. */
    private static final Object[][] TRACKS = {
            {1L, "轻快旋律.wav", 440.0},
            {2L, "舒缓钢琴.wav", 330.0},
    };

    static void register(AppServer s) {
        s.on("wenan_type", r -> {
            Map<String, String> types = new LinkedHashMap<>();
            for (String[] m : MATERIALS) {
                types.put(m[0], m[1]);
            }
            return AppServer.ok(types);
        });
        s.on("wenan", r -> {
            String catId = r.string("cat_id");
            for (String[] m : MATERIALS) {
                if (m[0].equals(catId)) {
                    JsonArray items = new JsonArray();
                    for (int i = 2; i + 1 < m.length; i += 2) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", catId + "-" + (i / 2));
                        item.addProperty("cat_id", catId);
                        item.addProperty("tags", m[i]);
                        item.addProperty("content", m[i + 1]);
                        items.add(item);
                    }
                    return AppServer.ok(items);
                }
            }
            return AppServer.reply(10004, "分类不存在", JsonNull.INSTANCE);
        });
        s.on("GET_BGM_LIST", r -> {
            JsonArray list = new JsonArray();
            for (Object[] t : TRACKS) {
                JsonObject track = new JsonObject();
                track.addProperty("id", (Long) t[0]);
                track.addProperty("file_name", (String) t[1]);
                track.addProperty("file_path", s.base() + "bgm/" + t[0] + ".wav");
                list.add(track);
            }
            return AppServer.ok(list);
        });
        for (Object[] t : TRACKS) {
            double freq = (Double) t[2];
            s.onPath("/bgm/" + t[0] + ".wav", r -> new AppServer.Raw("audio/wav", tones(freq)));
        }
    }

    /** 4 s of 16 kHz mono 16-bit WAV: four half-second notes of a major arpeggio on freq, twice. */
    static byte[] tones(double freq) {
        int rate = 16000;
        int samples = rate * 4;
        double[] steps = {1.0, 1.25, 1.5, 2.0};
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (int i = 0; i < samples; i++) {
            double f = freq * steps[(i / (rate / 2)) % steps.length];
            int v = (int) (Math.sin(2 * Math.PI * f * i / rate) * 8000);
            pcm.write(v & 0xff);
            pcm.write((v >> 8) & 0xff);
        }
        byte[] data = pcm.toByteArray();
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        writeAscii(wav, "RIFF");
        writeInt(wav, 36 + data.length);
        writeAscii(wav, "WAVEfmt ");
        writeInt(wav, 16);
        writeShort(wav, 1);
        writeShort(wav, 1);
        writeInt(wav, rate);
        writeInt(wav, rate * 2);
        writeShort(wav, 2);
        writeShort(wav, 16);
        writeAscii(wav, "data");
        writeInt(wav, data.length);
        wav.write(data, 0, data.length);
        return wav.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (char c : s.toCharArray()) {
            out.write(c);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        writeShort(out, v & 0xffff);
        writeShort(out, (v >>> 16) & 0xffff);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
