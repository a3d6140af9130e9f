/*
 * Binds the record list screen: it maps the root, a back image, two text actions, an included
 * toolbar and a SwipeRecyclerView. The toolbar listener and state are passed on to the included
 * toolbar binding, and the three clickable views are wired to an ExportActions target. Setters OR
 * a bit into mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * creates or reuses three listener objects when the actions target is dirty, applies only the
 * dirty parts, and then runs the toolbar's pending bindings.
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

import app.audio.select.contract.ExportActions;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

import com.lb.recordIdentify.web.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RecordListBinding extends SwipeListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 holds the toolbar include, whose binding goes to slot 4. Slots 1 to 3
        // are the clickable views read by the constructor, and slot 5 is the recycler found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[]{"layout_activity_tool_bar"},
            new int[]{4},
            new int[]{R.layout.layout_activity_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvOpenFile;
    @NonNull
    public final android.widget.TextView tvExport;
    // variables
    public OpenFileClickListener mOpenFileListener;
    public ExportFileClickListener mExportFileListener;
    public BackClickListener mBackListener;

    public RecordListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecordListBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar, which onFieldChange handles as local field
        // 0.
        super(bindingComponent, root, 1
                , (IncludedLayoutBinding) bindings[4]
                , (SwipeRecyclerView) bindings[5]
                );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvOpenFile = (android.widget.TextView) bindings[2];
        this.tvOpenFile.setTag(null);
        this.tvExport = (android.widget.TextView) bindings[3];
        this.tvExport.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flags to 0x10, which every mask in executeBindings contains, so
        // the first pass applies everything.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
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
                // Replaces all pending bits with 0x10 and also invalidates the toolbar, so both
                // bindings reapply everything on the next pass.
                mDirtyFlags = 0x10L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setAudioFileModel(@Nullable ToolbarListener item) {
        mAudioFileModel = item;
        synchronized(this) {
            // Bit 0x2 marks the toolbar listener, which executeBindings passes to the toolbar as
            // its editor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAudioDetailModel(@Nullable ToolbarViewModel state) {
        mAudioDetailModel = state;
        synchronized(this) {
            // Bit 0x4 marks the toolbar state, which executeBindings passes to the toolbar as its
            // player.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListItemModel(@Nullable ExportActions vm) {
        mListItemModel = vm;
        synchronized(this) {
            // Bit 0x8 marks the actions target that all three click listeners forward to.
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
     * Only a whole-object change report (fieldId 0) sets 0x1. That bit is in none of the masks in
     * executeBindings, so it only triggers the rebind that reaches executeBindingsOn(toolBar).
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
            // The bits are taken and cleared under the lock, so a setter called meanwhile marks
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ToolbarListener item = mAudioFileModel;
        ToolbarViewModel state = mAudioDetailModel;
        ExportActions vm = mListItemModel;
        // Each mask is one setter bit plus the all bit 0x10. For example, after only
        // setListItemModel the flags are 0x8: vmDirty = 0x18 & 0x8 = 0x8, while itemDirty and
        // stateDirty are 0, so only the click listeners are redone and the toolbar keeps its
        // editor and player.
        long itemDirty = 0x12L & dirtyFlags;
        long stateDirty = 0x14L & dirtyFlags;
        long vmDirty = dirtyFlags & 0x18L;

        BackClickListener backListener = null;
        OpenFileClickListener openFileListener;
        ExportFileClickListener exportFileListener;
        // Each of the three listeners is created once, cached in its field and retargeted on later
        // passes. When vm is dirty but null, all three stay null and null is passed for each view.
        if (vmDirty != 0L && vm != null) {
            exportFileListener = mExportFileListener;
            if (exportFileListener == null) {
                exportFileListener = new ExportFileClickListener();
                mExportFileListener = exportFileListener;
            }
            exportFileListener.value = vm;
            openFileListener = mOpenFileListener;
            if (openFileListener == null) {
                openFileListener = new OpenFileClickListener();
                mOpenFileListener = openFileListener;
            }
            openFileListener.value = vm;
            backListener = mBackListener;
            if (backListener == null) {
                backListener = new BackClickListener();
                mBackListener = backListener;
            }
            backListener.value = vm;
        } else {
            exportFileListener = null;
            openFileListener = null;
        }
        if (itemDirty != 0L) {
            this.toolBar.setEditor(item);
        }
        if (stateDirty != 0L) {
            this.toolBar.setPlayer(state);
        }
        // Through the listener classes below, ivBack reaches outAct, tvOpenFile reaches
        // openSystemFileSelect and tvExport reaches exportFile.
        if (vmDirty != 0L) {
            BindingAdapters.setOnClick(this.ivBack, backListener);
            BindingAdapters.setOnClick(this.tvOpenFile, openFileListener);
            BindingAdapters.setOnClick(this.tvExport, exportFileListener);
        }
        // This runs last, so the toolbar's pass uses the editor and player just set.
        ViewDataBinding.executeBindingsOn(toolBar);
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        public ExportActions value;
        @Override
        public void onClick(android.view.View view) {
            value.outAct(view);
        }
    }
    public static class OpenFileClickListener implements android.view.View.OnClickListener{
        public ExportActions value;
        @Override
        public void onClick(android.view.View view) {
            value.openSystemFileSelect(view);
        }
    }
    public static class ExportFileClickListener implements android.view.View.OnClickListener{
        public ExportActions value;
        @Override
        public void onClick(android.view.View view) {
            value.exportFile(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
