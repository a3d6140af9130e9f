/*
 * Abstract binding for the audio split list screen. It holds the included title bar binding and
 * the RecyclerView, plus four variables: the list contract, its state, and the toolbar listener
 * and view model. Each variable is set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.audio.split.SplitListContract;
import app.audio.split.SplitListState;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

public abstract class AudioSplitListBinding extends ViewDataBinding {

    public final IncludedLayoutBinding includedTitleBar;
    public final RecyclerView recyclerView;

    /**
     * Assigned by the subclass setters; the base class only stores them.
     */
    public SplitListContract viewModel;
    public SplitListState stateModel;
    public ToolbarListener toolbarListener;
    public ToolbarViewModel toolbarViewModel;

    public AudioSplitListBinding(Object bindingComponent, View root, int localFieldCount, IncludedLayoutBinding includedTitleBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.includedTitleBar = includedTitleBar;
        // Marking the title bar as contained routes its rebind requests through this binding.
        setContainedBinding(this.includedTitleBar);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SplitListContract viewModel);

    public abstract void setStateModel(SplitListState stateModel);

    public abstract void setToolbarListener(ToolbarListener toolbarListener);

    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

}
