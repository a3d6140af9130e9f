/*
 * Binds the pay success screen to a MainView handler, a BaseViewModel and the included toolbar.
 * The view model's title, subtitle, content and userId observables are registered in slots 0 to 3,
 * so a change in any of them, or any setter call, sets the single dirty bit and requests a rebind.
 * executeBindings then copies the four texts into their views, points the back-home click at
 * MainView.backHome and passes the toolbar listener and view model to the toolbar binding, whose
 * bindings run after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import app.view.main.MainView;
import app.viewmodel.main.BaseViewModel;
import com.lb.recordIdentify.web.R;

public class ActivityPaySuccessBinding extends PaySuccessBinding {

    /**
     * Seven slots: the root at 0, the back-home button at 1, the included toolbar at 2 and the
     * four text views at 3 to 6. The toolbar include is registered at slot 2 inside the root.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{2}, new int[]{R.layout.layout_activity_tool_bar});

    public final LinearLayout mboundView0;
    /** viewModel.title, subtitle, content and userId. */
    public final TextView mboundView3, mboundView4, mboundView5, mboundView6;

    public long dirtyFlags = -1L;

    public ActivityPaySuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPaySuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of registration slots, one for each view-model observable used in
        // executeBindings.
        super(bindingComponent, root, 4
                , (IncludedLayoutBinding) bindings[2]
                , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        // Clears the binding tags of the four text views in one loop over slots 3 to 6, with both
        // ends included.
        for (int i = 3; i <= 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The toolbar binding has its own dirty state, so it is invalidated as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts, because executeBindings always runs the toolbar's bindings
        // last.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every registered field is an Observable* of a variable; any change redoes the bindings
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setView(MainView view) {
        // Each setter reports its own property id, 1 to 4, but all of them share the one dirty
        // bit, so any call redoes every binding.
        this.view = view;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setToolbarListener(ToolbarListener toolbarListener) {
        this.toolbarListener = toolbarListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change during the pass sets the
            // bit again and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are copied into locals, so the back-home lambda captures the MainView of
        // this pass.
        final MainView view = this.view;
        final BaseViewModel viewModel = this.viewModel;
        final ToolbarListener toolbarListener = this.toolbarListener;
        final ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        if (dirtyFlags != 0) {
            // Each text slot is registered before its value is read. With no view model, the
            // registration is dropped and the text is set to null, which leaves the view empty.
            updateRegistration(0, viewModel == null ? null : viewModel.title);
            TextViewBindingAdapter.setText(this.mboundView3, viewModel == null ? null : viewModel.title.get());
            updateRegistration(1, viewModel == null ? null : viewModel.subtitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModel == null ? null : viewModel.subtitle.get());
            updateRegistration(2, viewModel == null ? null : viewModel.content);
            TextViewBindingAdapter.setText(this.mboundView5, viewModel == null ? null : viewModel.content.get());
            updateRegistration(3, viewModel == null ? null : viewModel.userId);
            TextViewBindingAdapter.setText(this.mboundView6, viewModel == null ? null : viewModel.userId.get());
            // If no MainView is set, the back-home button receives a null listener.
            BindingAdapters.setOnClick(this.backHomeButton, view == null ? null : v -> view.backHome(v));
            this.toolbar.setEditor(toolbarListener);
            this.toolbar.setPlayer(toolbarViewModel);
        }
        // Runs outside the dirty check, so the toolbar's own pending changes are applied even when
        // this binding was clean.
        executeBindingsOn(this.toolbar);
    }
}
