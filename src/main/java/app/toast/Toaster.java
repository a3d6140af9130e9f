/*
 * Holds process-wide toast state and styling in static fields and queues toast requests onto the
 * main thread. show wraps the text in a ToastRunnable posted to handler, so it can be called from
 * any thread; that runnable reads the gravity, offsets and colors from here and stores the toast
 * it creates in toast.
 */
package app.toast;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lb.recordIdentify.IApplication;

public final class Toaster {
    /**
     * 未设置颜色时的默认值
     */
    static final int DEFAULT_COLOR = 0xFEFFFFFF;

    /**
     * Bound to the main looper, so every posted ToastRunnable touches views on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Toast toast;

    /**
     * Toast的Y轴偏移量
     */
    public static int yOffset = (int) (64 *
            IApplication.instance.getResources().getDisplayMetrics().density + 0.5);
    public static int xOffset = 0;
    public static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    /**
     * Toast view的背景
     */
    public static int bgResId = -1;
    /**
     * Toast view的背景色
     */
    public static int bgColor = DEFAULT_COLOR;
    /**
     * Toast 文本颜色
     */
    public static int textColor = DEFAULT_COLOR;

    public static void showResource(@StringRes final int resId) {
        final Resources resources = IApplication.instance.getResources();
        final CharSequence text = resources.getText(resId);
        // Converting to String drops any styled spans the resource text carried.
        show(text.toString(), Toast.LENGTH_SHORT);
    }

    public static void show(final CharSequence text, final int duration) {
        handler.post(new ToastRunnable(text,duration));
    }
}
