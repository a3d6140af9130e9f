/*
 * Holds typed references to ten views of a profile header (background, close, avatar and edit
 * images, three linear layouts, and name, bio and count texts) plus two bindable model fields. The
 * class is abstract, so a concrete subclass supplies setProfilePresenter and setProfileModel,
 * which take a VipStatusModel and a PayPageClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PayPageClickListener;
import app.ui.click.VipStatusModel;

import com.lb.recordIdentify.ui.CircleImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @Bindable
  public VipStatusModel mProfilePresenter;

  @Bindable
  public PayPageClickListener mProfileModel;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView countText;

  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView closeImage, CircleImageView avatarImage,
      ImageView editImage, LinearLayout infoLayout, LinearLayout statsLayout,
      RelativeLayout headerLayout, LinearLayout actionLayout, TextView nameText, TextView bioText,
      TextView countText) {
    // The local field count tells ViewDataBinding how many observable slots the subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.avatarImage = avatarImage;
    this.editImage = editImage;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.bioText = bioText;
    this.countText = countText;
  }

  public abstract void setProfilePresenter(VipStatusModel profilePresenter);

  public abstract void setProfileModel(PayPageClickListener profileModel);
}
