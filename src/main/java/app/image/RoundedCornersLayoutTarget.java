/*
 * Glide target that takes the drawable rounded by RoundedCornersBackgroundListener's
 * transformation and sets it as the background of that listener's view.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.os.Build;

public class RoundedCornersLayoutTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final RoundedCornersBackgroundListener listener;

    public RoundedCornersLayoutTarget(RoundedCornersBackgroundListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the load leaves the existing background unchanged.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // Below API 17 this uses setBackgroundDrawable, because setBackground only exists from API
        // 16 onward.
        if (Build.VERSION.SDK_INT <= 16) {
            listener.view.setBackgroundDrawable((Drawable) resource);
        }else{
            listener.view.setBackground((Drawable) resource);
        }
    }

}
