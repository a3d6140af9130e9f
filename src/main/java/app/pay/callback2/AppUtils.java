/*
 * Static helpers used across the app for content URIs, files, merging PCM into WAV, preferences,
 * toasts, logging, JSON and a few UI pieces. Several helpers keep state in public static fields.
 * These hold one cached SharedPreferences and editor that initPreferences swaps by file name, one
 * lazily built WebView, one reusable text Toast, one reusable view Toast, and a Handler that
 * receives log lines. The typed put and get helpers for the "config" file go through
 * initPreferences before they touch sp or editor. Most coupon accessors build their keys from
 * getUserPrefix, so each signed-in user id keeps its own values. The file helpers build on
 * fileExists, deleteFile and getSingleFileSize.
 */
package app.pay.callback2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.web.R;

import app.asr.config.PermissionConfig;
import app.audio.AudioFileUtils;
import app.audio.WavHeaderWriter;
import app.callback2.ResultListener;
import app.json.GsonFactory;
import app.json.GsonHolder;
import app.thread.ThreadPools;
import app.ui.click.SimpleCallback;
import app.util.FileCopyTask;
import app.util.PermissionRequestCallback;
import app.util.TimeUtils;
import app.util.ToastRunnable;
import app.util.UiHandler;
import common.reflect.ReflectUtils;
import common.text.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

public class AppUtils {
    /**
     * Name of the preferences file that sp and editor currently point at; initPreferences compares
     * against it to decide whether to reopen.
     */
    public static String name;

    /**
     * Single WebView built on first use by getWebView and read by handleBackKey.
     */
    public static WebView webView;

    /**
     * Cached preferences for the file named in name; it is replaced whenever a caller asks
     * initPreferences for a different file.
     */
    public static SharedPreferences sp;

    /**
     * Editor paired with sp; it is recreated together with sp so both always refer to the same
     * file.
     */
    public static SharedPreferences.Editor editor;

    /**
     * Optional receiver for logMessage; when it is null, log lines only go to Logcat.
     */
    public static Handler handler;

    /**
     * Text toast shared by showToastWithGravity, showCenterToast, showShortToast and
     * showReplacingToast. Whichever of them creates it fixes its gravity for later calls that only
     * change the text.
     */
    public static Toast textToast;

    /**
     * View toast reused by showCustomToast; each call swaps in a new view.
     */
    public static Toast viewToast;

    /**
     * Resolves a content, file or raw Uri to a filesystem path, or returns null. Document Uris are
     * matched by authority. For example, external-storage id "primary:Music/a.wav" becomes the
     * external storage root plus "/Music/a.wav", and a media id "audio:12" is looked up in the
     * audio table with _id 12. Any exception, such as a non-numeric download id, is caught and
     * turns into null.
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(final Context context, final Uri uri) {
        var isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        try {
            if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
                // ExternalStorageProvider
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    // Document ids here have the form "volume:relative/path"; only the primary
                    // volume is mapped, so other volumes fall through to the final null.
                    var docId = DocumentsContract.getDocumentId(uri);
                    var split = docId.split(":");
                    var type = split[0];
                    if ("primary".equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // DownloadsProvider

                    var id = DocumentsContract.getDocumentId(uri);
                    // The download document id is parsed as a number and appended to the public
                    // downloads Uri; a non-numeric id throws here and is caught below.
                    var contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // MediaProvider
                    var docId = DocumentsContract.getDocumentId(uri);
                    var split = docId.split(":");
                    var type = split[0];
                    // Stays null for media types other than image, video or audio; that case ends
                    // in the outer catch or in a null result.
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    var selection = "_id=?";
                    var selectionArgs = new String[]{split[1]};
                    return getDataColumn(context, contentUri, selection, selectionArgs);
                }
            } else {
                // Reached for Uris that are not documents, or on SDK levels below KitKat.
                if ("content".equalsIgnoreCase(uri.getScheme())) {
                    //  谷歌套件中获取图片路径的 Uri 的 authority 为 com.google.android.apps.photos.content
                    if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                        return uri.getLastPathSegment();
                    }
                    return getDataColumn(context, uri, null, null);
                }
                // File
                else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    return uri.getPath();
                } else if ("raw".equalsIgnoreCase(uri.getScheme())) {
                    return uri.getPath();
                }
            }
        } catch (Exception e) {
            // 解析失败时返回null
        }
        return null;
    }
    /**
     * Queries the Uri for the single DATA column and returns its value from the first row. It
     * returns null when the cursor is null or has no rows. The cursor is closed in the finally
     * block on every path, and exceptions from the query propagate to the caller.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        var column = MediaStore.Files.FileColumns.DATA;
        var projection = new String[]{column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                var column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Lazily builds the shared WebView on the application context. The settings are applied only
     * on that first call, so later changes must be made on the returned instance.
     */
    public static WebView getWebView() {
        if (webView == null) {
            webView = new WebView(IApplication.instance);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setAllowFileAccess(true);
        }
        return webView;
    }

    /**
     * Writes INFO and ERROR titles to Logcat; other titles are not logged but are still forwarded.
     * When a handler is set, it receives a Message whose obj is "[title]message" followed by a
     * newline.
     */
    public static void logMessage(final String title, final String id, final String message) {
        if (title.equals("INFO"))
            Log.i(id, message);
        else if (title.equals("ERROR"))
            Log.e(id, message);
        if (handler != null) {
            var msg = Message.obtain();
            msg.obj = "[" + title + "]" + message + "\n";
            handler.sendMessage(msg);
        }
    }

    /**
     * Treats null, empty text and the literal text "null" as empty, along with lists, maps, sets
     * and arrays of size zero. String is tested before the wider CharSequence branch. Any other
     * object counts as empty only if it equals the empty string.
     */
    public static <T> boolean isEmpty(final T str) {
        if (str == null) {
            return true;
        }
        if (str instanceof String)
            return ((String) str).length() == 0 || ((String) str).equals("") || ((String) str).equals("null");
        else if (str instanceof CharSequence)
            return ((CharSequence) str).length() == 0 || ((CharSequence) str).toString().equals("") || ((CharSequence) str).toString().equals("null");
        else if (str instanceof List<?>)
            return ((List<?>) str).size() == 0;
        else if (str instanceof Map<?, ?>)
            return ((Map<?, ?>) str).size() == 0;
        else if (str instanceof Set<?>)
            return ((Set<?>) str).size() == 0;
        else if (str.getClass().isArray())
            return Array.getLength(str) == 0;
        return str.equals("");
    }

    /**
     * int转为小端序的4字节数组
     *
     * @param n
     * @return
     */
    public static byte[] intToBytes(int n) {
        // Each shift pair isolates one byte: shifting left drops the higher bytes and shifting
        // right by 24 brings the wanted byte down. For n = 0x12345678 this gives b = {0x78, 0x56,
        // 0x34, 0x12}.
        byte[] b = new byte[4];
        b[3] = (byte) (n >> 24);
        b[2] = (byte) (n << 8 >> 24);
        b[1] = (byte) (n << 16 >> 24);
        b[0] = (byte) (n << 24 >> 24);
        return b;
    }

    /**
     * 字节数组转小写十六进制字符串
     *
     * @param bytes
     * @return
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Each byte is masked to 0..255 and split into its high and low nibble, giving exactly two
        // characters per byte. For example, byte -1 becomes "ff" and byte 10 becomes "0a"; an
        // empty array gives "".
        var digits = "0123456789abcdef".toCharArray();
        var hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            int index = i * 2;
            hex[index] = digits[value >>> 4];
            hex[index + 1] = digits[value & 0xf];
        }
        return new String(hex);
    }

    /**
     * 显示自定义的Toast
     *
     * @param view
     */
    public static void showCustomToast(View view) {
        // Reuses one Toast instance, so a new call replaces the view of any toast still showing.
        var res = IApplication.instance;
        if (viewToast == null) {
            viewToast = new Toast(res);
        }
        viewToast.setView(view);
        viewToast.setDuration(Toast.LENGTH_SHORT);
        viewToast.setGravity(Gravity.CENTER, 0, 0);
        viewToast.show();
    }

    /**
     * 显示加载结果数据弹窗
     *
     * @param success true展示正确，false展示错误
     * @param hintMsg
     */
    public static void showLoadingResult(boolean success, String hintMsg) {
        // Unlike showCustomToast, this builds a fresh Toast and inflates a new layout on every
        // call. The icon is the check drawable for success and the close drawable otherwise.
        var res = IApplication.instance;
        //先定义出toast
        var toast = new Toast(res);
        //获得自定义的布局视图
        var toast_view = UiHandler.inflate(R.layout.dialog_loading_result);
        //获取单个UI控件
        var iv_icon = (ImageView) toast_view.findViewById(R.id.iv_icon_status);
        var tv_hint = (TextView) toast_view.findViewById(R.id.tv_laoding_hint);
        //设置图片
        if (success) {
            iv_icon.setImageDrawable(UiHandler.getDrawable(R.drawable.duihao_cp));
        } else {
            iv_icon.setImageDrawable(UiHandler.getDrawable(R.drawable.close_4_cp));
        }

        tv_hint.setText(hintMsg);
        //把自定义好的布局放到Toast里面，然后显示
        toast.setView(toast_view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Scales from 80% to 100% about the view centre over 750 ms and then back, repeating forever,
     * so one full cycle takes 1.5 seconds.
     */
    public static ScaleAnimation createZoomInAnimation() {
        var scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(750);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        return scaleAnimation;
    }

    /**
     * 创建按钮缩放动画
     */
    public static ScaleAnimation createPulseAnimation() {
        // Same timing as the zoom-in animation, but with a smaller range of 95% to 100%, for a
        // gentler pulse.
        var scaleAnimation = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(750);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        return scaleAnimation;
    }

    /**
     * On the first call this creates textToast with the given gravity. Later calls only replace
     * the text, so the gravity from the first creation stays in effect. Nothing is shown while the
     * application instance is null.
     */
    public static void showToastWithGravity(String msg, int gravity) {
        var context = IApplication.instance;
        var toast = textToast;
        if (context != null) {
            if (toast == null) {
                textToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                textToast.setGravity(gravity, 0, 0);
            } else {
                toast.setText(msg);
            }
            textToast.show();
        }
    }

    /**
     * Handles back navigation inside the shared WebView only when it can go back and its URL
     * matches. The URL must end in privacy.html or terms.html with keyCode 5, or contain "alipay"
     * with any key. It returns true when it consumed the key.
     */
    public static boolean handleBackKey(int keyCode) {
        if (webView != null && (webView.getUrl().endsWith("privacy.html") && keyCode == 5 ||
                webView.getUrl().endsWith("terms.html") && keyCode == 5 || webView.getUrl().contains("alipay")) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 获取渠道方案ID
     *
     * @return
     */
    public static int getChannelPlanId() {
        // Read from the "config" file without the user prefix, so the value is shared by all
        // accounts; a missing key gives 0.
        return getInt(IApplication.instance,"channelPlanId");
    }

    /**
     * Returns 0 when the package manager cannot find this package.
     */
    public static int getVersionCode(Context context) {
        PackageManager pack = context.getPackageManager();
        try {
            PackageInfo info = pack.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取渠道方案名称
     *
     * @return
     */
    public static String getChannelPlanName() {
        return getString(IApplication.instance,"channelPlanName");
    }

    /**
     * Returns null when the package manager cannot find this package.
     */
    public static String getVersionName(Context context) {
        PackageManager pack = context.getPackageManager();
        try {
            PackageInfo info = pack.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取是否领取过优惠券
     *
     * @return
     */
    public static boolean hasCoupon() {
        // A missing key reads as false, so a user who has never stored this flag counts as not
        // having the coupon.
        return getBoolean(IApplication.instance, getUserPrefix() + "coupon");
    }

    /**
     * 获取优惠券是否已经使用
     *
     * @return
     */
    public static boolean isCouponUsed() {
        return getBoolean(IApplication.instance, getUserPrefix() + "couponUsed");
    }

    /**
     * 设置领取过优惠券
     */
    public static void setCoupon(boolean result) {
        putBoolean(IApplication.instance, getUserPrefix() + "coupon", result);
    }

    /**
     * 设置优惠券是否已经使用
     */
    public static void setCouponUsed(boolean result) {
        putBoolean(IApplication.instance, getUserPrefix() + "couponUsed", result);
    }

    /**
     * 获取优惠券有效时间
     *
     * @return
     */
    public static long getCouponValidTime() {
        return getLong(IApplication.instance,getUserPrefix() + "couponValidTime");
    }

    /**
     * 设置优惠券有效时间
     */
    public static void setCouponValidTime(long couponValidTime) {
        putLong(IApplication.instance, getUserPrefix() + "couponValidTime", couponValidTime);
    }

    /**
     * 获取优惠券计时时间
     *
     * @return
     */
    public static long getCouponTickTime() {
        return getLong(IApplication.instance, getUserPrefix() + "couponTickTime");
    }

    /**
     * 获取优惠券弹窗次数
     *
     * @return
     */
    public static int getCouponPopup() {
        return getInt(IApplication.instance,getUserPrefix() + "couponPopup");
    }

    /**
     * 设置优惠券计时时间
     */
    public static void setCouponTickTime(long couponTickTime) {
        putLong(IApplication.instance,getUserPrefix() + "couponTickTime", couponTickTime);
    }

    /**
     * 设置优惠券过期时间
     */
    public static void setCouponOverTime(String couponOverTime) {
        putString(IApplication.instance,getUserPrefix() + "couponOverTime", couponOverTime);
    }

    /**
     * 设置优惠券弹窗次数
     */
    public static void setCouponPopup(int couponPopup) {
        putInt(IApplication.instance,getUserPrefix() + "couponPopup", couponPopup);
    }

    /**
     * 设置优惠券价格
     */
    public static void setCouponPrice(String couponPrice) {
        // Unlike the other coupon setters, this key has no user prefix, so every account shares
        // one stored price.
        putString(IApplication.instance,"couponPrice", couponPrice);
    }

    /**
     * 设置优惠券使用状态
     */
    public static void setCouponStatus(int couponPopup) {
        putInt(IApplication.instance,getUserPrefix() + "couponUseStatue", couponPopup);
    }

    /**
     * Prefixes preference keys with the signed-in user's id, so id 42 turns "coupon" into
     * "42coupon". With no user signed in the prefix is empty, and the bare key is shared.
     */
    public static String getUserPrefix() {
        //避免不同账号间冲突
        var result = "";
        if (IApplication.instance.getUserInfor() != null) {
            result = IApplication.instance.getUserInfor().getId() + "";
        }
        return result;
    }

    /**
     * 检查是否有权限
     *
     * @return
     */
    public static boolean checkPermissions() {
        // Checks the application context against the permission list held in PermissionConfig.
        return XXPermissions.isHasPermission(IApplication.instance, PermissionConfig.permissions);
    }

    /**
     * 请求权限
     *
     * @param act
     * @param listen
     */
    public static void requestPermissions(final Activity act, final SimpleCallback listen) {
        // Requests the same permission list as checkPermissions; the outcome is handled by
        // PermissionRequestCallback with the given callback and activity.
        new XXPermissions(act)
                .permission(PermissionConfig.permissions)
                .request(new PermissionRequestCallback(listen,act));
    }

    /**
     * 合并pcm为wav文件
     *
     * @param allfiles
     * @param allfilesPath
     * @return
     */
    public static boolean mergePcmToWav(List<String> allfiles, String allfilesPath) {
        // The PCM data size is the sum of the input file lengths, read before any copying starts.
        var files = new File[allfiles.size()];
        var pcmFilesLen = 0;
        for (var i = 0; i < files.length; i++) {
            files[i] = new File(allfiles.get(i));
            pcmFilesLen += files[i].length();
        }
        var wavWriter = new WavHeaderWriter();
        // The RIFF size covers everything after the first 8 bytes of a 44-byte header. With two
        // 32000-byte inputs, dataSize is 64000 and riffChunkSize is 64036.
        wavWriter.riffChunkSize = pcmFilesLen + 44 - 8;
        wavWriter.fmtChunkSize = 16;
        wavWriter.bitsPerSample = 16;
        wavWriter.channelCount = 1;
        wavWriter.audioFormat = 1;
        wavWriter.sampleRate = 16000;
        // For 16-bit mono, blockAlign is 1 * 16 / 8 = 2 bytes and byteRate is 2 * 16000 = 32000
        // bytes per second, so 64000 data bytes play for 2 seconds.
        wavWriter.blockAlign = (short) (wavWriter.channelCount * wavWriter.bitsPerSample / 8);
        wavWriter.byteRate = wavWriter.blockAlign * wavWriter.sampleRate;
        wavWriter.dataSize = pcmFilesLen;
        byte[] eh;
        try {
            eh = wavWriter.buildWavBytes();
        } catch (IOException e1) {
            Log.e("PcmToWav", e1.getMessage());
            return false;
        }
        // The copy below assumes a standard 44-byte header; any other length aborts the merge
        // before the output file is touched.
        if (eh.length != 44) {
            return false;
        }
        var allfile = new File(allfilesPath);
        // The old output is removed so the merged file is written fresh.
        if (allfile.exists()) {
            allfile.delete();
        }

        BufferedOutputStream bufStream = null;
        BufferedInputStream inStream = null;
        try {
            var temp = new byte[4096];
            bufStream = new BufferedOutputStream(new FileOutputStream(allfilesPath));
            //先写入wav头
            bufStream.write(eh, 0, eh.length);

            // Inputs are appended in list order with no gap between them, and each input stream is
            // closed before the next one opens.
            for (var f = 0; f < files.length; f++) {
                inStream = new BufferedInputStream(new FileInputStream(files[f]));
                int b;
                //读了几个字存在b中
                b = inStream.read(temp);
                while (b != -1) {
                    bufStream.write(temp, 0, b);
                    b = inStream.read(temp);
                }
                inStream.close();
            }
            bufStream.close();
        } catch (Exception e) {
            Log.e("PcmToWavUtils", e.getMessage());
            closeQuietly(inStream);
            closeQuietly(bufStream);
            return false;
        }
        // Source files are deleted only after a successful merge.
        AppUtils.deleteFiles(allfiles);
        return true;
    }

    /**
     * 合并pcm
     *
     * @return
     */
    public static boolean mergePcmFiles(List<String> files, String outFile) {
        // Turns bare names into PCM paths, so "a" becomes getPcmDir() + "/a.pcm"; those files are
        // deleted once the merge succeeds.
        var pcmFileStrs = new ArrayList<String>();
        for (String file : files) {
            pcmFileStrs.add(AudioFileUtils.getPcmDir() + "/" + file+".pcm");
        }
        return mergePcmToWav(pcmFileStrs, outFile);
    }

    public static String getImageDirectory() {
        // Uses the app-specific external "image" directory.
        return IApplication.instance.getExternalFilesDir("image").getAbsolutePath();
    }

    /**
     * 删除单个文件
     *
     * @param fileName 待删除的文件名
     * @return 文件删除成功或文件不存在返回true,否则返回false
     */
    public static boolean deleteFile(String fileName) {
        var file = new File(fileName);
        return deleteFile(file);
    }

    /**
     * 删除单个文件
     *
     * @param file 待删除的文件对象
     * @return 文件删除成功或文件不存在返回true,否则返回false
     */
    public static boolean deleteFile(File file) {
        // Returns true for a file that does not exist, false for null or a directory, and
        // otherwise the result of delete().
        if (file == null) {
            return false;
        }
        if (!fileExists(file)) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 写文件
     *
     * @param fullFileName
     * @param content
     * @return
     */
    public static boolean writeStringToFile(String content, String fullFileName) {
        // Any existing file is removed first, so the content replaces the old file instead of
        // being appended to it.
        var file = new File(fullFileName);
        if (file.exists()) {
            AppUtils.deleteFile(file);
        }
        FileOutputStream fos = null;
        boolean result = false;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            // No charset is passed, so the text is written in the platform default charset.
            // Closing the writer flushes it, and result becomes true only after that close
            // succeeds.
            var bw = new BufferedWriter(new OutputStreamWriter(fos));
            bw.write(content);
            bw.close();
            result = true;
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取指定文件或文件夹的大小
     *
     * @param fileFullPath 文件夹或文件的全路径
     * @return 返回文件或文件夹大小的字符串
     */
    public static String getSize(String fileFullPath) {
        // Any exception leaves size at 0, so failures are reported as "0B".
        var file = new File(fileFullPath);
        var size = 0L;
        try {
            if (file.isDirectory()) {
                //递归获取文件大小
                size = getDirectorySize(file);
            } else {
                size = getSingleFileSize(file);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return formatSize(size);
    }

    /**
     * 递归获取文件夹大小
     *
     * @param file 文件夹
     * @return 返回文件夹的总大小
     * @throws IOException
     */
    public static long getDirectorySize(File file) throws IOException {
        // Adds file sizes recursively through every nested directory.
        var size = 0L;
        var filelist = file.listFiles();//获得文件夹下面所有文件
        for (var i = 0; i < filelist.length; i++) {
            if (filelist[i].isDirectory()) {//是文件夹
                size = size + getDirectorySize(filelist[i]);
            } else {//是文件
                size = size + getSingleFileSize(filelist[i]);
            }
        }
        return size;
    }

    /**
     * 获取文件的大小
     *
     * @param file 文件
     * @return 返回文件大小的长度
     * @throws IOException
     */
    public static long getSingleFileSize(File file) throws IOException {
        // A missing file is logged and reported as 0. Otherwise the size is the stream's
        // available() count for a freshly opened file, and the stream is closed before returning.
        var size = 0L;
        FileInputStream fis = null;
        if (file.exists()) {
            fis = new FileInputStream(file);
            size = fis.available();//返回下一次不需要阻塞的读取字节数
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        if (fis != null) {
            //记得关闭流
            fis.close();
        }
        return size;
    }

    /**
     * 换算文件单位
     *
     * @param fileLen 文件字节大小
     * @return 返回文件大小
     */
    public static String formatSize(long fileLen) {
        // Picks the largest unit below the next power of 1024. The "#.00" pattern always prints
        // two decimals, so 500 gives "500.00B", 1536 gives "1.50KB" and 3145728 gives "3.00MB".
        // Zero has its own "0B" case.
        var df = new DecimalFormat("#.00");
        if (fileLen == 0) {
            return "0B";
        } else if (fileLen < 1024) {
            return df.format((double) fileLen) + "B";
        } else if (fileLen < 1048576) {
            return df.format((double) fileLen / 1024) + "KB";
        } else if (fileLen < 1073741824) {
            return df.format((double) fileLen / 1048576) + "MB";
        } else {
            return df.format((double) fileLen / 1073741824) + "GB";
        }
    }

    /**
     * 获取指定文件的字节数
     *
     * @param fileFullPath
     * @return
     */

    public static long getFileSize(String fileFullPath) {
        // Same measurement as getSingleFileSize, but errors are swallowed and give 0.
        var file = new File(fileFullPath);
        var size = 0L;
        try {
            size = getSingleFileSize(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static int getStatusBarHeight() {

        // Tries three sources in turn, each used only while the height is still 0: the internal
        // dimen field via reflection, the public "status_bar_height" resource, and finally 20 dp.
        var sbar = 0;
        try {
            var c = Class.forName("com.android.internal.R$dimen");
            var obj = c.newInstance();
            var field = c.getField("status_bar_height");
            var x = Integer.parseInt(field.get(obj).toString());
            sbar = UiHandler.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sbar == 0) {
            var resourceId = UiHandler.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                sbar = UiHandler.getResources().getDimensionPixelSize(
                        resourceId);
            }
        }
        // The last fallback is 20 dp rounded up to whole pixels; at density 2.75 this is
        // ceil(55.0) = 55 px.
        if (sbar == 0) {
            sbar = (int) Math.ceil(20 * UiHandler.getResources().getDisplayMetrics().density);
        }
        return sbar;

    }

    /**
     * 路径非空白时判断文件是否存在
     *
     * @param path
     * @return
     */
    public static boolean fileExistsAt(String path) {
        // A null path or one made only of whitespace is treated as blank and reported as not
        // existing. For example, "   " gives false without touching the filesystem.
        var blank = true;
        if (path != null) {
            var len = path.length();
            for (var i = 0; i < len; i++) {
                if (!Character.isWhitespace(path.charAt(i))) {
                    blank = false;
                    break;
                }
            }
        }
        return fileExists(blank ? null : new File(path));
    }

    public static void closeZipFile(ZipFile zipFile) {
        // A null zip file is ignored, and an IOException on close is swallowed.
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            // 关闭失败时忽略
        }
    }

    /**
     * 文件是否存在
     *
     * @param checkedFile
     * @return
     */
    public static boolean fileExists(File checkedFile) {
        if (checkedFile != null && checkedFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * A null argument is ignored, and an IOException on close is swallowed, so this can run in
     * cleanup paths without throwing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // 关闭失败时忽略
        }
    }

    public static void copyFileAsync(final File src, final File destination, ResultListener lis) {
        // The copy runs on the pool's singleExecutor as a FileCopyTask; its result reaches the
        // listener through that task, not through a return value.
        var pools = ThreadPools.getInstance();
        pools.singleExecutor.execute(new FileCopyTask(src, destination, lis));
    }


    /**
     * Centres the toast only when this call is the one that creates textToast; if the toast
     * already exists, only its text changes.
     */
    public static void showCenterToast(String msg) {
        var context = IApplication.instance;
        var toast = textToast;
        if (context != null) {
            if (toast == null) {
                textToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                textToast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setText(msg);
            }
            textToast.show();
        }
    }

    /**
     * Keeps whatever gravity the existing textToast has, and creates it with default gravity if it
     * is null.
     */
    public static void showShortToast(String msg) {
        var context = IApplication.instance;
        var toast = textToast;
        if (context != null) {
            if (toast == null) {
                textToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
            }
            textToast.show();
        }
    }

    /**
     * 曾经有一个toast，要替换成新的
     *
     * @param msg
     */
    public static void showReplacingToast(String msg) {
        // Cancels the visible toast and replaces textToast with a new short toast. Because of
        // this, any gravity set by showToastWithGravity or showCenterToast is lost for later
        // calls.
        var context = IApplication.instance;
        var toast = textToast;
        if (context != null) {
            if (toast == null) {
                textToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            } else {
                toast.cancel();
                textToast = Toast.makeText(IApplication.instance, msg, Toast.LENGTH_LONG);
                textToast.setDuration(Toast.LENGTH_SHORT);
            }
            textToast.show();
        }
    }

    /**
     * 显示提示信息的toast
     *
     * @param textStr
     */
    public static void showCustomToastText(String textStr) {
        // Empty or null text shows nothing.
        if (TextUtils.isEmpty(textStr)) {
            return;
        }
        var rootView = UiHandler.inflate(R.layout.toast_custom_layout);
        var textView = (TextView) rootView.findViewById(R.id.tv_toast_hint);
        textView.setText(textStr);
        showCustomToast(rootView);
    }

    /**
     * 显示一个独立的消息
     *
     * @param textStr
     */
    public static void showMessage(String textStr, int... gravity) {
        if (textStr == null)
            return;
        // Toasts are shown directly on the main thread; from any other thread the same work is
        // posted as a ToastRunnable. Only the first gravity value is used; without one,
        // showShortToast is used.
        if (UiHandler.isMainThread()) {
            if (gravity != null && gravity.length > 0) {
                showToastWithGravity(textStr, gravity[0]);
            } else {
                showShortToast(textStr);
            }
        } else {
            UiHandler.post(new ToastRunnable(gravity, textStr));
        }
    }

    /**
     * The put helpers write to the "config" file with commit(), which writes synchronously and
     * returns whether the write succeeded.
     */
    public static boolean putBoolean(final Context context, final String key, final boolean value) {
        initPreferences(context, "config");
        return editor.putBoolean(key, value).commit();
    }

    public static boolean putInt(final Context context, final String key, final int value) {
        initPreferences(context, "config");
        return editor.putInt(key, value).commit();
    }

    public static boolean putLong(final Context context, final String key, final long value) {
        initPreferences(context, "config");
        return editor.putLong(key, value).commit();
    }


    public static boolean putString(final Context context, final String key, final String value) {
        initPreferences(context, "config");
        return editor.putString(key, value).commit();
    }

    /**
     * Missing keys read as false here, as null in getString, and as 0 in getInt and getLong.
     */
    public static boolean getBoolean(final Context context, final String key) {
        initPreferences(context, "config");
        return sp.getBoolean(key, false);
    }

    public static String getString(final Context context, final String key) {
        return getString(context, "config", key);
    }

    /**
     * Switches the shared sp and editor to sp_name. The next call that uses "config" then has to
     * reopen that file.
     */
    public static String getString(final Context context, final String sp_name, final String key) {
        initPreferences(context, sp_name);
        return sp.getString(key, null);
    }

    public static int getInt(final Context context, final String key) {
        initPreferences(context, "config");
        return sp.getInt(key, 0);
    }

    public static long getLong(final Context context, final String key) {
        initPreferences(context, "config");
        return sp.getLong(key, 0);
    }

    /**
     * Reopens sp and editor only when either is null or the requested file name differs from the
     * cached one. All the config helpers rely on this running first so that sp and editor point at
     * the right file.
     */
    public static void initPreferences(final Context context, final String sp_name) {
        if (sp == null || editor == null || !sp_name.equals(name)) {
            name = sp_name;
            sp = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    public static File getCacheDirectory() {
        // App-specific external cache directory.
        return IApplication.instance.getExternalCacheDir();
    }

    public static File getFilesDirectory() {
        return IApplication.instance.getExternalFilesDir(null);
    }

    public static void setFilePermissions(String path, int mode) {
        // Passes the path and mode reflectively, with -1 for the two remaining arguments.
        ReflectUtils.invoke("android.os.FileUtils", path, new Object[]{mode, -1, -1});
    }

    /**
     * 判断是否为合法手机号
     *
     * @param phoneNumber
     * @return boolean
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // Only 11-character strings reach the pattern. The pattern needs a leading 1, an allowed
        // two-digit group, then 8 digits; for example, "13800000000" matches as "1", "38" and
        // eight zeros.
        if (phoneNumber.length() != 11) {
            return false;
        }
        var m = Pattern.compile("^[1](([3,4,5,7,8,9][\\d])|([4][5,6,7,8,9])|([6][5,6])|([7][3,4,5,6,7,8])|([9][8,9]))[\\d]{8}$").matcher(phoneNumber);
        return m.matches();
    }

    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        // Copies in 2 KB chunks and returns the total number of bytes as an int. Both streams are
        // closed in the finally block, and close errors are ignored; the buffered wrappers also
        // close the input and output passed in.
        byte[] buffer = new byte[IO_BUFFER_SIZE];
        var in = new BufferedInputStream(input, IO_BUFFER_SIZE);
        var out = new BufferedOutputStream(output, IO_BUFFER_SIZE);

        int count = 0;
        int n = 0;
        try {
            while ((n = in.read(buffer, 0, IO_BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    /**
     * Chunk size and buffer size used by copyStream.
     */
    private final static int IO_BUFFER_SIZE = 2 * 1024;

    public static int copyStreamBuffered(InputStream input, OutputStream output)
            throws IOException {
        // Delegates to copyStream without changes.
        return copyStream(input, output);
    }

    public static String getNewFileName(String oldFileName, String suffix, int repeatCount) {
        log("getNewFileName oldName=" + oldFileName);
        // A match means the name contains one of the listed special characters.
        var pattern = java.util.regex.Pattern.compile("[`~!@#$%^&*+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
        Log.d("inputJudge", "pattern: " + pattern);
        var matcher = pattern.matcher(oldFileName);
        Log.d("inputJudge", "matcher: " + matcher);

        // 如果匹配到特殊字符，将文件名字用当前日期替换
        if (matcher.find()) {
            var date = TimeUtils.formatDateFileName(System.currentTimeMillis());
            return date + suffix;
        } else {
            // The candidate "name(n)" path is built in the audio directory, while the returned
            // value is only a file name. For example, if "note.wav" exists but "note(1).wav" does
            // not, the result is "note(1).wav".
            var newName = StringUtils.concatenateWith(new StringBuilder().append(AudioFileUtils.getAudioDir()).append("/")
                    .append(oldFileName).append("(").append(repeatCount), ")", suffix);
            // repeatCount 0 checks the bare name. Later counts check "name(n)". fileExistsAt is
            // true when the candidate already exists, so the search moves to n + 1.
            return fileExistsAt(repeatCount == 0 ? AudioFileUtils.getAudioDir() + "/" + oldFileName + suffix : newName) ? getNewFileName(oldFileName, suffix, repeatCount + 1) :
                    repeatCount == 0 ? StringUtils.concatenate(oldFileName, suffix) : oldFileName + "(" + repeatCount + ")" + suffix;
        }

    }

    /**
     * Messages that are null or empty are dropped; all other messages go to the "Record" tag.
     */
    public static void log(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        Log.d("Record", msg);
    }

    public static void log(String tag, String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        Log.d(tag, msg);
    }

    public static void logWarning(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        Log.w("Record", msg);
    }

    public static void logError(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        Log.e("Record", msg);
    }

    /**
     * Reads from the separate "my_sp" file, not "config". The type of the default object chooses
     * the getter, so passing 0 reads an int and 0L reads a long. A default of any other type, or
     * null, returns null.
     */
    public static Object getPreference(Context mContext, String prefKey, Object object) {
        var sp = mContext.getSharedPreferences("my_sp", 0);
        if (object instanceof Boolean) {
            return sp.getBoolean(prefKey, (Boolean) object);
        } else if (object instanceof Float) {
            return sp.getFloat(prefKey, (Float) object);
        } else if (object instanceof Integer) {
            return sp.getInt(prefKey, (Integer) object);
        } else if (object instanceof Long) {
            return sp.getLong(prefKey, (Long) object);
        } else if (object instanceof String) {
            return sp.getString(prefKey, (String) object);
        }
        return null;
    }

    /**
     * Writes to "my_sp" with commit(), choosing the typed setter from the value's runtime type.
     */
    public static void putSharedPreference(Context context, String key, Object object) {
        var sp = context.getSharedPreferences("my_sp", 0);
        var editor = sp.edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Every value that is not Boolean, Float, Integer or Long, including null, goes
            // through putString.
            editor.putString(key, (String) object);
        }
        editor.commit();
    }

    /**
     * Removes the key from "my_sp" only; the "config" file is not affected.
     */
    public static void removePreference(Context context, String key) {
        var sp = context.getSharedPreferences("my_sp", 0);
        var editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Serializes with GsonFactory.gson, parses the result back into a JSON tree, and prints that
     * tree with indentation. If serialization or parsing fails, the exception message is returned
     * instead of JSON.
     */
    public static String toPrettyJson(Object obj) {
        try {
            var parser = new JsonParser();
            var element = parser.parse(AppUtils.toJson(obj));
            // The pretty printer is created only when GsonHolder.gson is unset. The tree's keys
            // are written as they are, so the naming policy does not rename them.
            if (GsonHolder.gson == null) {
                GsonHolder.gson = new GsonBuilder().setPrettyPrinting()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
            }
            return GsonHolder.gson.toJson(element);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    public static String toJson(Object ob) {
        // Uses the shared GsonFactory instance, so its configuration decides field names and
        // formats.
        return GsonFactory.gson.toJson(ob);
    }

    public static <T> T fromJson(String jsonStr, Class<T> classOfT) {
        return GsonFactory.gson.fromJson(jsonStr, classOfT);
    }

    public static <T> T fromJson(String jsonStr, Type typeOfT) {
        return GsonFactory.gson.fromJson(jsonStr, typeOfT);
    }

    public static String urlEncode(String str) {
        try {
            // Uses form encoding in UTF-8, so "a b&c" becomes "a+b%26c". If the encoding is
            // unsupported, the input is returned unchanged.
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static void deleteFiles(List<String> audioFileNames) {
        // Deletes each path that exists and ignores the result of delete().
        for (var i = 0; i < audioFileNames.size(); i++) {
            var file = new File(audioFileNames.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
    }


}
