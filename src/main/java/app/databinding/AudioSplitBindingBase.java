/*
 * Declares the view fields and two model variables shared by a binding whose layout holds an
 * AudioSplitWaveView, an included title bar and a title text view. Subclasses supply the setters
 * for the two variables. The constructor stores each view once and then links the included title
 * bar, so that bar's rebind requests and pending state pass through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AudioSplitBindingBase extends ViewDataBinding {

    // views
    public final com.lb.recordIdentify.app.audio.split.view.AudioSplitWaveView aswv;
    public final IncludedLayoutBinding includedTitleBar;
    public final android.widget.TextView tvSplitTitle;
    // variables
    public app.audio.split.SplitViewModel mStateModel;
    public app.audio.split.SplitContract mViewModel;

    public AudioSplitBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.lb.recordIdentify.app.audio.split.view.AudioSplitWaveView aswv
        , IncludedLayoutBinding includedTitleBar
        , android.widget.TextView tvSplitTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.aswv = aswv;
        this.includedTitleBar = includedTitleBar;
        setContainedBinding(this.includedTitleBar);
        this.tvSplitTitle = tvSplitTitle;
    }
    public abstract void setViewModel(app.audio.split.SplitContract ViewModel);

    public abstract void setStateModel(app.audio.split.SplitViewModel StateModel);

}
