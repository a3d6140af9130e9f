/*
 * Binds the tools menu screen. Ten function tiles and a vip box send their clicks to a
 * ToolsMenuClickListener, and the included toolbar receives its listener and view model. The
 * setters set one dirty bit and request a rebind. executeBindings then builds a single array of
 * eleven click handlers from the listener and assigns them by position, ten to the tiles and the
 * last one to the vip box, before it runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import app.ui.toolsmenu.ToolsMenuClickListener;
import com.lb.recordIdentify.web.R;

public class ActivityMoreFunctionsBinding extends MoreFunctionsBinding {

    /**
     * Fourteen slots: the root at 0, the vip box and floating image at 1 and 2, the ten tiles at 3
     * to 12 and the included toolbar at 13.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{13}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        sViewsWithIds.put(R.id.vip_box, 1);
        sViewsWithIds.put(R.id.float_image, 2);
    }

    public final LinearLayout mboundView0;
    /** The tiles: cut, split, join, audio from video, convert, import, live transcribe, recorder, translate, text to speech. */
    public final View[] tiles = new View[10];

    public long dirtyFlags = -1L;

    public ActivityMoreFunctionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityMoreFunctionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IncludedLayoutBinding) bindings[13]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tile i comes from slot 3 + i, so the order of the tiles array has to match the order of
        // the click handlers built in executeBindings. For example, tiles[0] comes from slot 3 and
        // receives clicks[0].
        for (int i = 0; i < tiles.length; i++) {
            tiles[i] = (View) bindings[3 + i];
            tiles[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The included toolbar has its own dirty state, so it is invalidated along with this
        // binding.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts too, because executeBindings always runs the toolbar's
        // bindings at the end.
        if (toolbarLayout.hasPendingBindings()) {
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
    public void setToolsMenuListener(ToolsMenuClickListener toolsMenuListener) {
        // Because there is only one dirty bit, even a change of listener rebuilds every click
        // handler on the next pass.
        this.toolsMenuListener = toolsMenuListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setToolbarListener(ToolbarListener toolbarListener) {
        this.toolbarListener = toolbarListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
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
            // Taking and clearing the flags under the lock means a change during the pass sets the
            // bit again and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ToolsMenuClickListener toolsMenuListener = this.toolsMenuListener;
        final ToolbarListener toolbarListener = this.toolbarListener;
        final ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        if (dirtyFlags != 0) {
            // The handler array has eleven entries: indexes 0 to 9 belong to the tiles and index
            // 10 to the vip box. Without a listener the array holds eleven nulls, so each tile and
            // the vip box receive a null handler and clicks[10] still exists.
            final ToolsMenuClickListener l = toolsMenuListener;
            View.OnClickListener[] clicks = l == null ? new View.OnClickListener[11] : new View.OnClickListener[]{
                    l::audioCut, l::audioSplit, l::audioMerge, l::videoToAudio, l::formatConversion, l::importExtAudio,
                    l::realTimeTranfer, l::soundRecorder, l::voiceTranslation, l::txToSpeech, l::toVip};
            // The loop stops at tiles.length, which is 10, so it never reads clicks[10]; that
            // entry is used only for the vip box below.
            for (int i = 0; i < tiles.length; i++) {
                BindingAdapters.setOnClick(tiles[i], clicks[i]);
            }
            BindingAdapters.setOnClick(this.vipBox, clicks[10]);
            this.toolbarLayout.setEditor(toolbarListener);
            this.toolbarLayout.setPlayer(toolbarViewModel);
        }
        // Runs outside the dirty check, so the toolbar's own pending changes are applied even when
        // this binding was clean.
        executeBindingsOn(this.toolbarLayout);
    }
}
