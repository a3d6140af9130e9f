/*
 * Abstract binding base for the record list screen: it keeps the record button, the included
 * toolbar binding and the RecyclerView, and declares setters for the list state, the toolbar
 * listener and the toolbar state, which RecordBinding implements by storing them into the public
 * model fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.cut.callbacks.CutListState;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

public abstract class RecordBaseBinding extends ViewDataBinding {

    public final android.widget.Button btToRecord;

    public final app.databinding.IncludedLayoutBinding includedLayout;
    public final RecyclerView recyclerView;

    public ToolbarListener mItemViewModel;
    public CutListState mRecordViewModel;
    public ToolbarViewModel mStateViewModel;

    public RecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             android.widget.Button btToRecord, app.databinding.IncludedLayoutBinding includedLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btToRecord = btToRecord;
        this.includedLayout = includedLayout;
        // Registers the included toolbar binding as this binding's child so it is driven along
        // with the parent.
        setContainedBinding(this.includedLayout);
        this.recyclerView = recyclerView;
    }

    public abstract void bindRecordModel(CutListState recordViewModel);

    public abstract void bindItemModel(ToolbarListener ItemViewModel);

    public abstract void bindStateModel(ToolbarViewModel stateViewModel);

}
