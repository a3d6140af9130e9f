/*
 * Keeps the speak screen's views in step with a TranslatorViewModel, wires clicks to a
 * TranslatorView and feeds the toolbar include its listener and state. Setters and observable
 * callbacks only set bits in dirtyFlags and request a rebind; executeBindings takes and clears the
 * bits, re-reads just the affected observables, re-registers them under their local ids, and
 * updates only the views tied to those bits. Text fields drive the language label, the VIP button
 * and the hint text, while isPlaying, isRecording and isSourceVisible switch paired layouts and
 * the hint bar between VISIBLE and GONE. Click listeners are cached per binding and re-pointed at
 * the current TranslatorView.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.recordIdentify.ui.WaveFormView;
import com.lb.recordIdentify.web.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import app.translator.view.TranslatorView;
import app.translator.viewmodel.TranslatorViewModel;

public class SpeakBinding extends SpeakBaseBinding {

    /**
     * Sized to the 28 slots that mapBindings fills; slot 14 is the toolbar include.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(28);
    /**
     * setIncludes receives the toolbar layout name, slot 14 and its layout resource; the result is
     * the id-to-slot map extended below.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = BindingAdapters.setIncludes(includedLayouts, 0, new String[]{"layout_activity_tool_bar"},
            new int[]{14}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        // Views looked up by resource id occupy slots 15 to 26; the remaining slots, apart from
        // the include at 14, are views this binding keeps in its own fields or passes to the base.
        VIEWS_WITH_IDS.put(R.id.ll_speak_listener, 15);
        VIEWS_WITH_IDS.put(R.id.waveFormView, 16);
        VIEWS_WITH_IDS.put(R.id.refreshLayout, 17);
        VIEWS_WITH_IDS.put(R.id.refreshHead, 18);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 19);
        VIEWS_WITH_IDS.put(R.id.ly_speek, 20);
        VIEWS_WITH_IDS.put(R.id.ll_speak_action, 21);
        VIEWS_WITH_IDS.put(R.id.tv_speak_hint, 22);
        VIEWS_WITH_IDS.put(R.id.tv_select_speak_language, 23);
        VIEWS_WITH_IDS.put(R.id.img_speecking, 24);
        VIEWS_WITH_IDS.put(R.id.tv_select_tranfer_language, 25);
        VIEWS_WITH_IDS.put(R.id.img_speecking_right, 26);
    }

    public final LinearLayout rootLayout;
    public final ImageView imgOut;
    public final RelativeLayout rlRightAction;
    public final LinearLayout llSpeakingNormal;
    public final LinearLayout llSpeakingVip;
    public final TextView tvSpeakLanguage;
    public final Button btnOpenVip;
    public final ImageView imgHideVip;
    public final TextView tvVipHint;
    public final RelativeLayout rlLeftAction;
    public final LinearLayout llVipTop;
    public final LinearLayout llVipBottom;
    public final LinearLayout vipHintBar;

    /**
     * Click listeners created on first need in executeBindings and reused on later passes; each
     * holds the TranslatorView its clicks forward to.
     */
    public RightClickListener rightClickListener;
    public OpenVipListener openVipListener;
    public LeftClickListener leftClickListener;
    public HideVipHintListener hideVipHintListener;
    public SwitchLanguageListener switchLanguageListener;
    public SelectLanguageListener selectLanguageListener;
    public OutActListener outActListener;

    /**
     * Pending-update bits: 0x1 hint text, 0x2 target text, 0x4 source text, 0x8 isPlaying, 0x10
     * toolbar binding, 0x20 isRecording and 0x80000 isSourceVisible come from observable changes;
     * 0x40 toolbar listener, 0x80 TranslatorView, 0x100 TranslatorViewModel and 0x200 toolbar
     * state come from the setters; 0x400 is a full invalidation.
     */
    public long dirtyFlags = -1L;

    public SpeakBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the 28-slot array that the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, VIEWS_WITH_IDS));
    }

    private SpeakBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable ids, 0 to 6, match the cases of onFieldChange; leftIcon comes
        // from slot 6 and rightIcon from slot 10.
        super(bindingComponent, root, 7
                , (IncludedLayoutBinding) bindings[14]
                , (ImageView) bindings[6]
                , (ImageView) bindings[24]
                , (ImageView) bindings[26]
                , (ImageView) bindings[10]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[20]
                , (RecyclerView) bindings[19]
                , (ClassicsHeader) bindings[18]
                , (SmartRefreshLayout) bindings[17]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[22]
                , (WaveFormView) bindings[16]
        );
        // The icons from slots 6 and 10 live in base fields but still have their tags cleared
        // here, like this class's own views.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgOut = (ImageView) bindings[1];
        this.imgOut.setTag(null);
        this.rlRightAction = (RelativeLayout) bindings[11];
        this.rlRightAction.setTag(null);
        this.llSpeakingNormal = (LinearLayout) bindings[12];
        this.llSpeakingNormal.setTag(null);
        this.llSpeakingVip = (LinearLayout) bindings[13];
        this.llSpeakingVip.setTag(null);
        this.tvSpeakLanguage = (TextView) bindings[2];
        this.tvSpeakLanguage.setTag(null);
        this.btnOpenVip = (Button) bindings[3];
        this.btnOpenVip.setTag(null);
        this.imgHideVip = (ImageView) bindings[4];
        this.imgHideVip.setTag(null);
        this.tvVipHint = (TextView) bindings[5];
        this.tvVipHint.setTag(null);
        this.rlLeftAction = (RelativeLayout) bindings[7];
        this.rlLeftAction.setTag(null);
        this.llVipTop = (LinearLayout) bindings[8];
        this.llVipTop.setTag(null);
        this.llVipBottom = (LinearLayout) bindings[9];
        this.llVipBottom.setTag(null);
        this.vipHintBar = (LinearLayout) bindings[27];
        this.vipHintBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view; with no models set, the
        // listeners and texts are null, llSpeakingNormal and llVipTop are shown, and
        // llSpeakingVip, llVipBottom and vipHintBar are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x400 alone because every mask in executeBindings includes it; the child
            // toolbar binding is invalidated too.
            dirtyFlags = 0x400L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any of this binding's bits is set or the toolbar include has pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one observable: 0 hint text, 1 target text, 2 source text, 3
        // isPlaying, 4 the toolbar include, 5 isRecording, 6 isSourceVisible; other ids report no
        // change.
        switch (localFieldId) {
            case 0:
                // The casts rely on the type of the field registered under each id in
                // executeBindings.
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVipText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeLanguageText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeShowVip((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeIncludedLayout((IncludedLayoutBinding) object, fieldId);
            case 5:
                return onChangeShowRightVip((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeSourceVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler reacts only to fieldId 0 and sets one bit; any other property id
     * returns false.
     */
    public final boolean onChangeHintText(ObservableField<String> hintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVipText(ObservableField<String> vipText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLanguageText(ObservableField<String> languageText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeShowVip(ObservableBoolean showVip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludedLayout(IncludedLayoutBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeShowRightVip(ObservableBoolean showRightVip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSourceVisible(ObservableBoolean sourceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // isSourceVisible uses the high bit 0x80000, which only the 0x80500 check reads.
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during the pass set new bits for the
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ToolbarListener itemViewModel = this.mItemViewModel;
        TranslatorView speakViewModel = this.mSpeakViewModel;
        TranslatorViewModel listenViewModel = this.mListenViewModel;
        ToolbarViewModel stateViewModel = this.mStateViewModel;
        RightClickListener speakViewModelRightClick;
        OpenVipListener speakViewModelToOpenVip;
        LeftClickListener speakViewModelLeftClick;
        HideVipHintListener speakViewModelHideVipHint;
        SwitchLanguageListener speakViewModelJiaohuanLanguage;
        SelectLanguageListener speakViewModelSelectLanguageDialog;
        OutActListener speakViewModelOutAct;

        // Listeners are refreshed on a full invalidation or a new TranslatorView (0x480), and only
        // when a TranslatorView is present.
        if ((dirtyFlags & 0x480L) != 0 && speakViewModel != null) {
            // listener instances are reused and only get the current view model
            speakViewModelRightClick = this.rightClickListener;
            if (speakViewModelRightClick == null) {
                speakViewModelRightClick = new RightClickListener();
                this.rightClickListener = speakViewModelRightClick;
            }
            speakViewModelRightClick.value = speakViewModel;
            speakViewModelToOpenVip = this.openVipListener;
            if (speakViewModelToOpenVip == null) {
                speakViewModelToOpenVip = new OpenVipListener();
                this.openVipListener = speakViewModelToOpenVip;
            }
            speakViewModelToOpenVip.value = speakViewModel;
            speakViewModelLeftClick = this.leftClickListener;
            if (speakViewModelLeftClick == null) {
                speakViewModelLeftClick = new LeftClickListener();
                this.leftClickListener = speakViewModelLeftClick;
            }
            speakViewModelLeftClick.value = speakViewModel;
            speakViewModelHideVipHint = this.hideVipHintListener;
            if (speakViewModelHideVipHint == null) {
                speakViewModelHideVipHint = new HideVipHintListener();
                this.hideVipHintListener = speakViewModelHideVipHint;
            }
            speakViewModelHideVipHint.value = speakViewModel;
            speakViewModelJiaohuanLanguage = this.switchLanguageListener;
            if (speakViewModelJiaohuanLanguage == null) {
                speakViewModelJiaohuanLanguage = new SwitchLanguageListener();
                this.switchLanguageListener = speakViewModelJiaohuanLanguage;
            }
            speakViewModelJiaohuanLanguage.value = speakViewModel;
            speakViewModelSelectLanguageDialog = this.selectLanguageListener;
            if (speakViewModelSelectLanguageDialog == null) {
                speakViewModelSelectLanguageDialog = new SelectLanguageListener();
                this.selectLanguageListener = speakViewModelSelectLanguageDialog;
            }
            speakViewModelSelectLanguageDialog.value = speakViewModel;
            speakViewModelOutAct = this.outActListener;
            if (speakViewModelOutAct == null) {
                speakViewModelOutAct = new OutActListener();
                this.outActListener = speakViewModelOutAct;
            }
            speakViewModelOutAct.value = speakViewModel;
        } else {
            // Without a TranslatorView, or when 0x480 is clear, every listener local is null; the
            // setOnClick calls below run only under 0x480, so a clear 0x480 never reaches the
            // views.
            speakViewModelSelectLanguageDialog = null;
            speakViewModelOutAct = null;
            speakViewModelRightClick = null;
            speakViewModelToOpenVip = null;
            speakViewModelJiaohuanLanguage = null;
            speakViewModelLeftClick = null;
            speakViewModelHideVipHint = null;
        }

        int speakingNormalVisibility;
        int speakingVipVisibility;
        int vipTopVisibility;
        int vipBottomVisibility;
        String hintTextGet;
        String languageTextGet;
        String vipTextGet;
        // 0x52f gathers the five text and playback inputs, the TranslatorViewModel bit and full
        // invalidation; each inner block then narrows to its own bit plus 0x500.
        if ((dirtyFlags & 0x52fL) != 0) {
            // Example: a hint text change sets 0x1; 0x1 & 0x501 is non-zero, so the text is
            // re-read, while 0x1 & 0x502 is 0 and vipTextGet stays null without touching
            // btnOpenVip, because its setText uses the same 0x502 test.
            if ((dirtyFlags & 0x501L) != 0) {
                ObservableField<String> hintText;
                if (listenViewModel != null) {
                    // read listenViewModel.hintText
                    hintText = listenViewModel.hintText;
                } else {
                    hintText = null;
                }
                // Re-registering under id 0 on each read keeps the observer on the current model's
                // field when the TranslatorViewModel is replaced; a missing model registers null.
                updateRegistration(0, hintText);
                if (hintText != null) {
                    hintTextGet = hintText.get();
                } else {
                    hintTextGet = null;
                }
            } else {
                hintTextGet = null;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                ObservableField<String> vipText;
                if (listenViewModel != null) {
                    // read listenViewModel.targetText
                    vipText = listenViewModel.targetText;
                } else {
                    vipText = null;
                }
                updateRegistration(1, vipText);
                if (vipText != null) {
                    vipTextGet = vipText.get();
                } else {
                    vipTextGet = null;
                }
            } else {
                vipTextGet = null;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                ObservableField<String> languageText;
                if (listenViewModel != null) {
                    // read listenViewModel.sourceText
                    languageText = listenViewModel.sourceText;
                } else {
                    languageText = null;
                }
                updateRegistration(2, languageText);
                if (languageText != null) {
                    languageTextGet = languageText.get();
                } else {
                    languageTextGet = null;
                }
            } else {
                languageTextGet = null;
            }
            if ((dirtyFlags & 0x508L) != 0) {
                ObservableBoolean showVip;
                if (listenViewModel != null) {
                    // read listenViewModel.isPlaying
                    showVip = listenViewModel.isPlaying;
                } else {
                    showVip = null;
                }
                updateRegistration(3, showVip);
                boolean showVipGet;
                if (showVip != null) {
                    showVipGet = showVip.get();
                } else {
                    showVipGet = false;
                }
                if ((dirtyFlags & 0x508L) != 0) {
                    // records which branch of the visibility expressions was taken
                    if (showVipGet) {
                        dirtyFlags |= 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x20000L;
                    }
                }
                // isPlaying swaps the two speaking layouts: true shows llSpeakingVip and hides
                // llSpeakingNormal, false does the reverse.
                speakingNormalVisibility = showVipGet ? View.GONE : View.VISIBLE;
                speakingVipVisibility = showVipGet ? View.VISIBLE : View.GONE;
            } else {
                // These zeros equal View.VISIBLE but are never applied, since the visibility calls
                // use the same 0x508 test that leads here.
                speakingVipVisibility = 0;
                speakingNormalVisibility = 0;
            }
            if ((dirtyFlags & 0x520L) != 0) {
                ObservableBoolean showRightVip;
                if (listenViewModel != null) {
                    // read listenViewModel.isRecording
                    showRightVip = listenViewModel.isRecording;
                } else {
                    showRightVip = null;
                }
                updateRegistration(5, showRightVip);
                boolean showRightVipGet;
                if (showRightVip != null) {
                    showRightVipGet = showRightVip.get();
                } else {
                    showRightVipGet = false;
                }
                if ((dirtyFlags & 0x520L) != 0) {
                    // records which branch of the visibility expressions was taken
                    if (showRightVipGet) {
                        dirtyFlags |= 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x8000L;
                    }
                }
                // isRecording swaps llVipTop and llVipBottom in the same way: true hides the top
                // and shows the bottom.
                vipTopVisibility = showRightVipGet ? View.GONE : View.VISIBLE;
                vipBottomVisibility = showRightVipGet ? View.VISIBLE : View.GONE;
            } else {
                vipTopVisibility = 0;
                vipBottomVisibility = 0;
            }
        } else {
            speakingVipVisibility = 0;
            languageTextGet = null;
            speakingNormalVisibility = 0;
            vipTextGet = null;
            hintTextGet = null;
            vipTopVisibility = 0;
            vipBottomVisibility = 0;
        }

        // The hint bar has its own check because its bit 0x80000 lies outside 0x52f; it is shown
        // only when the model and its isSourceVisible field exist and hold true.
        if ((dirtyFlags & 0x80500L) != 0) {
            ObservableBoolean sourceVisible = listenViewModel != null ? listenViewModel.isSourceVisible : null;
            updateRegistration(6, sourceVisible);
            this.vipHintBar.setVisibility(sourceVisible != null && sourceVisible.get() ? View.VISIBLE : View.GONE);
        }
        // The toolbar listener is pushed on a full invalidation or after bindItemModel (0x40).
        if ((dirtyFlags & 0x440L) != 0) {
            this.includedLayout.setEditor(itemViewModel);
        }
        // The toolbar state is pushed on a full invalidation or after bindStateModel (0x200).
        if ((dirtyFlags & 0x600L) != 0) {
            this.includedLayout.setPlayer(stateViewModel);
        }
        // Click handlers are attached to seven views; for example, leftIcon calls
        // showSelectLanguageDialog and rightIcon calls jiaohuanLanguage on the TranslatorView.
        if ((dirtyFlags & 0x480L) != 0) {
            BindingAdapters.setOnClick(this.leftIcon, speakViewModelSelectLanguageDialog);
            BindingAdapters.setOnClick(this.rightIcon, speakViewModelJiaohuanLanguage);
            BindingAdapters.setOnClick(this.imgOut, speakViewModelOutAct);
            BindingAdapters.setOnClick(this.rlRightAction, speakViewModelRightClick);
            BindingAdapters.setOnClick(this.btnOpenVip, speakViewModelToOpenVip);
            BindingAdapters.setOnClick(this.imgHideVip, speakViewModelHideVipHint);
            BindingAdapters.setOnClick(this.rlLeftAction, speakViewModelLeftClick);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            this.llSpeakingNormal.setVisibility(speakingNormalVisibility);
            this.llSpeakingVip.setVisibility(speakingVipVisibility);
        }
        // tvSpeakLanguage shows sourceText, btnOpenVip shows targetText and tvVipHint shows
        // hintText, each only when its own bit or 0x500 is dirty.
        if ((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.tvSpeakLanguage, languageTextGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            TextViewBindingAdapter.setText(this.btnOpenVip, vipTextGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.tvVipHint, hintTextGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            this.llVipTop.setVisibility(vipTopVisibility);
            this.llVipBottom.setVisibility(vipBottomVisibility);
        }
        // The toolbar include runs its own pass after its listener and state have been set above.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public void bindItemModel(ToolbarListener ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void bindSpeakViewModel(TranslatorView speakViewModel) {
        // A new TranslatorView sets 0x80, which only the 0x480 listener checks read.
        this.mSpeakViewModel = speakViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void bindListenViewModel(TranslatorViewModel listenViewModel) {
        // A new TranslatorViewModel sets 0x100, which every text, visibility and hint-bar check
        // includes, so all its observables are re-read and re-registered.
        this.mListenViewModel = listenViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void bindStateModel(ToolbarViewModel stateViewModel) {
        this.mStateViewModel = stateViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Listener Stub Implementations
    // callback impls
    public static class OutActListener implements View.OnClickListener {
        /**
         * Each listener class forwards onClick, with the clicked view, to one TranslatorView
         * method held in value, which executeBindings sets before the listener reaches a view;
         * this one is attached to imgOut and calls outAct.
         */
        public TranslatorView value;

        @Override
        public void onClick(View arg0) {
            this.value.outAct(arg0);
        }
    }

    /**
     * Attached to leftIcon; forwards to showSelectLanguageDialog.
     */
    public static class SelectLanguageListener implements View.OnClickListener {
        public TranslatorView value;

        @Override
        public void onClick(View arg0) {
            this.value.showSelectLanguageDialog(arg0);
        }
    }

    /**
     * Attached to rightIcon; forwards to jiaohuanLanguage.
     */
    public static class SwitchLanguageListener implements View.OnClickListener {
        public TranslatorView value;

        @Override
        public void onClick(View arg0) {
            this.value.jiaohuanLanguage(arg0);
        }
    }

    /**
     * Attached to imgHideVip; forwards to hideVipHint.
     */
    public static class HideVipHintListener implements View.OnClickListener {
        public TranslatorView value;

        @Override
        public void onClick(View arg0) {
            this.value.hideVipHint(arg0);
        }
    }

    /**
     * Attached to rlLeftAction; forwards to leftClick.
     */
    public static class LeftClickListener implements View.OnClickListener {
        public TranslatorView value;

        @Override
        public void onClick(View arg0) {
            this.value.leftClick(arg0);
        }
    }

    /**
     * Attached to btnOpenVip; forwards to toOpenVip.
     */
    public static class OpenVipListener implements View.OnClickListener {
        public TranslatorView value;

        @Override
        public void onClick(View arg0) {
            this.value.toOpenVip(arg0);
        }
    }

    /**
     * Attached to rlRightAction; forwards to rightClick.
     */
    public static class RightClickListener implements View.OnClickListener {
        public TranslatorView value;

        @Override
        public void onClick(View arg0) {
            this.value.rightClick(arg0);
        }
    }

}
