package app.image;

import android.graphics.drawable.Drawable;
import android.os.Build;

public class CenterCropLayoutTarget extends c.f.a.g.a.c_2 {
    public final CenterCropBackgroundListener listener;

    public CenterCropLayoutTarget(CenterCropBackgroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void d(Drawable placeholder) {
    }

    /**
     * Levels up to 16 use setBackgroundDrawable, since setBackground does not exist before API 16;
     * the resource must be a Drawable.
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
