/*
 * Binds a page with an included toolbar, a title row, a progress bar, a frame container and one
 * clickable image. The three setters store a model in the base-class field, set a dirty bit and
 * request a rebind. executeBindings forwards the two toolbar models to the include and attaches a
 * click handler that calls outAct on the callback model. Bits are 0x1 for the include, 0x2 data
 * model, 0x4 state model, 0x8 callback model and 0x10 full refresh.
 */
package app.databinding;

import app.binding.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.action.ActOutListener;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import com.lb.recordIdentify.web.R;

public class TitleProgressBinding extends AbstractPageBinding {
    /**
     * Seven slots: the root at 0, the image at 1, the include at 2 and the id-mapped views at 3 to
     * 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEW_IDS = BindingAdapters.setIncludes(INCLUDES, 0, new String[]{"layout_activity_tool_bar"},
            new int[]{2}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        VIEW_IDS.put(R.id.ll_title, 3);
        VIEW_IDS.put(R.id.tv_title, 4);
        VIEW_IDS.put(R.id.progress_bar, 5);
        VIEW_IDS.put(R.id.frameLayout, 6);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final ImageView thumbImage;
    public OutActListener outActListener;

    public TitleProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private TitleProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used by the include as onFieldChange case 0 shows; the root,
        // in slot 0, fills the base constructor's thumbImage parameter.
        super(bindingComponent, root, 1, (IncludedLayoutBinding) bindings[2], (FrameLayout) bindings[6], (LinearLayout) bindings[3], (ProgressBar) bindings[5], (LinearLayout) bindings[0], (TextView) bindings[4]);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        root.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCallbackModel(@Nullable app.base.action.ActOutListener callbackModel) {
        this.mCallbackModel = callbackModel;
        synchronized (this) {
            // Only mask 0x18 contains 0x8, so a new callback model re-targets the click handler
            // alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setStateModel(@Nullable app.base.toolbar.ToolbarViewModel stateModel) {
        this.mStateModel = stateModel;
        synchronized (this) {
            // Bit 0x4 drives only the setPlayer call on the include, through mask 0x14.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of all three masks, so a full refresh forwards both toolbar models and
            // reattaches the click handler.
            dirtyFlags = 0x10L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBinding((IncludedLayoutBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBinding(IncludedLayoutBinding Binding, int fieldId) {
        // Bit 0x1 is in none of the executeBindings masks; it only keeps this binding pending
        // until the next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDataModel(@Nullable app.base.toolbar.ToolbarListener dataModel) {
        this.mDataModel = dataModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setter that runs during the pass
        // schedule a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener callbackModel_outAct = null;
        app.base.action.ActOutListener callbackModel = this.mCallbackModel;
        app.base.toolbar.ToolbarListener dataModel = this.mDataModel;
        app.base.toolbar.ToolbarViewModel stateModel = this.mStateModel;

        if ((dirtyFlags & 0x18L) != 0) {


            // With a null callback model the listener local stays null, and that null is passed to
            // setOnClick for thumbImage.
            if (callbackModel != null) {
                // read callbackModel::outAct
                if (outActListener == null) {
                    outActListener = new OutActListener();
                }
                // The cached listener is re-pointed, not replaced, so only one instance is ever
                // created.
                outActListener.value = callbackModel;
                callbackModel_outAct = outActListener;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.includedBinding.setEditor(dataModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            includedBinding.setPlayer(stateModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setOnClick(this.thumbImage, callbackModel_outAct);
        }
        // Runs the include's own bindings last, after the toolbar models have been forwarded to
        // it.
        executeBindingsOn(includedBinding);
    }

    /**
     * Passes the clicked view to outAct on the callback model stored in value.
     */
    public static class OutActListener implements View.OnClickListener {
        public app.base.action.ActOutListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0);
        }
    }

}
