/*
 * Binds the shared title bar. Clicks go to a ToolbarListener (the editor), and icon, texts,
 * visibility and colour come from a ToolbarViewModel (the player). Both setters set bit 0x1 and
 * schedule a pass. executeBindings then reattaches the three click handlers and re-registers seven
 * observables of the model, so a change in any of them reaches onFieldChange and triggers another
 * full pass. A single dirty bit is used, so every pass recomputes everything. The order of the
 * visibility steps matters because later views copy or test the state set just before.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lb.recordIdentify.web.R;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;

/**
 * The included title bar: back icon (player.leftIconRes, showBack → editor.outAct) with its word
 * 返回 over it, title2, the right-hand action subtitle2 or else the save text (showSaveButton,
 * saveColorRes) → editor.toolbarRightClick, loading spinner (showLoading).
 */
public class LayoutActivityToolBarBinding extends IncludedLayoutBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 8–10, for views without bindings: status bar, title layout and
     * divider. Tagged bound views fill slots 0–6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_view, 8);
        sViewsWithIds.put(R.id.title_layout, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    public final LinearLayout mboundView0;
    public final ImageView backIcon;
    public final TextView backText;
    public final TextView subtitleText;
    public final TextView saveText;
    public final ProgressBar loadingView;

    /**
     * Starts with all bits set; the constructor's invalidateAll reduces this to 0x1.
     */
    public long dirtyFlags = -1L;

    public LayoutActivityToolBarBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots, covering indices 0–10 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutActivityToolBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots are reserved for observable registrations; executeBindings uses
        // ids 0–3 and 5–7.
        super(bindingComponent, root, 8
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[2]
                , (View) bindings[10]
                , (View) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.backText = (TextView) bindings[4];
        this.backText.setTag(null);
        // titleText is set by the superclass from slot 2 and is tagged, so its tag is cleared here
        // as well.
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.saveText = (TextView) bindings[5];
        this.saveText.setTag(null);
        this.loadingView = (ProgressBar) bindings[6];
        this.loadingView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the visibility rules apply even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll and the two setters use the same single bit, so every pass recomputes
            // everything.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that executeBindings uses to clear the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is how a registered observable reports a change of its whole value; any such
        // change marks the binding dirty and returns true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEditor(ToolbarListener editor) {
        // mEditor is inherited; it is stored before the flag so the scheduled pass sees it.
        this.mEditor = editor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPlayer(ToolbarViewModel player) {
        // mPlayer is inherited. Replacing the model leads the next pass to re-register on the new
        // model's observables.
        this.mPlayer = player;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so a change that arrives during the pass sets the bit again
            // for another pass.
            this.dirtyFlags = 0;
        }
        final ToolbarListener editor = this.mEditor;
        final ToolbarViewModel player = this.mPlayer;
        // With no pending change the pass does nothing, which leaves listeners and registrations
        // as they were.
        if (dirtyFlags == 0) {
            return;
        }
        // A null editor clears all three click handlers.
        BindingAdapters.setOnClick(this.backIcon, editor == null ? null : v -> editor.outAct(v));
        // The subtitle and the save text both call toolbarRightClick, so a listener cannot tell
        // them apart by method, only by the View passed in.
        BindingAdapters.setOnClick(this.subtitleText, editor == null ? null : v -> editor.toolbarRightClick(v));
        BindingAdapters.setOnClick(this.saveText, editor == null ? null : v -> editor.toolbarRightClick(v));
        // When player is null, all seven observables are null, and the rules below then hide the
        // subtitle, save text and spinner and make the back icon invisible.
        ObservableInt leftIconRes = player == null ? null : player.leftIconRes;
        ObservableField<String> title = player == null ? null : player.title2;
        ObservableField<String> subtitle = player == null ? null : player.subtitle2;
        ObservableBoolean showBack = player == null ? null : player.showBack;
        ObservableBoolean showSave = player == null ? null : player.showSaveButton;
        ObservableBoolean showLoading = player == null ? null : player.getLoading();
        ObservableInt saveColorRes = player == null ? null : player.saveColorRes;
        // Each call ties a local field id to an observable, so that observable's changes call
        // onFieldChange. Passing null drops the previous registration for that id.
        updateRegistration(0, leftIconRes);
        updateRegistration(1, title);
        updateRegistration(2, subtitle);
        updateRegistration(3, showBack);
        updateRegistration(5, showSave);
        updateRegistration(6, showLoading);
        updateRegistration(7, saveColorRes);
        // A resource id of 0 leaves the icon from the layout unchanged rather than clearing it.
        if (leftIconRes != null && leftIconRes.get() != 0) {
            this.backIcon.setImageResource(leftIconRes.get());
        }
        TextViewBindingAdapter.setText(this.titleText, title == null ? null : title.get());
        String subtitleValue = subtitle == null ? null : subtitle.get();
        TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        // A null or empty subtitle hides the view entirely (GONE), so it takes no space.
        this.subtitleText.setVisibility(subtitleValue == null || subtitleValue.isEmpty() ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when the
        // back button is hidden.
        this.backIcon.setVisibility(showBack != null && showBack.get() ? View.VISIBLE : View.INVISIBLE);
        // The back label copies the icon's visibility, so this line must run after the line above.
        this.backText.setVisibility(this.backIcon.getVisibility());
        // Depends on the subtitle visibility set two lines up. For example, with showSave true and
        // subtitle "Done", the subtitle shows and the save text is GONE; with subtitle "", the
        // save text is VISIBLE.
        this.saveText.setVisibility(showSave != null && showSave.get() && this.subtitleText.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        this.loadingView.setVisibility(showLoading != null && showLoading.get() ? View.VISIBLE : View.GONE);
        // A colour resource of 0 keeps the current text colour; a non-zero id is loaded as a
        // ColorStateList from the view's Context.
        if (saveColorRes != null && saveColorRes.get() != 0) {
            this.saveText.setTextColor(this.saveText.getContext().getColorStateList(saveColorRes.get()));
        }
    }
}
