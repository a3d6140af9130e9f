package app.image;

import android.graphics.drawable.Drawable;
import android.os.Build;

public class RoundedLayoutTarget extends c.f.a.g.a.c_2 {
    public final RoundedBackgroundListener listener;

    public RoundedLayoutTarget(RoundedBackgroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void d(Drawable placeholder) {
    }

    /**
     * Sets the result as the listener's view background; setBackground is unavailable before API
     * 16, hence the older call.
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
