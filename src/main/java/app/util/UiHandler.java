/*
 * Holds process-wide identity values set once by init and builds signed, encoded query strings
 * from them to report payment events over HTTP. It also offers thin helpers over the application's
 * resources, main-thread handler, dp conversion and layout inflation. The app id, alias, channel
 * and domain come first from AppUtils' "lbstat" lookups, with init's arguments used when those are
 * empty. init must run before buildSignedQuery or reportPayment, or those values are appended as
 * "null".
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callback3.StringCallbackA;
import app.http.HttpUtil;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class UiHandler {

    public static String domain = null;
    public static String appId = null;
    public static String alias = null;
    public static String version = null;
    public static String from = null;
    public static String serialNumber = null;

    public static Context context;

    public static void init(Context appContext, String appId, String alias, String from, String domain) {
        // context acts as the once-only guard: any later call returns at once, even with different
        // arguments.
        if (context != null) {
            return;
        }

        context = appContext.getApplicationContext();
        UiHandler.appId = AppUtils.getString(appContext, "lbstat", "appid");
        if (AppUtils.isEmpty(UiHandler.appId)) {
            UiHandler.appId = appId;
        }
        UiHandler.alias = AppUtils.getString(appContext, "lbstat", "alias");
        if (AppUtils.isEmpty(UiHandler.alias)) {
            UiHandler.alias = alias;
        }
        UiHandler.from = AppUtils.getString(appContext, "lbstat", "from");
        if (AppUtils.isEmpty(UiHandler.from)) {
            UiHandler.from = from;
        }

        UiHandler.domain = AppUtils.getString(appContext, "lbstat", "domain");
        if (AppUtils.isEmpty(UiHandler.domain)) {
            UiHandler.domain = domain;
        }
        try {
            PackageManager manager = appContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(appContext.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, version falls back to "1.0" so the query never carries
            // a null version.
            version = "1.0";
        }
        serialNumber = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID, or one equal to this fixed value, is replaced by Build.SERIAL.
        if (AppUtils.isEmpty(serialNumber) || serialNumber.equals("9774d56d682e549c")) {
            serialNumber = Build.SERIAL;
        }
    }

    /**
     * Base64-encodes the bytes, reverses the characters, then shifts each character and
     * URL-encodes the result. For "ab", Base64 gives "YWI=", reversed "=IWY", shifted "=JXZ".
     */
    public static String encodeParams(String input) {
        String result = null;
        if (input == null) {
            result = null;
        } else {
            result = Base64.encodeToString(input.getBytes(), Base64.NO_WRAP);
        }
        if (!AppUtils.isEmpty(result)) {
            if (result.length() != 1) {
                char[] ch = result.toCharArray();
                int x = 0, y = result.length() - 1;
                for (; x < y; x++, y--) {
                    char c = ch[x];
                    ch[x] = ch[y];
                    ch[y] = c;
                }
                result = new String(ch);
            }
        }
        char[] ch = result.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            // Z, z and 9 wrap to a, 0 and A. '=' padding is left alone, and every other character
            // moves up one code point, so '+' becomes ',' and '/' becomes '0'.
            if (ch[i] == 'Z') {
                ch[i] = 'a';
            } else if (ch[i] == 'z') {
                ch[i] = '0';
            } else if (ch[i] == '9') {
                ch[i] = 'A';
            } else if (ch[i] != '=') {
                ch[i] += 1;
            }
        }
        result = new String(ch);
        result = AppUtils.urlEncode(result);
        return result;
    }

    /**
     * Appends the identity fields, the time in seconds and a random UUID. It then adds a token
     * equal to the lowercase hex MD5 of the same values joined with a fixed suffix, so the
     * receiver can recompute it from the query.
     */
    public static String buildSignedQuery(String type) {
        StringBuilder buffer = new StringBuilder();
        long time = System.currentTimeMillis() / 1000;
        String rnd = UUID.randomUUID().toString();
        buffer.append("app=").append(appId).append("&alias=").append(alias).append("&version=").append(version).append("&from=").append(from)
                .append("&sn=").append(serialNumber).append("&time=").append(time).append("&rnd=").append(rnd).append("&token=");
        String key = appId + alias + version + from + serialNumber + time + rnd + "YOUR_TOKEN_SALT";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(key.getBytes(), 0, key.getBytes().length);
            byte[] md5a = md5.digest();
            if (AppUtils.isEmpty(md5a)) {
                key = null;
            } else {
                char[] ch = {'0', '1', '2', '3', '4', '5', '6',
                        '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                StringBuilder build = new StringBuilder();
                for (int i = 0; i < md5a.length; i++) {
                    // Shifting and masking with 0xf drops the sign extension of negative bytes.
                    // Each of the 16 digest bytes becomes two hex digits, 32 characters in all.
                    build.append(ch[(md5a[i] >> 4) & 0xf]);
                    build.append(ch[md5a[i] & 0xf]);
                }
                key = build.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        buffer.append(key).append("&type=").append(type);
        return buffer.toString();
    }

    public static void reportPayment(String paymentChannel, String paymentOrder,
                                     boolean paymentStatus, String paymentType, float paymentSum, String paymentTags) {
        // The payment fields are appended without escaping. The whole query is then hidden inside
        // the single sc parameter by encodeParams.
        StringBuilder buffer = new StringBuilder();
        buffer.append(buildSignedQuery("pay"));
        buffer.append("&payment_channel=").append(paymentChannel).append("&payment_order=").append(paymentOrder)
                .append("&payment_status=").append(paymentStatus).append("&payment_type=").append(paymentType)
                .append("&payment_sum=").append(paymentSum).append("&payment_tags=").append(paymentTags);
        StringBuilder url = new StringBuilder();
        // The report goes as a plain-http asynchronous GET to "/count.do" on the configured
        // domain. StringCallbackA receives the response.
        url.append("http://").append(domain).append("/count.do?sc=").append(encodeParams(buffer.toString()));
        HttpUtil.fetchAsync(url.toString(), new StringCallbackA());
    }

    public static String countParams(String type) {
        return buildSignedQuery(type);
    }

    public static void trackPayEvent(String paymentChannel, String paymentOrder,
                                     boolean paymentStatus, String paymentType, float paymentSum, String paymentTags) {
        reportPayment(paymentChannel, paymentOrder, paymentStatus, paymentType, paymentSum, paymentTags);
    }

    public static Resources getResources() {
        return IApplication.instance.getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static Drawable getDrawable(int id) {
        // From API 23 (M) the theme-aware overload is used, so theme attributes in the drawable
        // resolve against the application theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getDrawable(id, IApplication.instance.getTheme());
        } else {
            return getResources().getDrawable(id);
        }
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public static boolean post(Runnable runnable) {
        return IApplication.instance.mainHandler.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delay) {
        return IApplication.instance.mainHandler.postDelayed(runnable, delay);
    }

    public static void removeCallbacks(Runnable runnable) {
        IApplication.instance.mainHandler.removeCallbacks(runnable);
    }

    /**
     * Compares Process.myTid with the thread id stored on the application, not Looper state, so it
     * depends on that field being recorded on the main thread.
     */
    public static boolean isMainThread() {
        // 比较当前线程id与记录的主线程id
        long tid = android.os.Process.myTid();
        return tid == IApplication.instance.mainThreadId;
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns. Elsewhere it is queued on
        // mainHandler and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static int dp(int dp) { return dpToPx(dp); }

    public static int zd(int dp) { return dpToPx(dp); }

    public static int toPx(int dp) { return dpToPx(dp); }

    public static int dp2px(int dp) { return dpToPx(dp); }

    public static int dip2px(int dp) { return dpToPx(dp); }

    public static int toPixelSize(int dp) { return dpToPx(dp); }

    /**
     * Rounds half up for positive values: 10dp at density 2.75 is 27.5 + 0.5, which truncates to
     * 28.
     */
    public static int dpToPx(int dp) {
        float density = IApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * With a null parent the root's XML layout parameters are discarded. The overload with a
     * parent and false keeps them without attaching the view.
     */
    public static View inflate(int layoutId) {
        return LayoutInflater.from(IApplication.instance).inflate(layoutId, null);
    }

    public static View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(IApplication.instance).inflate(layoutId, parent, false);
    }

}
