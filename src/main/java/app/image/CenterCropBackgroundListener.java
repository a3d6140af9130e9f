/*
 * On each layout change, loads the stored drawable through Glide, center-cropped to the view's
 * measured size. A CenterCropLayoutTarget then applies the result as the view's background.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class CenterCropBackgroundListener implements View.OnLayoutChangeListener {
    public final View view;
    public final Drawable drawable;

    public CenterCropBackgroundListener(View view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // CenterCrop scales the image until it covers the override size and trims the overflow
        // evenly from both sides, so it fills the view without distortion.
        com.bumptech.glide.Glide
                .with(view)
                .asDrawable()
                .load(drawable).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()).override(view.getMeasuredWidth(), view.getMeasuredHeight())
                .into(new CenterCropLayoutTarget(this));
    }

}
