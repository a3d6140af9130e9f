/*
 * Binds a speech-recognition screen's views to a RecogViewModel's observable fields and to a
 * RecogViewActions object that receives clicks, and tracks what needs refreshing in a single bit
 * mask. Setters and observable callbacks OR bits into mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears the mask, recomputes only the values
 * whose bits are set, re-registers each observable it reads, and writes the results to the views.
 * Six small listener classes forward clicks to the current actions object. The included toolbar
 * binding is invalidated, checked for pending work and executed together with this binding.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.graphics.drawable.Drawable;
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.almefen.app.module.recog.live.RecogViewActions;
import com.almefen.app.module.recog.live.RecogViewModel;
import com.lb.recordIdentify.web.R;

/**
 * Bit layout of mDirtyFlags: 0x1 through 0x8000 and 0x800000000 mark the seventeen observed model
 * fields (local ids 0 to 16), 0x10000 a new actions object, 0x20000 a new view model and 0x40000 a
 * full invalidation. Higher bits such as 0x200000 are raised inside executeBindings itself to
 * carry a branch result from one step to a later one.
 */
public class RecogActivityBinding extends ASRBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 25, matching the slot count that mapBindings is given below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Passes the toolbar include to BindingAdapters.setIncludes with index 0, its layout name,
        // its binding slot 21 and its layout resource. The SparseIntArray it returns is then
        // extended with views that are found by id.
        sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0, new String[]{"layout_activity_tool_bar"}, new int[]{21}, new int[]{R.layout.layout_activity_tool_bar});
        // tv_hint and ll_menu are placed in slots 22 and 23 by their ids, which is why the
        // constructor does not clear their tags as it does for the other views.
        sViewsWithIds.put(R.id.tv_hint, 22);
        sViewsWithIds.put(R.id.ll_menu, 23);
    }

    public final LinearLayout rootLayout;
    public final View divider;
    public final RelativeLayout vipContainer;
    public final RelativeLayout toolbarContainer;
    public final TextView titleText;
    public final TextView toolbarRightText;
    public final TextView hintText;
    public final View bottomDivider;
    public final Button recogButton;
    public final ImageView fullScreenIcon;
    public final RelativeLayout bottomPanel;
    public final LinearLayout menuLayout;
    public final TextView languageText;
    public final LinearLayout vipHintBar;
    /**
     * Each click listener is created on first use in executeBindings and then kept, and later
     * passes only swap its value field, so views keep the same listener instance across rebinds.
     */
    public HideVipHintClickListener mHideVipHintListener;
    public ToolbarRightClickListener mToolbarRightListener;
    public ToOpenVipClickListener mToOpenVipListener;
    public FullScreenClickListener mFullScreenListener;
    public LanguageClickListener mLanguageListener;
    public RecogActionClickListener mRecogActionListener;
    /**
     * Starts as -1 (all bits set), but the constructor's invalidateAll call replaces it with
     * 0x40000 before any bind runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a 25-slot array from binding tags and the sViewsWithIds
     * ids, and the private constructor then unpacks that array.
     */
    public RecogActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private RecogActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands 17 local observable slots and the shared views, including the included toolbar
        // binding from slot 21, to the ASRBinding constructor. Slot numbers here must stay in step
        // with the layout's tags and the sViewsWithIds entries, or the casts will pick up the
        // wrong views.
        super(bindingComponent, root, 17
                , (app.databinding.IncludedLayoutBinding) bindings[21], (com.lb.recordIdentify.ui.SlideEditText) bindings[6]
                , (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10]
                , (com.lb.recordIdentify.ui.v2.WaveFormViewMiddle) bindings[13]);
        // Clearing each mapped view's tag removes the binding marker that mapBindings matched on.
        this.inputText.setTag(null);
        this.micIconView.setTag(null);
        this.statusIcon.setTag(null);
        this.statusLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[12];
        this.divider.setTag(null);
        this.vipContainer = (android.widget.RelativeLayout) bindings[14];
        this.vipContainer.setTag(null);
        this.toolbarContainer = (android.widget.RelativeLayout) bindings[16];
        this.toolbarContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[17];
        this.titleText.setTag(null);
        this.toolbarRightText = (android.widget.TextView) bindings[18];
        this.toolbarRightText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[2];
        this.hintText.setTag(null);
        this.bottomDivider = (android.view.View) bindings[20];
        this.bottomDivider.setTag(null);
        this.recogButton = (android.widget.Button) bindings[3];
        this.recogButton.setTag(null);
        this.fullScreenIcon = (android.widget.ImageView) bindings[4];
        this.fullScreenIcon.setTag(null);
        this.bottomPanel = (android.widget.RelativeLayout) bindings[5];
        this.bottomPanel.setTag(null);
        this.menuLayout = (android.widget.LinearLayout) bindings[7];
        this.menuLayout.setTag(null);
        this.languageText = (android.widget.TextView) bindings[8];
        this.languageText.setTag(null);
        this.vipHintBar = (android.widget.LinearLayout) bindings[24];
        this.vipHintBar.setTag(null);
        this.statusTextView.setTag(null);
        this.timeTextView.setTag(null);
        this.wordCountTextView.setTag(null);
        this.waveFormView.setTag(null);
        // Stores this binding on the root view under the data-binding tag id so it can be looked
        // up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-invalidate bit and schedules the first bind; no view is written here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40000 appears in every write guard in executeBindings, directly or through the
                // 0x60110 status-layout mask. This one bit therefore forces every bound view to be
                // rewritten on the next pass.
                mDirtyFlags = 0x40000L;
        }
        // The included toolbar keeps its own dirty state, so it must be invalidated separately or
        // it would keep showing its old values.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id that updateRegistration used to the handler that sets that field's
        // dirty bit. Ids outside 0 to 16 fall through and report no change.
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onInputChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onGridVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onTitleBarChanged((app.databinding.IncludedLayoutBinding) object, fieldId);
            case 6 :
                return onEditableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onButtonTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onWaveVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onMenuVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onFooterChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onPanelVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onVipHintChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below reacts only to fieldId 0, the id an observable reports when its whole
     * value changes, and returns true so the framework schedules a rebind. Any other fieldId
     * returns false and leaves the mask alone.
     */
    public final boolean onIndexChanged(androidx.databinding.ObservableInt Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is registered against recogModel.fullScreenIcon, and the value it yields is later
     * written to statusIcon.
     */
    public final boolean onCountChanged(androidx.databinding.ObservableInt Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInputChanged(androidx.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is registered against recogModel.resultReceived, and because bit 0x10 lies inside the
     * 0x60110 mask, a result change also makes the pass re-read the loading flag.
     */
    public final boolean onGridVisibleChanged(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleBarChanged(app.databinding.IncludedLayoutBinding ModelObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is registered against recogModel.idle, which decides whether the input field can take
     * focus.
     */
    public final boolean onEditableChanged(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonTextChanged(androidx.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is registered against recogModel.loading, which drives the wave and status-layout
     * visibility group.
     */
    public final boolean onWaveVisibleChanged(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedChanged(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMenuVisibleChanged(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFooterChanged(androidx.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPanelVisibleChanged(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 does not fit the 0x1 to 0x8000 run, so it uses bit 0x800000000, which only the VIP
     * hint block's 0x800060000 mask tests.
     */
    public final boolean onVipHintChanged(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the mask under the lock, so any change that arrives during this pass
        // sets fresh bits and requests another rebind instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the bound objects into locals so the whole pass works on the same pair even if a
        // setter replaces them meanwhile.
        RecogViewActions recogViewActions = mRecogViewActions;
        RecogViewModel recogModel = mRecogViewModel;
        ToOpenVipClickListener toOpenVipListener;
        HideVipHintClickListener hideVipHintListener;
        RecogActionClickListener recogActionListener;
        LanguageClickListener languageListener;
        FullScreenClickListener fullScreenListener;
        ToolbarRightClickListener toolbarRightListener;
        // Listeners are bound again only when the actions object changed or everything was
        // invalidated (0x50000), and only when an actions object exists. With null actions every
        // listener local is null, and those nulls are what reach setOnClick below.
        if ((dirtyFlags & 0x50000L) != 0L && recogViewActions != null) {
            toOpenVipListener = this.mToOpenVipListener;
            if (toOpenVipListener == null) {
                // Created lazily on the first pass that has actions, then cached in the field for
                // later passes.
                toOpenVipListener = new ToOpenVipClickListener();
                this.mToOpenVipListener = toOpenVipListener;
            }
            // Pointing the cached listener at the new actions object takes effect on the view's
            // existing handler without allocating a new one.
            toOpenVipListener.value = recogViewActions;
            hideVipHintListener = this.mHideVipHintListener;
            if (hideVipHintListener == null) {
                hideVipHintListener = new HideVipHintClickListener();
                this.mHideVipHintListener = hideVipHintListener;
            }
            hideVipHintListener.value = recogViewActions;
            recogActionListener = this.mRecogActionListener;
            if (recogActionListener == null) {
                recogActionListener = new RecogActionClickListener();
                this.mRecogActionListener = recogActionListener;
            }
            recogActionListener.value = recogViewActions;
            languageListener = this.mLanguageListener;
            if (languageListener == null) {
                languageListener = new LanguageClickListener();
                this.mLanguageListener = languageListener;
            }
            languageListener.value = recogViewActions;
            fullScreenListener = this.mFullScreenListener;
            if (fullScreenListener == null) {
                fullScreenListener = new FullScreenClickListener();
                this.mFullScreenListener = fullScreenListener;
            }
            fullScreenListener.value = recogViewActions;
            toolbarRightListener = this.mToolbarRightListener;
            if (toolbarRightListener == null) {
                toolbarRightListener = new ToolbarRightClickListener();
                this.mToolbarRightListener = toolbarRightListener;
            }
            toolbarRightListener.value = recogViewActions;
        } else {
            toOpenVipListener = null;
            hideVipHintListener = null;
            recogActionListener = null;
            languageListener = null;
            fullScreenListener = null;
            toolbarRightListener = null;
        }
        int micIconRes;
        int statusIconRes;
        boolean hideWave;
        String statusTextValue;
        String hintTextValue;
        String recogButtonTextValue;
        String inputTextValue;
        boolean editable;
        int waveVisibility;
        boolean selected;
        Drawable toolbarRightBackground;
        int languageVisibility;
        String timeTextValue;
        int toolbarRightTextColor;
        int menuVisibility;
        String wordCountValue;
        String titleValue;
        int bottomDividerVisibility;
        // 0x6ffdf covers bits 0x1 to 0x8000 except 0x20, plus the model bit and the invalidate
        // bit. A change to the actions object alone (0x10000) skips this block and takes the
        // defaults in the else branch.
        if ((dirtyFlags & 0x6ffdfL) != 0L) {
            // Each field block follows one pattern. If its own bit or 0x60000 is set, it reads the
            // field from the model (a null model gives a null field) and re-registers it under its
            // local id so later changes reach onFieldChange. It falls back to 0, null or false
            // when the field is missing.
            if ((dirtyFlags & 0x60001L) != 0L) {
                ObservableInt observable;
                if (recogModel != null) {
                    observable = recogModel.micIcon;
                } else {
                    observable = null;
                }
                // Passing null here drops any listener left on id 0, so a model without this field
                // stops notifications from the old one.
                updateRegistration(0, observable);
                if (observable != null) {
                    micIconRes = observable.get();
                } else {
                    micIconRes = 0;
                }
            } else {
                micIconRes = 0;
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                ObservableInt observable;
                if (recogModel != null) {
                    observable = recogModel.fullScreenIcon;
                } else {
                    observable = null;
                }
                updateRegistration(1, observable);
                if (observable != null) {
                    statusIconRes = observable.get();
                } else {
                    statusIconRes = 0;
                }
            } else {
                statusIconRes = 0;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                ObservableField<String> field;
                if (recogModel != null) {
                    field = recogModel.hintText;
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                if (field != null) {
                    hintTextValue = field.get();
                } else {
                    hintTextValue = null;
                }
            } else {
                hintTextValue = null;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                ObservableField<String> field;
                if (recogModel != null) {
                    field = recogModel.recogText;
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                if (field != null) {
                    inputTextValue = field.get();
                } else {
                    inputTextValue = null;
                }
            } else {
                inputTextValue = null;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                ObservableBoolean observable;
                if (recogModel != null) {
                    observable = recogModel.idle;
                } else {
                    observable = null;
                }
                // The idle flag later turns cursor and focus on or off for inputText, and focus
                // for bottomPanel, all together.
                updateRegistration(6, observable);
                if (observable != null) {
                    editable = observable.get();
                } else {
                    editable = false;
                }
            } else {
                editable = false;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                ObservableField<String> field;
                if (recogModel != null) {
                    field = recogModel.statusDetail;
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                if (field != null) {
                    recogButtonTextValue = field.get();
                } else {
                    recogButtonTextValue = null;
                }
            } else {
                recogButtonTextValue = null;
            }
            // 0x60110 combines the loading bit with the resultReceived bit, because the status
            // layout's visibility depends on both fields.
            long hideWaveDirty = dirtyFlags & 0x60110L;
            if (hideWaveDirty != 0L) {
                ObservableBoolean observable;
                if (recogModel != null) {
                    observable = recogModel.loading;
                } else {
                    observable = null;
                }
                updateRegistration(8, observable);
                if (observable != null) {
                    hideWave = observable.get();
                } else {
                    hideWave = false;
                }
                if (hideWaveDirty != 0L) {
                    // Records the branch taken. 0x200000, raised when loading is false, is what
                    // later makes the resultReceived block run, and 0x400000 marks the loading
                    // case.
                    if (hideWave) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x60100L) != 0L) {
                    long withFlag;
                    long extraFlag;
                    if (hideWave) {
                        withFlag = dirtyFlags | 0x1000000L;
                        extraFlag = 4294967296L;
                    } else {
                        withFlag = dirtyFlags | 0x800000L;
                        extraFlag = 2147483648L;
                    }
                    dirtyFlags = withFlag | extraFlag;
                }
                // Example: loading true gives waveVisibility 8 (GONE) and bottomDividerVisibility
                // 0 (VISIBLE), and loading false gives the reverse. A resultReceived change alone
                // (0x10) leaves these unchanged, because this check and the later write both need
                // 0x100 or a model or invalidate bit.
                if ((dirtyFlags & 0x60100L) != 0L) {
                    if (hideWave) {
                        waveVisibility = 8;
                    } else {
                        waveVisibility = 0;
                    }
                    if (hideWave) {
                        bottomDividerVisibility = 0;
                    } else {
                        bottomDividerVisibility = 8;
                    }
                } else {
                    // These defaults never reach the views, because the write below uses the same
                    // 0x60100 guard.
                    waveVisibility = 0;
                    bottomDividerVisibility = 0;
                }
            } else {
                hideWave = false;
                waveVisibility = 0;
                bottomDividerVisibility = 0;
            }
            // Id 9 is registered against recogModel.saveEnabled, which decides how the toolbar's
            // right-hand text looks and whether it is enabled.
            long selectedDirty = dirtyFlags & 0x60200L;
            if (selectedDirty != 0L) {
                ObservableBoolean observable;
                if (recogModel != null) {
                    observable = recogModel.saveEnabled;
                } else {
                    observable = null;
                }
                updateRegistration(9, observable);
                if (observable != null) {
                    selected = observable.get();
                } else {
                    selected = false;
                }
                if (selectedDirty != 0L) {
                    long withFlag;
                    long extraFlag;
                    if (selected) {
                        withFlag = dirtyFlags | 0x4000000L;
                        extraFlag = 17179869184L;
                    } else {
                        withFlag = dirtyFlags | 0x2000000L;
                        extraFlag = 8589934592L;
                    }
                    dirtyFlags = withFlag | extraFlag;
                }
                // The same saveEnabled value picks the background drawable, the text color and,
                // below, the enabled state, so the three always change together.
                if (selected) {
                    toolbarRightBackground = ViewDataBinding.getDrawableFromResource(toolbarRightText, R.drawable.selector_cover_stroke_radio_5);
                } else {
                    toolbarRightBackground = ViewDataBinding.getDrawableFromResource(toolbarRightText, R.drawable.shape_rectangle_radius_5_dcdde3);
                }
                TextView colorView;
                int colorRes;
                if (selected) {
                    colorView = toolbarRightText;
                    colorRes = R.color.color_3A4AFB;
                } else {
                    colorView = toolbarRightText;
                    colorRes = R.color.color_DCDDE3;
                }
                toolbarRightTextColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            } else {
                toolbarRightBackground = null;
                toolbarRightTextColor = 0;
                selected = false;
            }
            // Id 10 is registered against recogModel.silenceTimeout: true makes languageText
            // VISIBLE (0), while false or a missing field makes it GONE (8).
            long languageDirty = dirtyFlags & 0x60400L;
            if (languageDirty != 0L) {
                ObservableBoolean observable;
                if (recogModel != null) {
                    observable = recogModel.silenceTimeout;
                } else {
                    observable = null;
                }
                updateRegistration(10, observable);
                boolean languageShown;
                if (observable != null) {
                    languageShown = observable.get();
                } else {
                    languageShown = false;
                }
                if (languageDirty != 0L) {
                    dirtyFlags |= languageShown ? 1073741824L : 536870912L;
                }
                if (!languageShown) {
                    languageVisibility = 8;
                } else {
                    languageVisibility = 0;
                }
            } else {
                languageVisibility = 0;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                ObservableField<String> field;
                if (recogModel != null) {
                    field = recogModel.timeText;
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                if (field != null) {
                    timeTextValue = field.get();
                } else {
                    timeTextValue = null;
                }
            } else {
                timeTextValue = null;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                ObservableField<String> field;
                if (recogModel != null) {
                    field = recogModel.wordCountText;
                } else {
                    field = null;
                }
                updateRegistration(12, field);
                if (field != null) {
                    wordCountValue = field.get();
                } else {
                    wordCountValue = null;
                }
            } else {
                wordCountValue = null;
            }
            // Id 13 is registered against recogModel.fullScreenVisible, which shows menuLayout (0)
            // when true and hides it (8) otherwise.
            long menuDirty = dirtyFlags & 0x62000L;
            if (menuDirty != 0L) {
                ObservableBoolean observable;
                if (recogModel != null) {
                    observable = recogModel.fullScreenVisible;
                } else {
                    observable = null;
                }
                updateRegistration(13, observable);
                boolean menuShown;
                if (observable != null) {
                    menuShown = observable.get();
                } else {
                    menuShown = false;
                }
                if (menuDirty != 0L) {
                    dirtyFlags |= menuShown ? 1048576L : 524288L;
                }
                if (!menuShown) {
                    menuVisibility = 8;
                } else {
                    menuVisibility = 0;
                }
            } else {
                menuVisibility = 0;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                ObservableField<String> field;
                if (recogModel != null) {
                    field = recogModel.statusText;
                } else {
                    field = null;
                }
                updateRegistration(14, field);
                if (field != null) {
                    statusTextValue = field.get();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            // Id 15 is registered against recogModel.languageName, and that value is written into
            // titleText.
            if ((dirtyFlags & 0x68000L) != 0L) {
                ObservableField<String> field;
                if (recogModel != null) {
                    field = recogModel.languageName;
                } else {
                    field = null;
                }
                updateRegistration(15, field);
                if (field != null) {
                    titleValue = field.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
        } else {
            // Reached when no model-field, model or invalidate bit is set. None of these defaults
            // reach the views, because every write below is guarded by a mask that lacks the
            // actions-only bit, apart from the click block, which uses none of them.
            bottomDividerVisibility = 0;
            titleValue = null;
            inputTextValue = null;
            editable = false;
            statusIconRes = 0;
            micIconRes = 0;
            waveVisibility = 0;
            hideWave = false;
            toolbarRightTextColor = 0;
            toolbarRightBackground = null;
            selected = false;
            hintTextValue = null;
            recogButtonTextValue = null;
            menuVisibility = 0;
            languageVisibility = 0;
            statusTextValue = null;
            timeTextValue = null;
            wordCountValue = null;
        }
        // 0x200000 is raised above only when the loading block ran and loading was false, so
        // resultReceived is read and registered under id 4 only in that case.
        long statusLayoutDirty = dirtyFlags & 0x200000L;
        int statusLayoutVisibility;
        if (statusLayoutDirty != 0L) {
            ObservableBoolean observable;
            if (recogModel != null) {
                observable = recogModel.resultReceived;
            } else {
                observable = null;
            }
            updateRegistration(4, observable);
            boolean statusLayoutShown;
            if (observable != null) {
                statusLayoutShown = observable.get();
            } else {
                statusLayoutShown = false;
            }
            if (statusLayoutDirty != 0L) {
                dirtyFlags |= statusLayoutShown ? 268435456L : 134217728L;
            }
            // resultReceived true shows the status layout (0), while false or a missing field
            // hides it (8).
            if (!statusLayoutShown) {
                statusLayoutVisibility = 8;
            } else {
                statusLayoutVisibility = 0;
            }
        } else {
            statusLayoutVisibility = 0;
        }
        // Worked cases when any 0x60110 bit is set: loading true gives GONE whatever
        // resultReceived holds, loading false with resultReceived true gives VISIBLE, and loading
        // false with resultReceived false gives GONE.
        long statusLayoutVisibilityDirty = dirtyFlags & 0x60110L;
        if (statusLayoutVisibilityDirty != 0L) {
            // the status layout stays hidden while the waveform is hidden
            if (hideWave) {
                statusLayoutVisibility = 8;
            }
        } else {
            // This value is not written, since the write below checks the same masked value.
            statusLayoutVisibility = 0;
        }
        // Runs on a VIP-hint change, a new model or a full invalidation. The hint bar is shown
        // only when the model exists, has the field and the field is true; otherwise it is GONE.
        if ((dirtyFlags & 0x800060000L) != 0L) {
            ObservableBoolean observable = recogModel != null ? recogModel.showVipHint : null;
            updateRegistration(16, observable);
            this.vipHintBar.setVisibility(observable != null && observable.get() ? View.VISIBLE : View.GONE);
        }
        // Pushes the actions object to the toolbar and the click handlers to the views, only on
        // the actions or invalidate bits. Here the micIcon gets the recognition action, statusIcon
        // full screen, toolbarContainer the language dialog, recogButton open-VIP and
        // fullScreenIcon hide-hint.
        if ((dirtyFlags & 0x50000L) != 0L) {
            this.toolbarBinding.setEditor(recogViewActions);
            BindingAdapters.setOnClick(this.micIconView, recogActionListener);
            BindingAdapters.setOnClick(this.statusIcon, fullScreenListener);
            BindingAdapters.setOnClick(this.toolbarContainer, languageListener);
            BindingAdapters.setOnClick(this.toolbarRightText, toolbarRightListener);
            BindingAdapters.setOnClick(this.recogButton, toOpenVipListener);
            BindingAdapters.setOnClick(this.fullScreenIcon, hideVipHintListener);
        }
        // The toolbar receives the view model whenever the model changes or everything is
        // invalidated.
        if ((dirtyFlags & 0x60000L) != 0L) {
            this.toolbarBinding.setPlayer(recogModel);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            TextViewBindingAdapter.setText(this.inputText, inputTextValue);
        }
        // Editability is applied as one group so the input field and bottom panel never disagree
        // about focus.
        if ((dirtyFlags & 0x60040L) != 0L) {
            this.inputText.setCursorVisible(editable);
            this.inputText.setFocusable(editable);
            this.inputText.setFocusableInTouchMode(editable);
            this.bottomPanel.setFocusable(editable);
            this.bottomPanel.setFocusableInTouchMode(editable);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            this.micIconView.setImageResource(micIconRes);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            this.statusIcon.setImageResource(statusIconRes);
        }
        // Uses the masked value saved before the status block, so it writes only when the loading
        // or resultReceived inputs were part of this pass.
        if (statusLayoutVisibilityDirty != 0L) {
            this.statusLayout.setVisibility(statusLayoutVisibility);
        }
        // The divider, VIP container, status text and waveform share one visibility, and the
        // bottom divider takes the opposite value.
        if ((dirtyFlags & 0x60100L) != 0L) {
            this.divider.setVisibility(waveVisibility);
            this.vipContainer.setVisibility(waveVisibility);
            this.bottomDivider.setVisibility(bottomDividerVisibility);
            this.statusTextView.setVisibility(waveVisibility);
            this.waveFormView.setVisibility(waveVisibility);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            this.toolbarRightText.setTextColor(toolbarRightTextColor);
            this.toolbarRightText.setBackground(toolbarRightBackground);
            // The text is enabled only while saveEnabled is true, matching the selected drawable
            // and color chosen above.
            this.toolbarRightText.setEnabled(selected);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, hintTextValue);
        }
        if ((dirtyFlags & 0x60080L) != 0L) {
            TextViewBindingAdapter.setText(this.recogButton, recogButtonTextValue);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            this.menuLayout.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            this.languageText.setVisibility(languageVisibility);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            TextViewBindingAdapter.setText(this.statusTextView, statusTextValue);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            TextViewBindingAdapter.setText(this.timeTextView, timeTextValue);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            TextViewBindingAdapter.setText(this.wordCountTextView, wordCountValue);
        }
        // Runs the included toolbar's own pending bindings in this same pass, after setEditor and
        // setPlayer have updated it.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
 
    /**
     * Like the five classes below, holds the actions object that executeBindings assigns before
     * attaching it and forwards the clicked view to one RecogViewActions method. This one calls
     * toOpenVip.
     */
    public static class ToOpenVipClickListener implements android.view.View.OnClickListener{
        public RecogViewActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toOpenVip( arg0); 
        } 
    } 
    /**
     * Forwards the click to recogFullScreen and is attached to statusIcon.
     */
    public static class FullScreenClickListener implements android.view.View.OnClickListener{
        public RecogViewActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.recogFullScreen( arg0); 
        } 
    } 
    /**
     * Forwards the click to showSelectRecogLanguageDialog and is attached to the toolbar
     * container.
     */
    public static class LanguageClickListener implements android.view.View.OnClickListener{
        public RecogViewActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showSelectRecogLanguageDialog( arg0); 
        } 
    } 
    /**
     * Forwards the click to hideVipHint and is attached to fullScreenIcon.
     */
    public static class HideVipHintClickListener implements android.view.View.OnClickListener{
        public RecogViewActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideVipHint( arg0); 
        } 
    } 
    /**
     * Forwards the click to recogAction and is attached to micIconView.
     */
    public static class RecogActionClickListener implements android.view.View.OnClickListener{
        public RecogViewActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.recogAction( arg0); 
        } 
    } 
    /**
     * Forwards the click to toolbarRightClick and is attached to the toolbar's right-hand text.
     */
    public static class ToolbarRightClickListener implements android.view.View.OnClickListener{
        public RecogViewActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toolbarRightClick( arg0); 
        } 
    } 
    /**
     * Stores the actions object and marks 0x10000 so the next pass rebinds the listeners and the
     * toolbar editor. It then notifies observers of this binding's property 4 and schedules the
     * rebind.
     */
    @Override
    public void setRecogViewActions(com.almefen.app.module.recog.live.RecogViewActions RecogViewActions) {
        this.mRecogViewActions = RecogViewActions;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * 0x20000 sits in every model mask (0x60000 and wider), so a new model re-reads and
     * re-registers every field on the next pass, which replaces the registrations tied to the old
     * model. Observers of property 3 are notified before the rebind is scheduled.
     */
    @Override
    public void setRecogViewModel(com.almefen.app.module.recog.live.RecogViewModel RecogViewModel) {
        this.mRecogViewModel = RecogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
