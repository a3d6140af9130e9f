/*
 * On each layout change of the view it is registered on, asks Glide to load the stored drawable
 * sized to the view's measured width and height. The result goes to a PlainLayoutTarget, which
 * sets it as that same view's background.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class BackgroundLayoutListener implements View.OnLayoutChangeListener {
    public final View view;
    public final Drawable drawable;

    public BackgroundLayoutListener(View view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Uses the stored view rather than the callback's v, and reads the size measured at the
        // time of this layout pass.
        com.bumptech.glide.Glide
                .with(view)
                .load(drawable)

                .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                .into(new PlainLayoutTarget(this));
    }

}
