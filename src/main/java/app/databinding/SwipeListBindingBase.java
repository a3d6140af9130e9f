/*
 * Holds the views and the two model variables shared by swipe-list bindings such as
 * FileListBinding2. That subclass implements both setters and reads mFileViewModel and mViewModel
 * during its rebind pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeListBindingBase extends ViewDataBinding {

    public app.audio.join.task.JoinViewModel mFileViewModel;
    public final android.widget.TextView tvTitle;
    public final IncludedLayoutBinding includedTitleBar;
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerFiles;
    public app.audio.join.contract.AudioJoinContract mViewModel;

    public SwipeListBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvTitle
        , IncludedLayoutBinding includedTitleBar
        , com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerFiles
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.includedTitleBar = includedTitleBar;
        // The included bar is linked only after the field is assigned, so its rebind requests and
        // pending state pass through this binding.
        setContainedBinding(this.includedTitleBar);
        this.recyclerFiles = recyclerFiles;
    }
    public abstract void setViewModel(app.audio.join.contract.AudioJoinContract ViewModel);

    public abstract void setFileViewModel(app.audio.join.task.JoinViewModel FileViewModel);

}
