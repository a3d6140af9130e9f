/*
 * Binds a profile page. It maps 25 view slots, wires fourteen clickable views to click listeners
 * that forward to a PayPageClickListener, and drives several visibilities and an icon image from
 * three observables held by a VipStatusModel. Setting the model or the presenter ORs a bit into
 * mDirtyFlags. Changes in the observables reach onFieldChange only after executeBindings has
 * registered them with updateRegistration. executeBindings takes and clears the bits, rebuilds
 * listeners only under mask 0x28, and recomputes each visibility or the icon only under its own
 * mask, so one observable change touches only its own views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PayPageClickListener;
import app.ui.click.VipStatusModel;

import com.lb.recordIdentify.ui.CircleImageView;
import com.lb.recordIdentify.web.R;

public class UserInfoBinding extends ProfileHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill slots 19 to 24. There is no include, and the remaining slots 0 to
        // 18 hold the root and the other views the constructor reads.
        sViewsWithIds.put(R.id.ll_user_infor, 19);
        sViewsWithIds.put(R.id.iv_user_header, 20);
        sViewsWithIds.put(R.id.iv_vip_frame, 21);
        sViewsWithIds.put(R.id.tv_user_name_or_id, 22);
        sViewsWithIds.put(R.id.tv_vip_end_time, 23);
        sViewsWithIds.put(R.id.iv_banner, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.LinearLayout llHeader;
    @NonNull
    public final android.view.View vipLine;
    @NonNull
    public final android.widget.LinearLayout llVipInfo;
    @NonNull
    public final android.view.View vipDivider;
    @NonNull
    public final android.widget.LinearLayout llEndTime;
    @NonNull
    public final android.widget.LinearLayout llNameOrId;
    @NonNull
    public final android.widget.LinearLayout llLogout;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final android.widget.LinearLayout llSetting;
    @NonNull
    public final android.widget.RelativeLayout rlBanner;
    @NonNull
    public final android.widget.ImageView ivVipIcon;
    @NonNull
    public final android.widget.TextView tvVipFloat;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    // variables
    public BackClickListener mBackListener;
    public ShareClickListener mShareListener;
    public OpenVipClickListener mOpenVipListener;
    public SettingClickListener mSettingListener;
    public CopyClickListener mCopyListener;
    public EditClickListener mEditListener;
    public LogoutClickListener mLogoutListener;
    public NameClickListener mNameListener;
    public AvatarClickListener mAvatarListener;
    public VipClickListener mVipListener;
    public HeaderClickListener mHeaderListener;
    public BannerClickListener mBannerListener;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: 0 to 18 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observables: 0 is showVipFloat, 1 is
        // showVipBanner and 2 is vipIcon, the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[24]
                , (ImageView) bindings[6]
                , (CircleImageView) bindings[20]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[19]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                );
        // closeImage, infoLayout, statsLayout, actionLayout and nameText are inherited fields
        // filled by the super constructor; their tags are cleared here the same way as the local
        // views' tags.
        this.closeImage.setTag(null);
        this.infoLayout.setTag(null);
        this.statsLayout.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llHeader = (android.widget.LinearLayout) bindings[1];
        this.llHeader.setTag(null);
        this.vipLine = (android.view.View) bindings[10];
        this.vipLine.setTag(null);
        this.llVipInfo = (android.widget.LinearLayout) bindings[11];
        this.llVipInfo.setTag(null);
        this.vipDivider = (android.view.View) bindings[12];
        this.vipDivider.setTag(null);
        this.llEndTime = (android.widget.LinearLayout) bindings[13];
        this.llEndTime.setTag(null);
        this.llNameOrId = (android.widget.LinearLayout) bindings[14];
        this.llNameOrId.setTag(null);
        this.llLogout = (android.widget.LinearLayout) bindings[15];
        this.llLogout.setTag(null);
        this.llShare = (android.widget.LinearLayout) bindings[16];
        this.llShare.setTag(null);
        this.llSetting = (android.widget.LinearLayout) bindings[17];
        this.llSetting.setTag(null);
        this.rlBanner = (android.widget.RelativeLayout) bindings[2];
        this.rlBanner.setTag(null);
        this.ivVipIcon = (android.widget.ImageView) bindings[4];
        this.ivVipIcon.setTag(null);
        this.tvVipFloat = (android.widget.TextView) bindings[5];
        this.tvVipFloat.setTag(null);
        this.llEdit = (android.widget.LinearLayout) bindings[9];
        this.llEdit.setTag(null);
        this.actionLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x20, so the first pass builds every listener and computes every
        // visibility and the icon.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own bits decide whether work is
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask used by executeBindings (0x28, 0x37, 0x31, 0x32 and 0x34), so
            // the next pass redoes listeners, both visibilities and the icon.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setProfileModel(@Nullable PayPageClickListener profileModel) {
        mProfileModel = profileModel;
        synchronized(this) {
            // Bit 0x8 marks the click target; among the masks, only 0x28 contains it, so a new
            // model rebuilds listeners without touching visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setProfilePresenter(@Nullable VipStatusModel profilePresenter) {
        mProfilePresenter = profilePresenter;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new presenter makes the next pass
            // read and register all three observables again, dropping any registration on the old
            // presenter's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 is the float
        // flag, 1 the banner flag and 2 the icon. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeShowVipFloat((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShowVipBanner((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVipIcon((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) of the float flag sets 0x1. That bit is only in masks 0x37
     * and 0x31, so the next pass refreshes just the float-related views.
     */
    public final boolean onChangeShowVipFloat(ObservableBoolean showVipFloat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is only in masks 0x37 and 0x32, so the next pass refreshes just the banner-related
     * views.
     */
    public final boolean onChangeShowVipBanner(ObservableBoolean showVipBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is only in masks 0x37 and 0x34, so the next pass reloads just the icon.
     */
    public final boolean onChangeVipIcon(ObservableInt vipIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so an observable change or setter
            // call during this pass marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PayPageClickListener profileModel = mProfileModel;
        VipStatusModel profilePresenter = mProfilePresenter;
        BackClickListener backListener;
        ShareClickListener shareListener;
        OpenVipClickListener openVipListener;
        CopyClickListener copyListener;
        EditClickListener editListener;
        SettingClickListener settingListener;
        LogoutClickListener logoutListener;
        BannerClickListener bannerListener;
        AvatarClickListener avatarListener;
        VipClickListener vipListener;
        NameClickListener nameListener;
        HeaderClickListener headerListener;
        // Each of the twelve listeners is created once, cached in its field and retargeted to the
        // current profileModel on each pass where the model or the all bit is dirty. When
        // profileModel is null, every listener stays null and null is passed to each view in the
        // 0x28 apply block.
        if ((dirtyFlags & 0x28L) != 0L && profileModel != null) {
            backListener = mBackListener;
            if (backListener == null) {
                backListener = new BackClickListener();
                mBackListener = backListener;
            }
            backListener.value = profileModel;
            shareListener = mShareListener;
            if (shareListener == null) {
                shareListener = new ShareClickListener();
                mShareListener = shareListener;
            }
            shareListener.value = profileModel;
            openVipListener = mOpenVipListener;
            if (openVipListener == null) {
                openVipListener = new OpenVipClickListener();
                mOpenVipListener = openVipListener;
            }
            openVipListener.value = profileModel;
            copyListener = mCopyListener;
            if (copyListener == null) {
                copyListener = new CopyClickListener();
                mCopyListener = copyListener;
            }
            copyListener.value = profileModel;
            editListener = mEditListener;
            if (editListener == null) {
                editListener = new EditClickListener();
                mEditListener = editListener;
            }
            editListener.value = profileModel;
            settingListener = mSettingListener;
            if (settingListener == null) {
                settingListener = new SettingClickListener();
                mSettingListener = settingListener;
            }
            settingListener.value = profileModel;
            logoutListener = mLogoutListener;
            if (logoutListener == null) {
                logoutListener = new LogoutClickListener();
                mLogoutListener = logoutListener;
            }
            logoutListener.value = profileModel;
            bannerListener = mBannerListener;
            if (bannerListener == null) {
                bannerListener = new BannerClickListener();
                mBannerListener = bannerListener;
            }
            bannerListener.value = profileModel;
            avatarListener = mAvatarListener;
            if (avatarListener == null) {
                avatarListener = new AvatarClickListener();
                mAvatarListener = avatarListener;
            }
            avatarListener.value = profileModel;
            vipListener = mVipListener;
            if (vipListener == null) {
                vipListener = new VipClickListener();
                mVipListener = vipListener;
            }
            vipListener.value = profileModel;
            nameListener = mNameListener;
            if (nameListener == null) {
                nameListener = new NameClickListener();
                mNameListener = nameListener;
            }
            nameListener.value = profileModel;
            headerListener = mHeaderListener;
            if (headerListener == null) {
                headerListener = new HeaderClickListener();
                mHeaderListener = headerListener;
            }
            headerListener.value = profileModel;
        } else {
            vipListener = null;
            headerListener = null;
            nameListener = null;
            bannerListener = null;
            avatarListener = null;
            backListener = null;
            shareListener = null;
            logoutListener = null;
            openVipListener = null;
            copyListener = null;
            editListener = null;
            settingListener = null;
        }
        int vipBannerVisibility;
        int vipFloatVisibility;
        int vipIcon;
        // 0x37 is the union of everything the three computations read: the observables' own bits,
        // the presenter bit and the all bit. Example: only showVipBanner changed, so the flags are
        // 0x2. Then 0x37 & 0x2 is nonzero, 0x31 & 0x2 = 0 so the float step is skipped, 0x32 & 0x2
        // = 0x2 so banner visibility is computed, and 0x34 & 0x2 = 0 so the icon is skipped.
        if ((dirtyFlags & 0x37L) != 0L) {
            long showVipFloatDirty = dirtyFlags & 0x31L;
            if (showVipFloatDirty != 0L) {
                ObservableBoolean showVipFloat;
                if (profilePresenter != null) {
                    showVipFloat = profilePresenter.showVipFloat;
                } else {
                    showVipFloat = null;
                }
                // Registers the current float observable under local field 0, or clears that
                // registration when the presenter is null, so later changes come back through
                // onFieldChange. This happens on each pass where the step runs, so a replaced
                // presenter's old observable stops being watched.
                updateRegistration(0, showVipFloat);
                boolean showVipFloatValue;
                if (showVipFloat != null) {
                    showVipFloatValue = showVipFloat.get();
                } else {
                    // A missing presenter or a missing observable counts as false, which makes the
                    // float-related views GONE.
                    showVipFloatValue = false;
                }
                if (showVipFloatDirty != 0L) {
                    dirtyFlags |= showVipFloatValue ? 0x80L : 0x40L;
                }
                if (!showVipFloatValue) {
                    vipFloatVisibility = View.GONE;
                } else {
                    vipFloatVisibility = View.VISIBLE;
                }
            } else {
                // This placeholder is never applied, because the float apply step is guarded by
                // the same 0x31 mask that would have computed the real value.
                vipFloatVisibility = 0;
            }
            long showVipBannerDirty = dirtyFlags & 0x32L;
            if (showVipBannerDirty != 0L) {
                ObservableBoolean showVipBanner;
                if (profilePresenter != null) {
                    showVipBanner = profilePresenter.showVipBanner;
                } else {
                    showVipBanner = null;
                }
                // Same registration rule as for the float flag, here under local field 1, so
                // banner changes arrive as onChangeShowVipBanner.
                updateRegistration(1, showVipBanner);
                boolean showVipBannerValue;
                if (showVipBanner != null) {
                    showVipBannerValue = showVipBanner.get();
                } else {
                    showVipBannerValue = false;
                }
                if (showVipBannerDirty != 0L) {
                    dirtyFlags |= showVipBannerValue ? 0x200L : 0x100L;
                }
                // Visible only when the flag is true; a missing presenter or flag gives GONE.
                vipBannerVisibility = showVipBannerValue ? View.VISIBLE : View.GONE;
            } else {
                vipBannerVisibility = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableInt vipIconField;
                if (profilePresenter != null) {
                    vipIconField = profilePresenter.vipIcon;
                } else {
                    vipIconField = null;
                }
                // Registers the icon observable under local field 2 before it is read, so later
                // icon changes set bit 0x4.
                updateRegistration(2, vipIconField);
                if (vipIconField != null) {
                    vipIcon = vipIconField.get();
                } else {
                    // Without a presenter or observable, the resource id is 0, and that 0 is what
                    // setImageResource receives.
                    vipIcon = 0;
                }
            } else {
                vipIcon = 0;
            }
        } else {
            // Nothing the computations read is dirty, so each guarded apply step below is skipped
            // and these zeros go unused.
            vipIcon = 0;
            vipFloatVisibility = 0;
            vipBannerVisibility = 0;
        }

        // Runs only when the model or the all bit is dirty, so changes that affect only visibility
        // leave the attached listeners as they are.
        if ((dirtyFlags & 0x28L) != 0L) {
            BindingAdapters.setOnClick(this.closeImage, openVipListener);
            BindingAdapters.setOnClick(this.infoLayout, copyListener);
            BindingAdapters.setOnClick(this.statsLayout, bannerListener);
            BindingAdapters.setOnClick(this.llHeader, settingListener);
            BindingAdapters.setOnClick(this.llVipInfo, logoutListener);
            BindingAdapters.setOnClick(this.llEndTime, backListener);
            BindingAdapters.setOnClick(this.llNameOrId, avatarListener);
            BindingAdapters.setOnClick(this.llLogout, headerListener);
            BindingAdapters.setOnClick(this.llShare, shareListener);
            BindingAdapters.setOnClick(this.llSetting, vipListener);
            BindingAdapters.setOnClick(this.tvVipFloat, backListener);
            BindingAdapters.setOnClick(this.llEdit, nameListener);
            BindingAdapters.setOnClick(this.actionLayout, openVipListener);
            BindingAdapters.setOnClick(this.nameText, editListener);
        }
        // Guarded by the same mask that computed vipBannerVisibility, so the value applied to
        // these four views is always one computed in this pass.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.statsLayout.setVisibility(vipBannerVisibility);
            this.vipLine.setVisibility(vipBannerVisibility);
            this.rlBanner.setVisibility(vipBannerVisibility);
            this.llEdit.setVisibility(vipBannerVisibility);
        }
        // Uses mask 0x31, the same mask as the float computation, so vipFloatVisibility here is
        // always freshly computed.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.vipDivider.setVisibility(vipFloatVisibility);
            this.llEndTime.setVisibility(vipFloatVisibility);
            this.tvVipFloat.setVisibility(vipFloatVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // vipIcon is used as a drawable resource id, read from the presenter's observable in
            // this pass.
            this.ivVipIcon.setImageResource(vipIcon);
        }
    }

    // Listener Stub Implementations
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onNextClick(view);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onFloatClick(view);
        }
    }
    public static class EditClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onCloseBanner(view);
        }
    }
    public static class OpenVipClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.toOpenVip(view);
        }
    }
    public static class CopyClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onBuyClick(view);
        }
    }
    public static class AvatarClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onOpenClick(view);
        }
    }
    public static class SettingClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onJumpClick(view);
        }
    }
    public static class NameClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onInfoClick(view);
        }
    }
    public static class LogoutClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onRetryClick(view);
        }
    }
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onHelpClick(view);
        }
    }
    public static class VipClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onMoreClick(view);
        }
    }
    public static class BannerClickListener implements android.view.View.OnClickListener{
        public PayPageClickListener value;
        @Override
        public void onClick(android.view.View view) {
            value.onUpClick(view);
        }
    }
    // dirty flag bits: 0x1 showVipFloat, 0x2 showVipBanner, 0x4 vipIcon, 0x8 profileModel, 0x10 profilePresenter, 0x20 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
