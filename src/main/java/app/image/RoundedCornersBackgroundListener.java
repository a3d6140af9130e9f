/*
 * On each layout change, builds a RoundedCornersTransformation from four separate corner radii and
 * has Glide apply it to the stored drawable at the view's measured size. A
 * RoundedCornersLayoutTarget then sets the result as the view's background.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class RoundedCornersBackgroundListener implements View.OnLayoutChangeListener {
    public final View view;
    public final float topLeftRadius;
    public final float bottomLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final Drawable drawable;

    /**
     * The order is top-left, bottom-left, top-right, bottom-right, which is not clockwise, so
     * callers must match these positions exactly.
     */
    public RoundedCornersBackgroundListener(View view, float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius, Drawable drawable) {
        this.view = view;
        this.topLeftRadius = topLeftRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.drawable = drawable;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A new transformation is built on every layout change. transform scales its radius fields
        // in place, so each load starts again from these constructor values.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(view.getContext(),
                topLeftRadius,
                bottomLeftRadius,
                topRightRadius,
                bottomRightRadius);
        com.bumptech.glide.Glide
                .with(view)
                .load(drawable).transform(transformation)
                .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                .into(new RoundedCornersLayoutTarget(this));
    }

}
