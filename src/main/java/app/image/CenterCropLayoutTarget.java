/*
 * Glide target that receives a center-cropped drawable from CenterCropBackgroundListener and
 * installs it as that listener's view background.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.os.Build;

public class CenterCropLayoutTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final CenterCropBackgroundListener listener;

    public CenterCropLayoutTarget(CenterCropBackgroundListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves the current background in place when Glide clears the load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // setBackground does not exist below API 16, so API 16 and lower use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT <= 16) {
            listener.view.setBackgroundDrawable((Drawable) resource);
        }else{
            listener.view.setBackground((Drawable) resource);
        }
    }

}
