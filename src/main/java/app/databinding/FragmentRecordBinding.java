/*
 * Binds the home tab layout by mapping 17 views from the inflated root into one array, handing
 * eight of them to SubscriptBinding and keeping the frame root, seven tiles and the close icon as
 * fields. The single variable is a ToolsClickListener: setVm stores it and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes the flags and clears them under the lock. If
 * either bit was set, it reattaches nine click handlers, each of which forwards to one listener
 * method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lb.recordIdentify.ui.ListViewForScrollView;
import com.lb.recordIdentify.ui.SubscriptViewPage;
import com.lb.recordIdentify.web.R;

import app.binding.BindingAdapters;
import app.ui.click.ToolsClickListener;

/**
 * Home tab: the tool tiles (binding_1..7), the VIP float box close (binding_8) and box (binding_9)
 * call the ToolsClickListener.
 */
public class FragmentRecordBinding extends SubscriptBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding-array slots 10–16; slots 0–9 are the tagged views that carry
     * click bindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_hint, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.svp, 12);
        sViewsWithIds.put(R.id.fl_container, 13);
        sViewsWithIds.put(R.id.tv_audio_to_word, 14);
        sViewsWithIds.put(R.id.lv_records, 15);
        sViewsWithIds.put(R.id.ll_content, 16);
    }

    public final FrameLayout mboundView0;
    public final LinearLayout asrTile;
    public final LinearLayout recorderTile;
    public final LinearLayout ttsTile;
    public final LinearLayout formatTile;
    public final LinearLayout translateTile;
    public final LinearLayout importTile;
    public final LinearLayout moreTile;
    public final ImageView closeVipBox;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x2.
     */
    public long dirtyFlags = -1L;

    public FragmentRecordBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array length, one slot for each index 0–16 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The casts and indices must match the layout: each slot holds the view type cast here, or
     * construction fails with ClassCastException.
     */
    private FragmentRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[13]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[16]
                , (ListViewForScrollView) bindings[15]
                , (SubscriptViewPage) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (ViewPager) bindings[11]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the lookup tag once the view is captured, so the binding tag does not stay on the
        // view.
        this.mboundView0.setTag(null);
        this.asrTile = (LinearLayout) bindings[1];
        this.asrTile.setTag(null);
        this.recorderTile = (LinearLayout) bindings[2];
        this.recorderTile.setTag(null);
        this.ttsTile = (LinearLayout) bindings[3];
        this.ttsTile.setTag(null);
        this.formatTile = (LinearLayout) bindings[4];
        this.formatTile.setTag(null);
        this.translateTile = (LinearLayout) bindings[5];
        this.translateTile.setTag(null);
        this.importTile = (LinearLayout) bindings[6];
        this.importTile.setTag(null);
        this.moreTile = (LinearLayout) bindings[7];
        this.moreTile.setTag(null);
        this.closeVipBox = (ImageView) bindings[8];
        this.closeVipBox.setTag(null);
        // ivEmpty arrives through the superclass from slot 9 and is tagged like the tiles, so its
        // tag is cleared here too.
        this.ivEmpty.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass attaches the click handlers, even before
        // setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but executeBindings tests 0x3, so a pending 0x1
            // replaced by 0x2 still triggers the same rebinding.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void setVm(ToolsClickListener vm) {
        // mVm is inherited from SubscriptBinding; it is written before the flag so the next pass
        // reads the new listener.
        this.mVm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that property 1 changed, then schedules the
        // pass that applies the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setVm that runs during the pass
            // sets its bit again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied into a final local so the lambdas capture this listener; a later setVm only takes
        // effect on the next pass.
        final ToolsClickListener vm = this.mVm;
        if ((dirtyFlags & 0x3L) != 0) {
            // When vm is null, every handler is set to null. For example, setVm(null) sets bit
            // 0x1, and the next pass detaches the clicks from all nine views.
            BindingAdapters.setOnClick(this.asrTile, vm == null ? null : v -> vm.realTimeTranfer(v));
            BindingAdapters.setOnClick(this.recorderTile, vm == null ? null : v -> vm.soundRecorder(v));
            BindingAdapters.setOnClick(this.ttsTile, vm == null ? null : v -> vm.txToSpeech(v));
            BindingAdapters.setOnClick(this.formatTile, vm == null ? null : v -> vm.formatConversion(v));
            BindingAdapters.setOnClick(this.translateTile, vm == null ? null : v -> vm.voiceTranslation(v));
            BindingAdapters.setOnClick(this.importTile, vm == null ? null : v -> vm.importExtAudio(v));
            BindingAdapters.setOnClick(this.moreTile, vm == null ? null : v -> vm.toMoreFunctions(v));
            BindingAdapters.setOnClick(this.closeVipBox, vm == null ? null : v -> vm.hideVipFloatBox(v));
            BindingAdapters.setOnClick(this.ivEmpty, vm == null ? null : v -> vm.toOpenVip(v));
        }
    }
}
