/*
 * Binds a settings screen. It has an included title bar, a login icon whose visibility follows an
 * observable flag, two text views filled from observable strings, and five clickable views wired
 * to a SettingView handler. Four variables come in through setters, and three observable fields
 * plus the included bar are watched. Each source owns one bit in mDirtyFlags, and executeBindings
 * tests those bits against masks so a change touches only the views that depend on it. Click
 * listeners are cached objects re-pointed at the current handler, and the included bar gets two
 * variables before its own bindings run.
 */
package app.databinding;

import app.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.web.R;

public class SettingsFragmentBinding extends SettingsBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: the include places the toolbar layout at slot 9 inside the root at
        // slot 0, and the two IDs below fill slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0, 
            new String[]{"layout_activity_tool_bar"},
            new int[]{9},
            new int[]{R.layout.layout_activity_tool_bar});
        sViewsWithIds.put(R.id.sb_bg_audio, 10);
        sViewsWithIds.put(R.id.view_login_out, 11);
    }
    // views
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView tvAppVersion;
    public final android.widget.TextView tvLoginText;
    // listeners
    public app.databinding.SettingsFragmentBinding.OutActListener mOutActListener;
    public app.databinding.SettingsFragmentBinding.PrivacyListener mPrivacyListener;
    public app.databinding.SettingsFragmentBinding.TermsListener mTermsListener;
    public app.databinding.SettingsFragmentBinding.CheckVersionListener mCheckVersionListener;
    public app.databinding.SettingsFragmentBinding.LoginOutListener mLoginOutListener;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 8 come from tagged views, slot 9 from the include, and slots 10 and 11 from
        // the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 is the login flag, 1 the terms text, 2 the app version and
        // 3 the included bar, as dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (IncludedLayoutBinding) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lb.recordIdentify.ui.SwitchButton) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Lookup tags are cleared on each tagged view once it has been captured.
        this.ivLogin.setTag(null);
        this.layoutCheckVersion.setTag(null);
        this.layoutLoginOut.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAppVersion = (android.widget.TextView) bindings[5];
        this.tvAppVersion.setTag(null);
        this.tvLoginText = (android.widget.TextView) bindings[8];
        this.tvLoginText.setTag(null);
        // Stores this binding on the root view, then marks everything dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings (0x147, 0x141, 0x142, 0x144,
                // 0x120, 0x110, 0x180), so this one bit makes the next pass refresh every view and
                // variable; the included bar is invalidated as well.
                mDirtyFlags = 0x100L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included bar counts too.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setInfoViewModel(app.setting.view.SettingViewModel InfoViewModel) {
        this.mInfoViewModel = InfoViewModel;
        synchronized(this) {
            // Bit 0x40 belongs to masks 0x147, 0x141, 0x142 and 0x144, so a new info model causes
            // all three observables to be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setToolbarViewModel(app.base.toolbar.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x80 reaches only mask 0x180, which hands the toolbar model to the included bar
            // as its player.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUserState(app.base.toolbar.ToolbarListener UserState) {
        this.mUserState = UserState;
        synchronized(this) {
            // Bit 0x10 reaches only mask 0x110, which gives this listener to the included bar as
            // its editor.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitleState(app.setting.view.SettingView TitleState) {
        this.mTitleState = TitleState;
        synchronized(this) {
            // Bit 0x20 reaches only mask 0x120, which rebuilds the five click listeners and
            // reattaches them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 match the updateRegistration calls in executeBindings, and id 3 is the
        // included bar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoViewModelLoginVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInfoViewModelTermsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInfoViewModelAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludedLayout((IncludedLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInfoViewModelLoginVisible(androidx.databinding.ObservableBoolean InfoViewModelLoginVisible, int fieldId) {
        // Only fieldId 0 counts as a change; bit 0x1 makes the next pass recompute the login
        // icon's visibility, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInfoViewModelTermsText(androidx.databinding.ObservableField<java.lang.String> InfoViewModelTermsText, int fieldId) {
        // Bit 0x2 makes the next pass re-read the terms string into tvLoginText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInfoViewModelAppVersion(androidx.databinding.ObservableField<java.lang.String> InfoViewModelAppVersion, int fieldId) {
        // Example: a new version string sets bit 0x4, which matches only masks 0x147 and 0x144.
        // The next pass then re-reads appVersion and sets tvAppVersion, and every other view stays
        // as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedLayout(IncludedLayoutBinding includedLayout, int fieldId) {
        // A change inside the included bar sets bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that are set during this pass for the
            // following one.
            mDirtyFlags = 0;
        }
        int infoViewModelLoginVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean infoViewModelLoginVisible = null;
        androidx.databinding.ObservableField<java.lang.String> infoViewModelTermsTextField = null;
        androidx.databinding.ObservableField<java.lang.String> infoViewModelAppVersionField = null;
        java.lang.String infoViewModelTermsText = null;
        java.lang.String infoViewModelAppVersion = null;
        app.base.toolbar.ToolbarListener userState = mUserState;
        app.setting.view.SettingView titleState = mTitleState;
        app.setting.view.SettingViewModel infoViewModel = mInfoViewModel;
        app.base.toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        app.databinding.SettingsFragmentBinding.OutActListener titleStateOutActAndroidViewViewOnClickListener = null;
        app.databinding.SettingsFragmentBinding.PrivacyListener titleStatePrivacyAndroidViewViewOnClickListener = null;
        app.databinding.SettingsFragmentBinding.CheckVersionListener titleStateCheckVersionAndroidViewViewOnClickListener = null;
        app.databinding.SettingsFragmentBinding.LoginOutListener titleStateLoginOutAndroidViewViewOnClickListener = null;
        app.databinding.SettingsFragmentBinding.TermsListener titleStateTermsAndroidViewViewOnClickListener = null;

        // This outer check skips reading the info model when neither its bits nor the catch-all
        // bit is set.
        if ((dirtyFlags & 0x147L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                if (infoViewModel != null) {
                    // read infoViewModel.loginVisible
                    infoViewModelLoginVisible = infoViewModel.loginEnabled;
                }
                // Moves the observer onto the current model's flag, or drops it when the model or
                // the flag is null.
                updateRegistration(0, infoViewModelLoginVisible);

                // A null model or flag counts as false, which hides the icon.
                boolean infoViewModelLoginVisibleGet = infoViewModelLoginVisible != null ? infoViewModelLoginVisible.get() : false;
                if((dirtyFlags & 0x141L) != 0) {
                    // Records which branch was chosen (0x400 visible, 0x200 gone) in the local
                    // copy.
                    dirtyFlags |= infoViewModelLoginVisibleGet ? 0x400L : 0x200L;
                }
                // read infoViewModel.loginVisible ? View.VISIBLE : View.GONE
                infoViewModelLoginVisibleViewVISIBLEViewGONE = (infoViewModelLoginVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (infoViewModel != null) {
                    // read infoViewModel.termsText
                    infoViewModelTermsTextField = infoViewModel.termsText;
                }
                // Registering it as local field 1 routes later text changes to
                // onChangeInfoViewModelTermsText.
                updateRegistration(1, infoViewModelTermsTextField);
                // A null model or field leaves the text null.
                if (infoViewModelTermsTextField != null) {
                    infoViewModelTermsText = infoViewModelTermsTextField.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (infoViewModel != null) {
                    // read infoViewModel.appVersion
                    infoViewModelAppVersionField = infoViewModel.appVersion;
                }
                // Same pattern as the terms text, registered as local field 2.
                updateRegistration(2, infoViewModelAppVersionField);
                if (infoViewModelAppVersionField != null) {
                    infoViewModelAppVersion = infoViewModelAppVersionField.get();
                }
            }
        }
        // With a null handler all five listeners stay null, and the views receive null listeners
        // below.
        if ((dirtyFlags & 0x120L) != 0 && titleState != null) {
                    // read titleState::privacy
                    titleStatePrivacyAndroidViewViewOnClickListener = ((mPrivacyListener == null) ? (mPrivacyListener = new app.databinding.SettingsFragmentBinding.PrivacyListener()) : mPrivacyListener);
                    titleStatePrivacyAndroidViewViewOnClickListener.value = titleState;
                    // read titleState::terms
                    titleStateTermsAndroidViewViewOnClickListener = ((mTermsListener == null) ? (mTermsListener = new app.databinding.SettingsFragmentBinding.TermsListener()) : mTermsListener);
                    titleStateTermsAndroidViewViewOnClickListener.value = titleState;
                    // read titleState::checkVersion
                    titleStateCheckVersionAndroidViewViewOnClickListener = ((mCheckVersionListener == null) ? (mCheckVersionListener = new app.databinding.SettingsFragmentBinding.CheckVersionListener()) : mCheckVersionListener);
                    titleStateCheckVersionAndroidViewViewOnClickListener.value = titleState;
                    // read titleState::loginOut
                    titleStateLoginOutAndroidViewViewOnClickListener = ((mLoginOutListener == null) ? (mLoginOutListener = new app.databinding.SettingsFragmentBinding.LoginOutListener()) : mLoginOutListener);
                    titleStateLoginOutAndroidViewViewOnClickListener.value = titleState;
                    // read titleState::outAct
                    titleStateOutActAndroidViewViewOnClickListener = ((mOutActListener == null) ? (mOutActListener = new app.databinding.SettingsFragmentBinding.OutActListener()) : mOutActListener);
                    titleStateOutActAndroidViewViewOnClickListener.value = titleState;
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The editor and player are set here, before executeBindingsOn at the end, so the
            // included bar binds with the new values in the same pass.
            this.includedLayout.setEditor(userState);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.includedLayout.setPlayer(toolbarViewModel);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Example: a true flag gives View.VISIBLE, while false or a null model gives
            // View.GONE.
            this.ivLogin.setVisibility(infoViewModelLoginVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Mapping: layoutCheckVersion goes to checkVersion, layoutLoginOut to loginOut, the
            // slot 1 image to outAct, slot 2 to terms and slot 3 to privacy.
            BindingAdapters.bindClickListener(this.layoutCheckVersion, titleStateCheckVersionAndroidViewViewOnClickListener);
            BindingAdapters.bindClickListener(this.layoutLoginOut, titleStateLoginOutAndroidViewViewOnClickListener);
            BindingAdapters.bindClickListener(this.mboundView1, titleStateOutActAndroidViewViewOnClickListener);
            BindingAdapters.bindClickListener(this.mboundView2, titleStateTermsAndroidViewViewOnClickListener);
            BindingAdapters.bindClickListener(this.mboundView3, titleStatePrivacyAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // A null version string is handed to the text adapter as null.
            TextViewBindingAdapter.setText(this.tvAppVersion, infoViewModelAppVersion);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.tvLoginText, infoViewModelTermsText);
        }
        // Runs the included bar's pending bindings last, after its variables were updated above.
        executeBindingsOn(includedLayout);
    }
    // Listener Stub Implementations
    public static class OutActListener implements android.view.View.OnClickListener{
        /**
         * Handler for the slot 1 image; it is assigned only from a non-null titleState.
         */
        public app.setting.view.SettingView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0); 
        }
    }
    public static class LoginOutListener implements android.view.View.OnClickListener{
        /**
         * Handler for layoutLoginOut.
         */
        public app.setting.view.SettingView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginOut(arg0); 
        }
    }
    public static class CheckVersionListener implements android.view.View.OnClickListener{
        /**
         * Handler for layoutCheckVersion.
         */
        public app.setting.view.SettingView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkVersion(arg0); 
        }
    }
    public static class TermsListener implements android.view.View.OnClickListener{
        /**
         * Handler for the row at slot 2.
         */
        public app.setting.view.SettingView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.terms(arg0); 
        }
    }
    public static class PrivacyListener implements android.view.View.OnClickListener{
        /**
         * Handler for the row at slot 3.
         */
        public app.setting.view.SettingView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.privacy(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoViewModel.loginVisible
        flag 1 (0x2L): infoViewModel.termsText
        flag 2 (0x4L): infoViewModel.appVersion
        flag 3 (0x8L): includedLayout
        flag 4 (0x10L): userState
        flag 5 (0x20L): titleState
        flag 6 (0x40L): infoViewModel
        flag 7 (0x80L): toolbarViewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): infoViewModel.loginVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): infoViewModel.loginVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
