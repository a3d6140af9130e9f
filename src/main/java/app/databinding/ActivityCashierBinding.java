/*
 * Binds the cashier screen. Five views are mapped: the toolbar layout is included at index 4, and
 * the root layout, frame layout and progress bar are matched by id. Each of the three setters
 * stores a variable, sets the single dirty bit and requests a rebind. executeBindings hands the
 * listener and the toolbar model to the toolbar binding, then always executes the toolbar's
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import com.lb.recordIdentify.web.R;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

public class ActivityCashierBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * The toolbar layout is included under the root at index 4; the returned table then receives
     * the id-matched views.
     */
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{4}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public final LinearLayout mboundView0;
    public final IncludedLayoutBinding toolbar;
    public final LinearLayout rootLayout;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public ToolbarListener listener;
    public android.app.Activity activity;
    public ToolbarViewModel toolbarModel;

    /**
     * All bits are set until the constructor's invalidateAll resets them to 0x1.
     */
    public long dirtyFlags = -1L;

    public ActivityCashierBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCashierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots, because nothing here registers an observable.
        super(bindingComponent, root, 0);
        this.toolbar = (IncludedLayoutBinding) bindings[4];
        // Marks the toolbar as a child of this binding, so it follows this binding, for example
        // when a lifecycle owner is set.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[1];
        this.frameLayout = (FrameLayout) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so a full rebind also redoes it.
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
        // Pending work in the toolbar counts as pending for this screen.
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
            // Returning true makes the base class schedule a rebind for the changed field.
            return true;
        }
        return false;
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers with property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setActivity(android.app.Activity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setToolbar(ToolbarViewModel toolbarModel) {
        this.toolbarModel = toolbarModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so a setter that runs during binding sets the bit again for
            // the next pass.
            this.dirtyFlags = 0;
        }
        final ToolbarListener listener = this.listener;
        final android.app.Activity activity = this.activity;
        final ToolbarViewModel toolbarModel = this.toolbarModel;
        if (dirtyFlags != 0) {
            // The toolbar binding receives the listener as its editor and the toolbar model as its
            // player; either one may be null.
            this.toolbar.setEditor(listener);
            this.toolbar.setPlayer(toolbarModel);
        }
        // Runs on every pass, so the toolbar's own changes are applied even when this binding was
        // clean.
        executeBindingsOn(this.toolbar);
    }
}
