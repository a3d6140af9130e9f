package com.lb.recordIdentify.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.lb.recordIdentify.R;
import com.lb.recordIdentify.app.launch.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.audio.AudioFileUtils;
import appserver.AppServer;

/**
 * Runs the app as Android would under Robolectric: the app server stand-in, IApplication (made by
 * Robolectric from the manifest), LaunchActivity from the launcher intent, the user's answers
 * (grant the permissions, agree to the privacy dialog) and the main looper, and opens each
 * activity that a running one starts.
 */
public final class AppDriver {
    private AppDriver() {
    }

    public static void startServer() {
        try {
            AppServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        registerSampleDuration();
    }

    /**
     * Robolectric's media framework reads no files: it is told the length of the bundled sample
     * recording (measured by the host's ffprobe), which the Home tab lists when no file exists.
     */
    private static void registerSampleDuration() {
        File asset = new File("src/main/assets/\u793a\u4f8b\u6587\u4ef6.mp3");
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", asset.getPath()).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            long ms = Math.round(Double.parseDouble(out) * 1000);
            ShadowMediaMetadataRetriever.addMetadata(new File(AudioFileUtils.getAudioDir(), asset.getName()).getAbsolutePath(),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        } catch (IOException | InterruptedException | NumberFormatException e) {
            throw new IllegalStateException("ffprobe could not measure " + asset, e);
        }
    }

    /** Runs the main looper in 100 ms steps (letting network threads answer) until done or 20 s. */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets pending work settle: network answers and posted tasks, for about a second. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Launches the app from its launcher icon and follows it, answering its questions as a user
     * who agrees, until an activity of class target is shown. Returns that activity.
     */
    public static Activity launchUntil(Class<? extends Activity> target) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app, LaunchActivity.class);
        }
        Activity current = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        final Activity[] shown = {current};
        runUntil(() -> {
            Activity a = shown[0];
            if (target.isInstance(a)) {
                return true;
            }
            answerUser(a);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shown[0] = open(next);
            }
            return target.isInstance(shown[0]);
        });
        return shown[0];
    }

    /** Opens the activity an intent names, as Android would on startActivity. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ShadowActivity.PermissionsRequest answered;

    /** A user who grants every permission asked for and agrees to the privacy dialog. */
    private static void answerUser(Activity a) {
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            String[] names = request.requestedPermissions;
            int[] results = new int[names.length];
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            a.onRequestPermissionsResult(request.requestCode, names, results);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getClass().getSimpleName().equals("PrivacyDialog")) {
            dialog.findViewById(R.id.btn_confirm).performClick();
        }
    }

    /** Presses the view on the activity's screen that shows text, as a user would. */
    public static void press(Activity a, String text) {
        press(a.getWindow().getDecorView(), text);
    }

    /**
     * Presses the view under root that shows text (as its text or description): it must be shown
     * with a size, and the tap goes to it or to the nearest parent that takes taps, or to the list
     * whose row it is.
     */
    public static void press(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" on the screen");
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                ShadowLooper.idleMainLooper();
                return;
            }
            v = (View) v.getParent();
        }
        press(v);
    }

    /** Presses a view, which must be shown with a size, and lets the main looper run. */
    public static void press(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("not shown to a user: " + v);
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps, as a finger does, the middle of the word shown under root (a text, not a description):
     * the touch goes to whichever view there takes it, and the main looper runs.
     */
    public static void tap(View root, String word) {
        View v = findShown(root, word);
        if (v == null) {
            throw new AssertionError("no view shows the word \"" + word + "\" on the screen");
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        v.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        float x = at[0] - origin[0] + v.getWidth() / 2f;
        float y = at[1] - origin[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    public static void tap(Activity a, String word) {
        tap(a.getWindow().getDecorView(), word);
    }

    private static View findShown(View v, String word) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return null;
        }
        if (v instanceof android.widget.TextView && word.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findShown(((android.view.ViewGroup) v).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(View v, String text) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return null;
        }
        CharSequence shown = v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() : null;
        if (text.contentEquals(shown == null ? "" : shown) || text.contentEquals(
                v.getContentDescription() == null ? "" : v.getContentDescription())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file and returns it. */
    public static File screenshot(Activity a, String name) throws IOException {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // the build directory: where the resources APK named in Robolectric's test config is
        java.util.Properties config = new java.util.Properties();
        try (java.io.InputStream in = AppDriver.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File dir = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "screens");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
