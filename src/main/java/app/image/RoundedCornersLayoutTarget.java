package app.image;

import android.graphics.drawable.Drawable;
import android.os.Build;

public class RoundedCornersLayoutTarget extends c.f.a.g.a.c_2 {
    public final RoundedCornersBackgroundListener listener;

    public RoundedCornersLayoutTarget(RoundedCornersBackgroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void d(Drawable placeholder) {
    }

    /**
     * Installs the rounded result as the listener's view background, using setBackgroundDrawable
     * where setBackground is unavailable, before API 16.
     */
    @Override
    public void a(Object resource, c.f.a.g.b.b_2 transition) {
        if (Build.VERSION.SDK_INT <= 16) {
            listener.view.setBackgroundDrawable((Drawable) resource);
        }else{
            listener.view.setBackground((Drawable) resource);
        }
    }

}
