/*
 * Binds a swipe file list: an included title bar, a title text, a start button and a panel shown
 * only while the file model reports an empty list. Setters and observable callbacks OR bits into
 * mDirtyFlags under this object's lock and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks match. Clicks go through two listener
 * objects that are created once and re-pointed at the current contract model on every pass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.web.R;

public class FileListBinding2 extends SwipeListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the include table marks slot 4, inside the root at slot 0, as an
        // inflated layout_activity_tool_bar, and the recycler view is found by ID into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0, 
            new String[]{"layout_activity_tool_bar"},
            new int[]{4},
            new int[]{R.layout.layout_activity_tool_bar});
        sViewsWithIds.put(R.id.file_smrecyclerview, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.Button mboundView1;
    public final android.widget.RelativeLayout mboundView2;
    // listeners
    public app.databinding.FileListBinding2.ToRecordListener mToRecordListener;
    public app.databinding.FileListBinding2.StartJoinListener mStartJoinListener;

    public FileListBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 come from tagged views (root, button, panel, title text), slot 4 from the
        // include and slot 5 from the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FileListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the file model's empty flag and 1 is the included title
        // bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (IncludedLayoutBinding) bindings[4]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x15, 0x18, 0x14) contains 0x10, so one pass
                // after this refreshes all views; the included bar is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.audio.join.contract.AudioJoinContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 reaches only mask 0x18: the listeners are rebuilt and the bar's editor is
            // reset, while the empty panel is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFileViewModel(app.audio.join.task.JoinViewModel FileViewModel) {
        this.mFileViewModel = FileViewModel;
        synchronized(this) {
            // Bit 0x4 reaches masks 0x15 and 0x14, so the empty flag is re-read from the new model
            // and the bar gets the model as player; the click listeners are not touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFileViewModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIncludedTitleBar((IncludedLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFileViewModelIsEmpty(androidx.databinding.ObservableBoolean FileViewModelIsEmpty, int fieldId) {
        // Only fieldId 0 counts as a change; bit 0x1 makes the next pass re-read the empty flag,
        // and returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedTitleBar(IncludedLayoutBinding includedTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean fileViewModelIsEmpty = null;
        app.audio.join.task.JoinViewModel fileViewModel = mFileViewModel;
        int fileViewModelIsEmptyViewVISIBLEViewGONE = 0;
        app.audio.join.contract.AudioJoinContract viewModel = mViewModel;
        app.databinding.FileListBinding2.ToRecordListener viewModelToRecordAndroidViewViewOnClickListener = null;
        app.databinding.FileListBinding2.StartJoinListener viewModelStartJoinAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x15L) != 0) {
                if (fileViewModel != null) {
                    // read fileViewModel.empty
                    fileViewModelIsEmpty = fileViewModel.empty;
                }
                // Re-registering on every pass moves the observer onto the current model's flag,
                // or drops it when the model or the flag is null.
                updateRegistration(0, fileViewModelIsEmpty);

                // A null model or flag counts as not empty. Example: true gives View.VISIBLE,
                // while false or null gives View.GONE.
                boolean fileViewModelIsEmptyGet = fileViewModelIsEmpty != null ? fileViewModelIsEmpty.get() : false;
                if((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= fileViewModelIsEmptyGet ? 0x40L : 0x20L;
                }
                // read fileViewModel.empty ? View.VISIBLE : View.GONE
                fileViewModelIsEmptyViewVISIBLEViewGONE = (fileViewModelIsEmptyGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Listeners are built only for a non-null contract model; otherwise both stay null and the
        // views below receive null.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel::toRecord
                    viewModelToRecordAndroidViewViewOnClickListener = ((mToRecordListener == null) ? (mToRecordListener = new app.databinding.FileListBinding2.ToRecordListener()) : mToRecordListener);
                    // The cached listener is reused, so swapping the model only changes where
                    // clicks are forwarded.
                    viewModelToRecordAndroidViewViewOnClickListener.value = viewModel;
                    // read viewModel::startJoin
                    viewModelStartJoinAndroidViewViewOnClickListener = ((mStartJoinListener == null) ? (mStartJoinListener = new app.databinding.FileListBinding2.StartJoinListener()) : mStartJoinListener);
                    viewModelStartJoinAndroidViewViewOnClickListener.value = viewModel;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.bindClickListener(this.tvTitle, viewModelToRecordAndroidViewViewOnClickListener);
            // The bar's variables are set before executeBindingsOn at the end, so it binds with
            // the new values in the same pass.
            this.includedTitleBar.setEditor(viewModel);
            BindingAdapters.bindClickListener(this.mboundView1, viewModelStartJoinAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includedTitleBar.setPlayer(fileViewModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView2.setVisibility(fileViewModelIsEmptyViewVISIBLEViewGONE);
        }

        executeBindingsOn(includedTitleBar);
    }
    // Listener Stub Implementations
    public static class ToRecordListener implements android.view.View.OnClickListener{
        /**
         * Target of clicks on tvTitle; it is assigned only from a non-null model in
         * executeBindings.
         */
        public app.audio.join.contract.AudioJoinContract value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toRecord(arg0); 
        }
    }
    public static class StartJoinListener implements android.view.View.OnClickListener{
        /**
         * Target of clicks on the button at slot 1; it is assigned only from a non-null model.
         */
        public app.audio.join.contract.AudioJoinContract value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startJoin(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileViewModel.empty
        flag 1 (0x2L): includedTitleBar
        flag 2 (0x4L): fileViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): fileViewModel.empty ? View.VISIBLE : View.GONE
        flag 6 (0x40L): fileViewModel.empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
