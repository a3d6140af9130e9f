/*
 * Binds a MainViewModel to the pay dialog. showTitle chooses which of llPrice1 and llPrice2 gets
 * the selected background, and showSubtitle chooses which of ivCheckWx and ivCheckZfb shows the
 * checked icon. progress and total fill tvPrice1 and tvPrice2, and titleText fills tvTitle. Each
 * observable is watched in its own listener slot through updateRegistration, and its change
 * handler sets one dirty bit. setViewModel sets bit 32 and invalidateAll sets bit 64.
 * executeBindings recomputes only the groups whose masks those bits touch, then runs the nested
 * bottomBinding, which invalidateAll and hasPendingBindings also pass through.
 */
package app.databinding;

import app.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.main.MainViewModel;
import com.lb.recordIdentify.web.R;

public class PayDialogBinding extends PayDialogBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 1, 2, 4, 8 and 16 are set by the handlers for showTitle, titleText, showSubtitle,
     * progress and total. Bit 32 comes from setViewModel and bit 64 from invalidateAll. The value
     * starts at -1 in the constructor and becomes 64 through invalidateAll.
     */
    public long dirtyFlags;

    public final CoordinatorLayout rootLayout;
    /**
     * Nested binding for the included activity_buy_privilege layout in slot 9. It is registered as
     * contained and runs at the end of every executeBindings.
     */
    public final ItemBaseBinding bottomBinding;

    public final ImageView ivCheckWx;
    public final ImageView ivCheckZfb;
    public final LinearLayout llExtra;
    public final TextView tvPrice1;
    public final TextView tvPrice2;

    public PayDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 21 slots. Slot 0 is the root and slot 9 is the included binding. Slots
        // 1 to 8 are found by tag and slots 10 to 20 by the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
    }

    private PayDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local slots match the five observables that onFieldChange handles as ids 0 to 4.
        super(bindingComponent, root, 5, (ImageView) bindings[17] // imCouponTip
                , (ImageView) bindings[12] // ivDismiss
                , (LinearLayout) bindings[13] // llBottom
                , (LinearLayout) bindings[20] // llConfirmPay
                , (LinearLayout) bindings[15] // llCoupon
                , (LinearLayout) bindings[19] // llPayTypeWx
                , (LinearLayout) bindings[18] // llPayTypeZfb
                , (LinearLayout) bindings[1] // llPrice1
                , (LinearLayout) bindings[3] // llPrice2
                , (TextView) bindings[14] // rb1
                , (TextView) bindings[16] // tvCouponTip
                , (TextView) bindings[7] // tvTitle
                , (View) bindings[11] // stateBar
                , (ViewPager) bindings[10] // viewpager
                        );

        this.dirtyFlags = -1L;
        // Views found through their binding tags have those tags cleared once they are held in
        // fields.
        this.llPrice1.setTag(null);
        this.llPrice2.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrice1 = (TextView) bindings[2];
        this.tvPrice1.setTag(null);
        this.tvPrice2 = (TextView) bindings[4];
        this.tvPrice2.setTag(null);
        this.ivCheckWx = (ImageView) bindings[5];
        this.ivCheckWx.setTag(null);
        this.ivCheckZfb = (ImageView) bindings[6];
        this.ivCheckZfb.setTag(null);
        this.llExtra = (LinearLayout) bindings[8];
        this.llExtra.setTag(null);
        this.bottomBinding = (ItemBaseBinding) bindings[9];
        ViewDataBinding dataBinding = this.bottomBinding;
        // If slot 9 holds a binding, its rebind requests go through this one from now on.
        if(dataBinding != null) {
            setContainedBinding(dataBinding);
        }

        this.tvTitle.setTag(null);
        // Lets a lookup from the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 64. That bit lies in every group mask, so the first pass computes
        // everything.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass marks the next one.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read once, so every group in this pass uses the same view model.
        MainViewModel viewModel = this.viewModel;
        Drawable viewModelFlagBllPrice2androidDrawableShapeBuyPriceStroageSelectedllPrice2androidDrawableShapeBuyPriceStroage = null;

        Drawable viewModelFlagAllPrice1androidDrawableShapeBuyPriceStroagellPrice1androidDrawableShapeBuyPriceStroageSelected;
        String viewModelTitle;
        String viewModelPriceBtvPrice2TextViewbindingAdaptersetText;
        String viewModelPriceAgetJavaLangObjectStringString;
        Drawable viewModelFlagBivCheckZfbandroidDrawableIconBuyCheckedivCheckZfbandroidDrawableIconBuyUnchecked = null;
        Drawable viewModelFlagBivCheckWxandroidDrawableIconBuyUncheckedivCheckWxandroidDrawableIconBuyChecked;
        // 127 is 1|2|4|8|16|32|64, the union of every group mask. If none of these bits is set,
        // every result stays null and no view below is touched.
        if ((127L & dirtyFlag) != 0L) {
            // 97 is 1|32|64. For example, toggling showTitle sets only bit 1, so only this group
            // and the background update at the matching mask run, and titles and prices are left
            // alone.
            if ((97L & dirtyFlag) != 0L) {
                ObservableBoolean viewModelFlagA = viewModel != null ? viewModel.showTitle : null;
                // Moves the slot 0 listener to the current showTitle. A null view model passes
                // null, which drops any earlier registration.
                this.updateRegistration(0, viewModelFlagA);
                // A missing observable reads as false, which gives the second drawable of each
                // pair.
                boolean viewModelFlagAgetJavaLangObjectget = viewModelFlagA != null ? viewModelFlagA.get() : false;
                if ((97L & dirtyFlag) != 0L) {
                    if (viewModelFlagAgetJavaLangObjectget) {
                        dirtyFlag |= 256L;
                        dirtyFlag |= 16384L;
                    } else {
                        dirtyFlag |= 128L;
                        dirtyFlag |= 8192L;
                    }
                }

                // When showTitle is true, llPrice1 gets the plain shape and llPrice2 the selected
                // one. When it is false the two swap, so exactly one price block looks selected.
                viewModelFlagAllPrice1androidDrawableShapeBuyPriceStroagellPrice1androidDrawableShapeBuyPriceStroageSelected = viewModelFlagAgetJavaLangObjectget ? ViewDataBinding.getDrawableFromResource(this.llPrice1, R.drawable.shape_buy_price_stroage) : ViewDataBinding.getDrawableFromResource(this.llPrice1, R.drawable.shape_buy_price_stroage_selected);
                viewModelFlagBllPrice2androidDrawableShapeBuyPriceStroageSelectedllPrice2androidDrawableShapeBuyPriceStroage = viewModelFlagAgetJavaLangObjectget ? ViewDataBinding.getDrawableFromResource(this.llPrice2, R.drawable.shape_buy_price_stroage_selected) : ViewDataBinding.getDrawableFromResource(this.llPrice2, R.drawable.shape_buy_price_stroage);
            } else {
                // Only llPrice1's drawable needs a reset here, since llPrice2's starts as null.
                // Neither is applied unless mask 97 holds.
                viewModelFlagAllPrice1androidDrawableShapeBuyPriceStroagellPrice1androidDrawableShapeBuyPriceStroageSelected = null;
            }

            // 98 is 2|32|64, so a titleText change, a new view model or a full invalidate re-reads
            // the title.
            if ((98L & dirtyFlag) != 0L) {
                ObservableField<String> viewModelTitleText = viewModel != null ? viewModel.titleText : null;
                this.updateRegistration(1, viewModelTitleText);
                // A null view model or field gives null text for tvTitle.
                viewModelTitle = viewModelTitleText != null ? viewModelTitleText.get() : null;
            } else {
                viewModelTitle = null;
            }

            // 100 is 4|32|64, which covers the showSubtitle flag that drives the two check icons.
            if ((100L & dirtyFlag) != 0L) {
                ObservableBoolean viewModelFlagB = viewModel != null ? viewModel.showSubtitle : null;
                // Slot 2 now follows the current showSubtitle, and any earlier observable is
                // unregistered.
                this.updateRegistration(2, viewModelFlagB);
                boolean viewModelFlagBgetJavaLangObjectget = viewModelFlagB != null ? viewModelFlagB.get() : false;
                if ((100L & dirtyFlag) != 0L) {
                    if (viewModelFlagBgetJavaLangObjectget) {
                        dirtyFlag |= 1024L;
                        dirtyFlag |= 4096L;
                    } else {
                        dirtyFlag |= 512L;
                        dirtyFlag |= 2048L;
                    }
                }

                // When showSubtitle is true, ivCheckZfb shows checked and ivCheckWx unchecked.
                // When it is false the two swap, so one of the pair always shows checked.
                viewModelFlagBivCheckZfbandroidDrawableIconBuyCheckedivCheckZfbandroidDrawableIconBuyUnchecked = viewModelFlagBgetJavaLangObjectget ? ViewDataBinding.getDrawableFromResource(this.ivCheckZfb, R.drawable.icon_buy_checked) : ViewDataBinding.getDrawableFromResource(this.ivCheckZfb, R.drawable.icon_buy_unchecked);
                viewModelFlagBivCheckWxandroidDrawableIconBuyUncheckedivCheckWxandroidDrawableIconBuyChecked = viewModelFlagBgetJavaLangObjectget ? ViewDataBinding.getDrawableFromResource(this.ivCheckWx, R.drawable.icon_buy_unchecked) : ViewDataBinding.getDrawableFromResource(this.ivCheckWx, R.drawable.icon_buy_checked);
            } else {
                viewModelFlagBivCheckWxandroidDrawableIconBuyUncheckedivCheckWxandroidDrawableIconBuyChecked = null;
            }

            if ((104L & dirtyFlag) != 0L) {
                // 104 is 8|32|64. The progress value feeds tvPrice1.
                ObservableField<Integer> viewModelPriceA = viewModel != null ? viewModel.progress : null;
                this.updateRegistration(3, viewModelPriceA);
                Integer viewModelPriceAgetJavaLangObjectString = viewModelPriceA != null ? viewModelPriceA.get() : null;
                // safeUnbox turns null into 0, so a missing view model or value shows "0" rather
                // than "null".
                viewModelPriceAgetJavaLangObjectStringString = String.valueOf(ViewDataBinding.safeUnbox(viewModelPriceAgetJavaLangObjectString));
            } else {
                viewModelPriceAgetJavaLangObjectStringString = null;
            }

            if ((112L & dirtyFlag) != 0L) {
                // 112 is 16|32|64. The total value feeds tvPrice2.
                ObservableField<Integer> viewModelPriceB = viewModel != null ? viewModel.total : null;
                this.updateRegistration(4, viewModelPriceB);
                Integer viewModelPriceBgetJavaLangObjectString = viewModelPriceB != null ? viewModelPriceB.get() : null;
                viewModelPriceBtvPrice2TextViewbindingAdaptersetText = String.valueOf(ViewDataBinding.safeUnbox(viewModelPriceBgetJavaLangObjectString));
            } else {
                viewModelPriceBtvPrice2TextViewbindingAdaptersetText = null;
            }
        } else {
            // Nothing relevant is dirty, so every result is null. The view updates below are
            // guarded by the same masks and do not run.
            viewModelPriceBtvPrice2TextViewbindingAdaptersetText = null;
            viewModelPriceAgetJavaLangObjectStringString = null;
            viewModelTitle = null;
            viewModelFlagAllPrice1androidDrawableShapeBuyPriceStroagellPrice1androidDrawableShapeBuyPriceStroageSelected = null;
            viewModelFlagBivCheckZfbandroidDrawableIconBuyCheckedivCheckZfbandroidDrawableIconBuyUnchecked = null;
            viewModelFlagBivCheckWxandroidDrawableIconBuyUncheckedivCheckWxandroidDrawableIconBuyChecked = null;
        }

        // This uses the same mask as the showTitle group, so the backgrounds set here are always
        // the ones computed in this pass.
        if ((97L & dirtyFlag) != 0L) {
            int version = Build.VERSION.SDK_INT;
            this.llPrice1.setBackground(viewModelFlagAllPrice1androidDrawableShapeBuyPriceStroagellPrice1androidDrawableShapeBuyPriceStroageSelected);
            version = Build.VERSION.SDK_INT;
            this.llPrice2.setBackground(viewModelFlagBllPrice2androidDrawableShapeBuyPriceStroageSelectedllPrice2androidDrawableShapeBuyPriceStroage);
        }

        if ((104L & dirtyFlag) != 0L) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            TextViewBindingAdapter.setText(this.tvPrice1, viewModelPriceAgetJavaLangObjectStringString);
        }

        if ((112L & dirtyFlag) != 0L) {
            TextViewBindingAdapter.setText(this.tvPrice2, viewModelPriceBtvPrice2TextViewbindingAdaptersetText);
        }

        if ((100L & dirtyFlag) != 0L) {
            this.ivCheckWx.setImageDrawable(viewModelFlagBivCheckWxandroidDrawableIconBuyUncheckedivCheckWxandroidDrawableIconBuyChecked);
            this.ivCheckZfb.setImageDrawable(viewModelFlagBivCheckZfbandroidDrawableIconBuyCheckedivCheckZfbandroidDrawableIconBuyUnchecked);
        }

        if ((98L & dirtyFlag) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }

        // The nested binding runs after this binding's own views, on every pass.
        ViewDataBinding.executeBindingsOn(this.bottomBinding);
    }

    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 32 lies in every group mask. A new view model therefore re-reads all five
            // observables and moves all five listener slots to it.
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // This binding's flags may be clear while the included layout still has work queued.
        return this.bottomBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed. Bit 64 lies in every group mask, so it
            // covers any partial bits already set.
            this.dirtyFlags = 64L;
        }

        // The nested binding is invalidated as well, so both are redrawn in full.
        this.bottomBinding.invalidateAll();
        this.requestRebind();
    }

    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Other ids return false, so no rebind is
        // requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeViewModelFlagB(ObservableBoolean ViewModelFlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 4 lies only in mask 100, so this reruns just the check icons.
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeViewModelFlagA(ObservableBoolean ViewModelFlagA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 lies only in mask 97, so this reruns just the two price backgrounds.
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeViewModelPriceB(ObservableField<Integer> ViewModelPriceB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 16 lies only in mask 112, so this reruns just tvPrice2.
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeViewModelPriceA(ObservableField<Integer> ViewModelPriceA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 8 lies only in mask 104, so this reruns just tvPrice1.
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is showTitle, 1 titleText, 2
        // showSubtitle, 3 progress and 4 total. A new observable needs both a slot here and a
        // matching registration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlagA((ObservableBoolean)object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>)object, fieldId);
            case 2:
                return onChangeViewModelFlagB((ObservableBoolean)object, fieldId);
            case 3:
                return onChangeViewModelPriceA((ObservableField<Integer>)object, fieldId);
            case 4:
                return onChangeViewModelPriceB((ObservableField<Integer>)object, fieldId);
            default:
                return false;
        }
    }

    static {
        // Has the same 21 slots that mapBindings uses. The include goes into slot 9, inside the
        // layout held in slot 8 (llExtra).
        includes = new ViewDataBinding.IncludedLayouts(21);
        // fills the include slot and yields the view id table
        sViewsWithIds = BindingAdapters.setIncludes(includes, 8, new String[]{"activity_buy_privilege"}, new int[]{9}, new int[]{R.layout.activity_buy_privilege});
        // These ids fill slots 10 to 20, which the private constructor casts to typed views. The
        // numbers must stay in step with those casts.
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.view_state_bar, 11);
        sViewsWithIds.put(R.id.iv_dismiss, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        sViewsWithIds.put(R.id.rb1, 14);
        sViewsWithIds.put(R.id.ll_coupon, 15);
        sViewsWithIds.put(R.id.tv_coupon_tip, 16);
        sViewsWithIds.put(R.id.im_coupon_tip, 17);
        sViewsWithIds.put(R.id.ll_pay_type_zfb, 18);
        sViewsWithIds.put(R.id.ll_pay_type_wx, 19);
        sViewsWithIds.put(R.id.ll_confirm_pay, 20);
    }
}
