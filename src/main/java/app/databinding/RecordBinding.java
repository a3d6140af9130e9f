/*
 * Binds the record list layout to a CutListState, a toolbar listener and a toolbar state, and
 * tracks pending work as bits in dirtyFlags. Each setter stores its model, sets its bit and
 * requests a rebind; observable changes arrive through onFieldChange and set bits too.
 * executeBindings snapshots and clears the bits under the lock, then touches only the views whose
 * inputs are dirty: the hint layout's visibility follows the model's enabled flag, and the toolbar
 * include receives the listener and state before its own bindings run. The included toolbar
 * binding is invalidated and executed together with this one.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.recordIdentify.web.R;

import app.audio.cut.callbacks.CutListState;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

public class RecordBinding extends RecordBaseBinding {

    /**
     * Sized to the five binding slots that mapBindings fills: root layout 0, hint layout 1,
     * toolbar include 2, RecyclerView 3 and record button 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    /**
     * setIncludes is given the toolbar layout name, slot 2 and its layout resource, and its result
     * becomes the id-to-slot map that the static block extends.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = BindingAdapters.setIncludes(includedLayouts, 0, new String[]{"layout_activity_tool_bar"},
            new int[]{2}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        // Views found by resource id land in slots 3 and 4, matching the casts in the private
        // constructor.
        VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
        VIEWS_WITH_IDS.put(R.id.bt_to_record, 4);
    }

    public final LinearLayout rootLayout;
    public final RelativeLayout rlRecordHint;

    /**
     * Bit set of pending updates: 0x1 enabled flag changed, 0x2 toolbar binding changed, 0x4
     * record model set, 0x8 toolbar listener set, 0x10 toolbar state set, 0x20 full invalidation.
     * The constructor's call to invalidateAll replaces the -1 start value.
     */
    public long dirtyFlags = -1L;

    public RecordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the five-slot array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, VIEWS_WITH_IDS));
    }

    private RecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable ids are reserved: 0 for the model's enabled flag and 1 for the
        // included toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (Button) bindings[4]
                , (IncludedLayoutBinding) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Views held in fields have their tags cleared, here and for rlRecordHint below.
        this.rootLayout.setTag(null);
        this.rlRecordHint = (RelativeLayout) bindings[1];
        this.rlRecordHint.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all bound views even before any model is
        // set; with no model, recordFlagGet stays false and the hint is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits rather than ORing them, since 0x20 is in every mask that
        // executeBindings checks; the child toolbar binding is invalidated too.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any of this binding's bits is set or the included toolbar
        // still has bindings to run.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration; unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeRecordFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIncludedLayout((IncludedLayoutBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeRecordFlag(ObservableBoolean recordFlag, int fieldId) {
        // Only fieldId 0 counts as a change of the flag; other property ids leave the bits alone
        // and return false, which tells the base class nothing needs rebinding.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludedLayout(IncludedLayoutBinding IncludedLayout, int fieldId) {
        // Sets 0x2, which also keeps hasPendingBindings true until the next pass clears the bits.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change arriving during the pass sets a fresh bit
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean recordFlagGet = false;
        ObservableBoolean recordFlag = null;
        int recordHintVisibility = 0;
        CutListState recordViewModel = this.mRecordViewModel;
        ToolbarListener itemViewModel = this.mItemViewModel;
        ToolbarViewModel stateViewModel = this.mStateViewModel;

        // 0x25 covers a full invalidation, a new record model or a toggled enabled flag. Example:
        // enabled becomes true, onChangeRecordFlag sets 0x1, 0x1 & 0x25 is non-zero, get() returns
        // true and the hint becomes VISIBLE, while 0x1 & 0x28 is 0, so the toolbar is left alone.
        if ((dirtyFlags & 0x25L) != 0) {


            if (recordViewModel != null) {
                // read recordViewModel.recordFlag
                recordFlag = recordViewModel.enabled;
            }
            // Registers the current enabled flag under id 0 so its changes reach onFieldChange;
            // doing this on every recompute keeps the registration on the current model's flag
            // when the model is swapped.
            updateRegistration(0, recordFlag);


            // A missing model or flag leaves recordFlagGet false, so the hint is set to GONE.
            if (recordFlag != null) {
                // read recordViewModel.recordFlag.get()
                recordFlagGet = recordFlag.get();
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // records which branch of the visibility expression was taken
                if (recordFlagGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read recordViewModel.recordFlag.get() ? View.VISIBLE : View.GONE
            recordHintVisibility = ((recordFlagGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The toolbar listener goes to the include on a full invalidation or after bindItemModel
        // set 0x8.
        if ((dirtyFlags & 0x28L) != 0) {
            this.includedLayout.setEditor(itemViewModel);
        }
        // The toolbar state goes to the include on 0x20 or after bindStateModel set 0x10.
        if ((dirtyFlags & 0x30L) != 0) {
            this.includedLayout.setPlayer(stateViewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.rlRecordHint.setVisibility(recordHintVisibility);
        }
        // The included toolbar runs its own pass every time, after its inputs above have been set.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public void bindRecordModel(CutListState recordViewModel) {
        this.mRecordViewModel = recordViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void bindItemModel(ToolbarListener ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void bindStateModel(ToolbarViewModel stateViewModel) {
        this.mStateViewModel = stateViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
