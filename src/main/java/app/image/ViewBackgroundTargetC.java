/*
 * Glide target that sets a loaded drawable as the given view's background, choosing the setter by
 * API level. A cleared load leaves the background as it was.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

@SuppressWarnings("unused")
public final class ViewBackgroundTargetC extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

  public final View view;

  public ViewBackgroundTargetC(View view) {
    this.view = view;
  }

  @Override
  public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
    if (Build.VERSION.SDK_INT <= 16)
      view.setBackgroundDrawable((Drawable) resource);
    else
      view.setBackground((Drawable) resource);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
  }

}
