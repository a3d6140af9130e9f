/*
 * On each layout change, loads the stored drawable through Glide, center-cropped to the view's
 * measured size and then rounded on all four corners with one radius. A RoundedLayoutTarget then
 * sets the result as the view's background.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class RoundedBackgroundListener implements View.OnLayoutChangeListener {
    public final View view;
    public final Drawable drawable;
    public final float radius;

    public RoundedBackgroundListener(View view, Drawable drawable, float radius) {
        this.view = view;
        this.drawable = drawable;
        this.radius = radius;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The transforms run in order: cropping first means the corners are rounded on the final
        // cropped size. The cast truncates the radius, so 12.7f becomes 12 pixels.
        com.bumptech.glide.Glide
                .with(view)
                .load(drawable).transform(new CenterCrop(), new RoundedCorners((int)radius))

                .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                .into(new RoundedLayoutTarget(this));
    }

}
