/*
 * Builds and shows one toast on the thread that runs it, which is the main thread when posted by
 * Toaster.show, first cancelling any toast Toaster still holds. All styling comes from Toaster's
 * static fields, read at run time, so a change to them only affects toasts that run afterwards.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import com.lb.recordIdentify.IApplication;

public final class ToastRunnable implements Runnable {
    public final CharSequence text;
    public final int duration;

    public ToastRunnable(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    @SuppressLint("ShowToast")
    @Override
    public void run() {
        // Cancelling first makes rapid calls replace the visible message instead of queuing behind
        // it.
        if (Toaster.toast != null) {
            Toaster.toast.cancel();
            Toaster.toast = null;
        }
        Toaster.toast = Toast.makeText(IApplication.instance, text, duration);
        TextView tvMessage = (TextView) Toaster.toast.getView().findViewById(android.R.id.message);
        TextViewCompat.setTextAppearance(tvMessage, android.R.style.TextAppearance);
        // textColor is applied unconditionally, so its default DEFAULT_COLOR value is used as a
        // real color.
        tvMessage.setTextColor(Toaster.textColor);
        View view = Toaster.toast.getView();
        // A background resource wins over a tint: bgColor only applies while bgResId is -1 and
        // bgColor differs from DEFAULT_COLOR, and SRC_IN recolors the existing background while
        // keeping its shape.
        if (Toaster.bgResId != -1) {
            view.setBackgroundResource(Toaster.bgResId);
        } else if (Toaster.bgColor != Toaster.DEFAULT_COLOR) {
            view.getBackground().setColorFilter(
                    new PorterDuffColorFilter(Toaster.bgColor, PorterDuff.Mode.SRC_IN)
            );
        }
        Toaster.toast.setGravity(Toaster.gravity, Toaster.xOffset, Toaster.yOffset);
        Toaster.toast.show();
    }
}
