/*
 * Binds the about screen: it maps the root, a back image, an included toolbar layout and three
 * id-mapped views out of the inflated tree, passes the toolbar listener and view model on to the
 * included toolbar binding, and wires the back image's click to an ActOutListener. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, applies only the parts whose bits are set, and then runs the toolbar's
 * own pending bindings. The constructor ends with invalidateAll, so the first pass applies
 * everything.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.action.ActOutListener;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

import com.lb.recordIdentify.web.R;

public class AboutBinding extends BaseVersionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array; the view in slot 0 (the root) holds one include, the
        // toolbar layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[]{"layout_activity_tool_bar"},
            new int[]{2},
            new int[]{R.layout.layout_activity_tool_bar});
        // Views found by id fill slots 3 to 5; with the root in 0, ivBack in 1 and the include in
        // 2, they account for all six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.tv_version_appname, 4);
        sViewsWithIds.put(R.id.tvTest, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.ImageView ivBack;
    // variables
    public AboutOutClickListener mOutListener;

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the six-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AboutBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which onFieldChange uses for the
        // toolbar as local field 0. Slot 5 is passed as tvTest and slot 4 as tvTitle, matching the
        // id map above.
        super(bindingComponent, root, 1
                , (IncludedLayoutBinding) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once the view has been taken from the bindings array.
        this.llRoot.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        setRootTag(root);
        // Field initialisers have already set every bit of mDirtyFlags by now; invalidateAll
        // narrows it to 0x10 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any bit set or if the included toolbar still has
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces any pending bits with 0x10 alone, and 0x10
                // is in every mask in executeBindings, so the next pass reapplies item, state and
                // vm.
                mDirtyFlags = 0x10L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setItem(@Nullable ToolbarListener item) {
        mItem = item;
        synchronized(this) {
            // The value is stored before the lock is taken, so the next executeBindings reads it
            // together with bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ToolbarViewModel state) {
        mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ActOutListener vm) {
        mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((IncludedLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change report (fieldId 0) sets 0x1, and returning true tells the base
     * class that the change counts. Bit 0x1 is outside the masks 0x12, 0x14 and 0x18, so its only
     * effect is the rebind that reaches executeBindingsOn(toolBar).
     */
    public final boolean onChangeToolBar(IncludedLayoutBinding toolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter running during this pass
            // adds its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ToolbarListener item = mItem;
        ToolbarViewModel state = mState;
        AboutOutClickListener outListener = null;
        ActOutListener vm = mVm;
        // Each mask joins one setter bit with the invalidate-all bit 0x10. For example, after only
        // setItem the flags are 0x2: 0x12 & 0x2 = 0x2 pushes item to the toolbar, while 0x14 & 0x2
        // and 0x18 & 0x2 are 0, so the state and the back click are left alone.
        long itemDirty = 0x12L & dirtyFlags;
        long stateDirty = 0x14L & dirtyFlags;
        long vmDirty = dirtyFlags & 0x18L;
        // The listener object is cached in mOutListener and only its target is replaced. When vm
        // is dirty but null, outListener stays null and null is what setOnClick receives.
        if (vmDirty != 0L && vm != null) {
            outListener = mOutListener;
            if (outListener == null) {
                outListener = new AboutOutClickListener();
                mOutListener = outListener;
            }
            outListener.value = vm;
        }
        if (itemDirty != 0L) {
            this.toolBar.setEditor(item);
        }
        if (stateDirty != 0L) {
            this.toolBar.setPlayer(state);
        }
        if (vmDirty != 0L) {
            BindingAdapters.setOnClick(this.ivBack, outListener);
        }
        // This runs last, so the toolbar's pass sees the editor and player that were just set.
        ViewDataBinding.executeBindingsOn(toolBar);
    }
    // Listener Stub Implementations
    public static class AboutOutClickListener implements android.view.View.OnClickListener{
        public ActOutListener value;
        @Override
        public void onClick(android.view.View view) {
            value.outAct(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
