/*
 * Glide target that receives the drawable loaded by BackgroundLayoutListener and sets it as the
 * background of that listener's view.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.os.Build;

public class PlainLayoutTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final BackgroundLayoutListener listener;

    public PlainLayoutTarget(BackgroundLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the request leaves whatever background was last set untouched.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // setBackground appeared in API 16, so API 16 and below go through setBackgroundDrawable.
        if (Build.VERSION.SDK_INT <= 16) {
            listener.view.setBackgroundDrawable((Drawable) resource);
        }else{
            listener.view.setBackground((Drawable) resource);
        }
    }

}
