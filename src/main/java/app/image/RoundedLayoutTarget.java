/*
 * Glide target that receives the center-cropped, uniformly rounded drawable from
 * RoundedBackgroundListener and sets it as the background of that listener's view.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.os.Build;

public class RoundedLayoutTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final RoundedBackgroundListener listener;

    public RoundedLayoutTarget(RoundedBackgroundListener listener) {
        this.listener = listener;
    }

    /**
     * The background that is already set stays when the load is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // API 16 and below use setBackgroundDrawable, since setBackground is missing before API
        // 16.
        if (Build.VERSION.SDK_INT <= 16) {
            listener.view.setBackgroundDrawable((Drawable) resource);
        }else{
            listener.view.setBackground((Drawable) resource);
        }
    }

}
