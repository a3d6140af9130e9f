/*
 * Binds a home screen whose four image buttons send their clicks to a single ToolsClickListener
 * held in mToolsClick. The view pager, the SubscriptViewPage, the background image and two linear
 * layouts are only looked up and are never bound here. No fields are observed, so a pass runs only
 * after a dirty bit is set. Each pass points four cached listener objects at the current handler
 * and attaches them to the buttons, and each listener calls one method of the handler with the
 * clicked view.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.web.R;

public class HomeFragmentBinding extends HomeFragmentBindingBase  {

    /**
     * With no included layouts, mapBindings uses only view tags and the ID table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These IDs fill slots 5 to 9; slots 0 to 4 come from tagged views, ten slots in all.
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.iv_fragment_bg, 6);
        sViewsWithIds.put(R.id.svp, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(R.id.ll_re_men, 9);
    }
    // views
    public final android.widget.FrameLayout rootLayout;
    public final android.widget.ImageView mboundView2;
    public final android.widget.ImageView mboundView3;
    public final android.widget.ImageView mboundView4;
    // listeners
    public app.databinding.HomeFragmentBinding.RealTimeTransferListener mToolsClickRealTimeTranferAndroidViewViewOnClickListener;
    public app.databinding.HomeFragmentBinding.VoiceTranslationListener mToolsClickVoiceTranslationAndroidViewViewOnClickListener;
    public app.databinding.HomeFragmentBinding.ImportAudioListener mToolsClickImportExtAudioAndroidViewViewOnClickListener;
    public app.databinding.HomeFragmentBinding.SoundRecorderListener mToolsClickSoundRecorderAndroidViewViewOnClickListener;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing is observed and onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.lb.recordIdentify.ui.SubscriptViewPage) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The lookup tags are cleared on the base class's image at slot 1 and on the three other
        // clickable images.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view for later lookup, then marks everything dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and the 0x3 mask in executeBindings covers
                // it, so the first pass after construction binds all four buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists only while a dirty bit remains, since there is no included
            // binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock lets a later invalidation schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that all four listeners forward to the same handler within
        // this pass.
        app.ui.click.ToolsClickListener toolsClick = mToolsClick;
        app.databinding.HomeFragmentBinding.RealTimeTransferListener rToolsClickRealTimeTranferAndroidViewViewOnClickListener = null;
        app.databinding.HomeFragmentBinding.VoiceTranslationListener rToolsClickVoiceTranslationAndroidViewViewOnClickListener = null;
        app.databinding.HomeFragmentBinding.ImportAudioListener rToolsClickImportExtAudioAndroidViewViewOnClickListener = null;
        app.databinding.HomeFragmentBinding.SoundRecorderListener rToolsClickSoundRecorderAndroidViewViewOnClickListener = null;

        // With a null handler all four locals stay null, and the buttons receive null listeners
        // below.
        if ((dirtyFlags & 0x3L) != 0 && toolsClick != null) {
                // Each listener is created on first use, kept in its field and reused; only its
                // value is then re-pointed at the current handler.
                if (mToolsClickRealTimeTranferAndroidViewViewOnClickListener == null) {
                    rToolsClickRealTimeTranferAndroidViewViewOnClickListener = new app.databinding.HomeFragmentBinding.RealTimeTransferListener();
                    mToolsClickRealTimeTranferAndroidViewViewOnClickListener = rToolsClickRealTimeTranferAndroidViewViewOnClickListener;
                }
                else {
                    rToolsClickRealTimeTranferAndroidViewViewOnClickListener = mToolsClickRealTimeTranferAndroidViewViewOnClickListener;
                }
                rToolsClickRealTimeTranferAndroidViewViewOnClickListener.value = toolsClick;
                // The same create-or-reuse step for the voice translation listener.
                if (mToolsClickVoiceTranslationAndroidViewViewOnClickListener == null) {
                    rToolsClickVoiceTranslationAndroidViewViewOnClickListener = new app.databinding.HomeFragmentBinding.VoiceTranslationListener();
                    mToolsClickVoiceTranslationAndroidViewViewOnClickListener = rToolsClickVoiceTranslationAndroidViewViewOnClickListener;
                }
                else {
                    rToolsClickVoiceTranslationAndroidViewViewOnClickListener = mToolsClickVoiceTranslationAndroidViewViewOnClickListener;
                }
                rToolsClickVoiceTranslationAndroidViewViewOnClickListener.value = toolsClick;
                // The same step for the import listener.
                if (mToolsClickImportExtAudioAndroidViewViewOnClickListener == null) {
                    rToolsClickImportExtAudioAndroidViewViewOnClickListener = new app.databinding.HomeFragmentBinding.ImportAudioListener();
                    mToolsClickImportExtAudioAndroidViewViewOnClickListener = rToolsClickImportExtAudioAndroidViewViewOnClickListener;
                }
                else {
                    rToolsClickImportExtAudioAndroidViewViewOnClickListener = mToolsClickImportExtAudioAndroidViewViewOnClickListener;
                }
                rToolsClickImportExtAudioAndroidViewViewOnClickListener.value = toolsClick;
                // The same step for the sound recorder listener.
                if (mToolsClickSoundRecorderAndroidViewViewOnClickListener == null) {
                    rToolsClickSoundRecorderAndroidViewViewOnClickListener = new app.databinding.HomeFragmentBinding.SoundRecorderListener();
                    mToolsClickSoundRecorderAndroidViewViewOnClickListener = rToolsClickSoundRecorderAndroidViewViewOnClickListener;
                }
                else {
                    rToolsClickSoundRecorderAndroidViewViewOnClickListener = mToolsClickSoundRecorderAndroidViewViewOnClickListener;
                }
                rToolsClickSoundRecorderAndroidViewViewOnClickListener.value = toolsClick;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mapping: the slot 1 image goes to realTimeTranfer, slot 2 to importExtAudio, slot 3
            // to voiceTranslation and slot 4 to soundRecorder. This view order differs from the
            // order in which the listeners are built above.
            BindingAdapters.bindClickListener(this.imageView, rToolsClickRealTimeTranferAndroidViewViewOnClickListener);
            BindingAdapters.bindClickListener(this.mboundView2, rToolsClickImportExtAudioAndroidViewViewOnClickListener);
            BindingAdapters.bindClickListener(this.mboundView3, rToolsClickVoiceTranslationAndroidViewViewOnClickListener);
            BindingAdapters.bindClickListener(this.mboundView4, rToolsClickSoundRecorderAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class RealTimeTransferListener implements android.view.View.OnClickListener{
        /**
         * Handler for the slot 1 image; it is assigned only from a non-null mToolsClick.
         */
        public app.ui.click.ToolsClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.realTimeTranfer(arg0); 
        }
    }
    public static class VoiceTranslationListener implements android.view.View.OnClickListener{
        /**
         * Handler for the slot 3 image.
         */
        public app.ui.click.ToolsClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.voiceTranslation(arg0); 
        }
    }
    public static class ImportAudioListener implements android.view.View.OnClickListener{
        /**
         * Handler for the slot 2 image.
         */
        public app.ui.click.ToolsClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.importExtAudio(arg0); 
        }
    }
    public static class SoundRecorderListener implements android.view.View.OnClickListener{
        /**
         * Handler for the slot 4 image.
         */
        public app.ui.click.ToolsClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.soundRecorder(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
