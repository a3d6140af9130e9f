package app.image;

import android.graphics.drawable.Drawable;
import android.os.Build;

public class PlainLayoutTarget extends c.f.a.g.a.c_2 {
    public final BackgroundLayoutListener listener;

    public PlainLayoutTarget(BackgroundLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void d(Drawable placeholder) {
    }

    /**
     * Gives the listener's view the loaded Drawable as background; below API 16 only
     * setBackgroundDrawable exists.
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
