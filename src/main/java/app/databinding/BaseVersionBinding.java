/*
 * Abstract base for the about-style binding. It holds the included toolbar binding and three views
 * that a subclass passes in, plus the three bound variables that the subclass's setters fill. The
 * constructor registers the toolbar as a contained binding, and the subclass implements the
 * setters that mark its own dirty bits.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.action.ActOutListener;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

public abstract class BaseVersionBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final IncludedLayoutBinding toolBar;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTest;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    public ActOutListener mVm;
    public ToolbarListener mItem;
    public ToolbarViewModel mState;

    public BaseVersionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull IncludedLayoutBinding toolBar
        , @NonNull android.widget.ImageView ivIcon
        , @NonNull android.widget.TextView tvTest
        , @NonNull android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // are routed through this binding.
        setContainedBinding(this.toolBar);
        this.ivIcon = ivIcon;
        this.tvTest = tvTest;
        this.tvTitle = tvTitle;
    }
    public abstract void setVm(@Nullable ActOutListener Vm);
    public abstract void setItem(@Nullable ToolbarListener Item);
    public abstract void setState(@Nullable ToolbarViewModel State);
}
