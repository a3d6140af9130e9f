/*
 * Abstract data-binding base for a page that wraps an included toolbar binding, a frame container,
 * a progress bar and a title row. Subclasses such as TitleProgressBinding pass the mapped views to
 * the constructor. They implement the three setters to store a model in the matching m-prefixed
 * field and mark themselves dirty, then push those models into the views when bindings execute.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.action.ActOutListener;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

public abstract class AbstractPageBinding extends ViewDataBinding {
    @NonNull
    public final IncludedLayoutBinding includedBinding;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout titleLayout;
    /**
     * Current models, written by the subclass setter of the same type and read back at the start
     * of executeBindings.
     */
    public ToolbarListener mDataModel;
    public ActOutListener mCallbackModel;
    public ToolbarViewModel mStateModel;

    public AbstractPageBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludedLayoutBinding includedBinding, FrameLayout frameLayout, LinearLayout titleLayout, ProgressBar progressBar, LinearLayout thumbImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        // Registering the include as contained ties its pending state and lifecycle to this
        // binding; a null include is simply not registered.
        if (this.includedBinding != null) {
            setContainedBinding(this.includedBinding);
        }
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
    }

    public abstract void setCallbackModel(@Nullable ActOutListener callbackModel);

    public abstract void setDataModel(@Nullable ToolbarListener dataModel);

    public abstract void setStateModel(@Nullable ToolbarViewModel stateModel);
}
