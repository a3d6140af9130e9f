/*
 * Drives the personal-center screen: initView binds the layout to this fragment as click model and
 * to a VipStatusModel presenter, loads two promotional images and calls refreshUserInfo, which
 * redraws avatar, ID and VIP text from IApplication's current user. EventBus messages of types 3
 * and 5 run that refresh again, and type 6 reports a share result; the registration made in
 * initView is undone in onDestroy. The contact, share and bind-account dialogs are built on first
 * use and reused. Click handlers open settings, about, H5, login or phone-call flows and report a
 * tag, and share results come back through onActivityResult and the shared ShareListener.
 */
package app.ad.dialog.state;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.FragmentActivity;

import app.databinding.ProfileHeaderBinding;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.AppConfig;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.setting.SettingActivity;
import com.lb.recordIdentify.app.staticAct.AboutActivity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.ContactCustomerServiceDialog;
import com.lb.recordIdentify.dialog.share.ShareForMeDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.ThreadMode;

import app.analytics.EventTracker;
import app.base.fragment.BaseFragment;
import app.event.TypedMessage;
import app.core.callback.ObjectChoiceListener;
import app.network.BitmapImageCache;
import app.network.HttpRequestManager;
import app.pay.callback2.AppUtils;
import app.share.ShareListener;
import app.share.ShareManager;
import app.ui.click.PayPageClickListener;
import app.ui.click.VipStatusModel;
import app.util.TimeUtils;
import app.util.UiHandler;
import app.wechat.share.WxShareManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的界面
 */

public class MeFragment extends BaseFragment implements PayPageClickListener, ObjectChoiceListener {
/**
 * Recast from the base-class binding in initView and null until then, so refreshUserInfo must not
 * run before initView.
 */
public ProfileHeaderBinding binding;
    /**
     * BaseFragment inflates this layout, and its binding class must be ProfileHeaderBinding for
     * the cast in initView to succeed.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        // Registered before the first refresh so user-state messages are not missed; EventBus
        // throws if the same subscriber registers twice, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        binding = (ProfileHeaderBinding) super.binding;
        // The fragment handles the layout's click callbacks, while VipStatusModel holds the
        // observable flags and icon that refreshUserInfo sets.
        binding.setProfileModel(this);
        binding.setProfilePresenter(new VipStatusModel());
        refreshUserInfo();
        //闪烁动画

        ScaleAnimation animation = AppUtils.createPulseAnimation();
        // The pulse animation is attached and then started on the same view, so the promo image
        // pulses while Glide loads into it.
        binding.closeImage.setAnimation(animation);
        binding.closeImage.startAnimation(binding.closeImage.getAnimation());
        String url = AppConfig.mThirdPromotionPath;
        // Glide is tied to this fragment's lifecycle; the placeholder shows until the remote image
        // arrives, and override fixes the decode size at 363x75 dp converted to pixels.
        com.bumptech.glide.Glide.with(MeFragment.this).load(url)
                .placeholder(R.drawable.fm_me_top_vip)
                .override(UiHandler.dpToPx(363), UiHandler.dpToPx(75))
                .into(binding.closeImage);

        // Same pattern for the banner, decoded at 360x134 dp.
        String url2 = AppConfig.mThirdBannerPath;
        com.bumptech.glide.Glide.with(MeFragment.this).load(url2)
                .placeholder(R.drawable.fm_me_vip_cp2)
                .override(UiHandler.dpToPx(360), UiHandler.dpToPx(134))
                .into(binding.backgroundImage);

    }

    /**
     * 客户服务电话
     */
    public ContactCustomerServiceDialog contactDialog;

    /**
     * Called from initView, on the bind-account result and on EventBus refresh messages; each call
     * builds a new Volley ImageLoader over the shared bitmap cache.
     */
    public void refreshUserInfo() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // The shared bitmap cache is created the first time any caller finds it missing.
        if (BitmapImageCache.instance==null){
            BitmapImageCache.instance = new BitmapImageCache();
        }
        BitmapImageCache mImageCache = BitmapImageCache.instance;
        com.android.volley.toolbox.ImageLoader mImageLoader = new com.android.volley.toolbox.ImageLoader(HttpRequestManager.getInstance().requestQueue, mImageCache);
        // Guest state: the info block is hidden, the unlogin logo serves as both default and error
        // image, and the null URL leaves the view on that default.
        if (userInfor == null) {
            binding.infoLayout.setVisibility(View.GONE);
            binding.avatarImage.setDefaultImageResId(R.drawable.unlogin_logo);
            binding.avatarImage.setErrorImageResId(R.drawable.unlogin_logo);
            binding.avatarImage.setImageUrl(null, mImageLoader);
            binding.bioText.setText("未登录");
            binding.countText.setText("登录即可免费试用哦~");
            binding.countText.setTextColor(UiHandler.getColor(R.color.color_212121));
        } else {
            // For a logged-in user the launch logo becomes the fallback, so an empty or failing
            // avatar URL still shows an image.
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.avatarImage.setDefaultImageResId(R.drawable.launch_logo);
            binding.avatarImage.setErrorImageResId(R.drawable.launch_logo);

            if (!TextUtils.isEmpty(userInfor.getAvatar()))
                binding.avatarImage.setImageUrl(userInfor.getAvatar(), mImageLoader);
            else {
                binding.avatarImage.setImageUrl(null, mImageLoader);
            }

            binding.bioText.setText("ID:" + userInfor.getUser_no());
            // A non-VIP user with a quota sees used over total, e.g. vip_times_used 2 and
            // vip_times 5 print VIP权限次数：2/5; with no quota the expiry placeholder is shown.
            if (!IApplication.isUserVip()) {
                if (userInfor.getVip_times()>0) {
                    binding.countText.setText(String.format("VIP权限次数：%d/%d",userInfor.getVip_times_used(),userInfor.getVip_times()));
                }else{
                    binding.countText.setText("到期日期：开通后显示");
                }

                binding.editImage.setImageDrawable(UiHandler.getDrawable( R.drawable.fm_me_head_normal));
            } else {
                binding.editImage.setImageDrawable(UiHandler.getDrawable(R.drawable.fm_me_head_vip));
                // vip_level 2 is shown as lifetime VIP; any other level prints vip_end as stored.
                if (userInfor.getVip_level()== 2) {
                    binding.countText.setText("到期日期：终身VIP");
                }else {
                    binding.countText.setText("到期时间:" + userInfor.getVip_end());
                }
            }

            binding.countText.setTextColor(UiHandler.getColor(R.color.color_ff636363));
            // The float follows the device-login flag and the banner shows while a user is
            // present.
            binding.mProfilePresenter.showVipFloat.set(UserNetHelper.getDeviceLogin());
            binding.mProfilePresenter.showVipBanner.set(IApplication.instance.getUserInfor() != null);
            binding.mProfilePresenter.showVipFloat.set(UserNetHelper.getDeviceLogin());
            //按登录方式显示vip图标
            if (UserNetHelper.getLoginType() == 1) {
                // Login types 1, 2 and 3 each select an icon; other types set none, so the
                // presenter keeps whichever icon it already held.
                binding.mProfilePresenter.vipIcon.set(R.drawable.ico_hysj);
            } else if (UserNetHelper.getLoginType() == 2) {
                binding.mProfilePresenter.vipIcon.set(R.drawable.ico_hywx);
            } else if (UserNetHelper.getLoginType() == 3) {
                binding.mProfilePresenter.vipIcon.set(R.drawable.ico_hyyouke);
            }
            //设备登录且是VIP状态时，弹窗提醒绑定账号
            if (UserNetHelper.getDeviceLogin()){
                if (IApplication.instance.getUserInfor() != null && IApplication.isUserVip())
                {
                    // The shown flag is an instance field, so the reminder can appear again after
                    // the fragment is recreated; getActivity() must be non-null because the dialog
                    // is built from it.
                    if (!vipDialogShown&& getActivity() != null) {//只显示一次
                        if (confirmDialog == null) {
                            confirmDialog = new SimpleConfirmDialog(getActivity());
                            confirmDialog.setTitle("温馨提示");
                            confirmDialog.setContentText("尊敬的VIP用户你好\n检测到您的会员未进行账号绑定，完成账号绑定后可以支持多部手机享受VIP特权，否则仅在当前设备拥有会员权限");
                            confirmDialog.setShowCancel(true);
                            confirmDialog.setCancelText("取消");
                            confirmDialog.setConfirmText("去绑定");
                            // Confirming hands control to BindAccountListener with this fragment.
                            confirmDialog.setListener(new BindAccountListener(this));
                        }
                        vipDialogShown = true;
                        confirmDialog.show();
                    }
                }
            }


        }

    }

    /**
     * 客服中心点击
     *
     * @param view
     */
    @Override
    public void onHelpClick(View view) {
        // Outside working hours only a toast appears; inside them the chat is started through
        // MainActivity, so this fragment must be hosted there for the cast to succeed.
        if (TimeUtils.isWorkingHours()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ((MainActivity)activity).initIm();

            }
        } else {
            AppUtils.showCustomToastText("服务时间9点到23点");
        }
        // The click is reported whether or not the chat was opened.
        EventTracker.getInstance().reportMeFragmentClick("meOnlinekefu");

    }

    @Override
    public void onRetryClick(View view) {
        // The dialog is built once and passes the chosen number back through onConfirm.
        if (contactDialog == null) {
            contactDialog = new ContactCustomerServiceDialog(getActivity());
            contactDialog.setListener(this);
        }
        contactDialog.show();
        EventTracker.getInstance().reportMeFragmentClick("mephonekefu");


    }
    /**
     * Receives the phone number as an Object from the contact dialog and casts it to String; an
     * empty value stops here with a message.
     */
    @Override
    public void onConfirm(Object object) {
        String phone = (String) object;
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showMessage("手机号码为空");
            return;
        }
        // ACTION_CALL dials directly, so it is started only when CALL_PHONE is already granted;
        // otherwise the permission is requested and PermissionCallback continues with this
        // fragment.
        if (XXPermissions.isHasPermission(getContext(),Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            //申请相关权限
            FragmentActivity activity = getActivity();
            new XXPermissions(activity).permission(Manifest.permission.CALL_PHONE).request(new PermissionCallback(this));
        }
    }

    /**
     * Request codes 10103, 10104 and 11103 go to the Tencent SDK with the shared ShareListener,
     * which is first given the code it is handling; any other code except 10002 is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String meFragment_onresult_回调请求code = "meFragment onresult回调请求code" + requestCode;
        //分享回调
        if (requestCode == 10103||requestCode == 10104||requestCode == 11103)
        {
            if (payCallback == null) {
                payCallback = new ShareListener();
            }
            payCallback.setShareType(requestCode);
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, payCallback);
        }
        //绑定账号返回
        else if (requestCode == 10002) {

            // 10002 is the code onFloatClick uses for the bind-account login, so returning from it
            // redraws the header with the updated user.
            refreshUserInfo();


        }
    }

    /**
     * Shared by onActivityResult and handlePayChoice; whichever runs first creates it.
     */
    public ShareListener payCallback;
    /**
     * Clearing the listener keeps the dialog from calling back into a destroyed fragment;
     * unregistering pairs with the register in initView.
     */
    @Override
    public void onDestroy() {
        if (contactDialog != null) {
            contactDialog.setListener(null);
        }
        contactDialog = null;

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Limits the bind reminder to one showing per fragment instance.
     */
    public boolean vipDialogShown = false;
    public SimpleConfirmDialog confirmDialog;
    /**
     * Delivered on the main thread because the handler updates views; null messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage typedMessage) {
        if (typedMessage == null)
            return;
        switch (typedMessage.type) {
            case 3:
            case 5: {
                //              更新用户状态
                String userEmptyLog = "收到更新用户状态结束发送的消息后，判断当前用户是否为空" + (IApplication.instance.getUserInfor() == null);
                // With no user a temporary login is started and UserRefreshCallback carries on
                // with this fragment; with a user the header is redrawn directly.
                if (IApplication.instance.getUserInfor() == null) {
                    UserNetHelper.updateTempLogin(new UserRefreshCallback(this));
                }else{
                    refreshUserInfo();
                }
                break;
            }
            case 6: {
                // When "1".endsWith(text) holds, vip time 1 is reported; otherwise 3 is reported
                // and a share success is tracked.
                if ("1".endsWith(typedMessage.text)){
                    UserNetHelper.getInstance().reportVipTime(1);
                }else{
                    UserNetHelper.getInstance().reportVipTime(3);
                    EventTracker.getInstance().reportMeFragmentClick("meShareAppSuccess");
                }

                //分享关闭
                if (shareDialog != null) {
                    // In both cases the share dialog is closed if it was ever created.
                    shareDialog.dismiss();
                }

            }
            break;
        }
    }

    @Override
    public void onMoreClick(View view) {
        // Each of these handlers starts its screen first and then reports its click tag.
        startActivity(new Intent(getActivity(), AboutActivity.class));
        EventTracker.getInstance().reportMeFragmentClick("meabout");
    }

    @Override
    public void onNextClick(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
        EventTracker.getInstance().reportMeFragmentClick("mesetting");

    }

    @Override
    public void onCancel(Object object) {
    }

    @Override
    public void onOpenClick(View view) {
        //帮助
        H5Activity.open(getActivity(), 1);
        EventTracker.getInstance().reportMeFragmentClick("mehelp");

    }



    @Override
    public void onUpClick(View view) {
        //问题反馈
        H5Activity.open(getActivity(), 2);
        EventTracker.getInstance().reportMeFragmentClick("meproblem");
    }

    public ShareForMeDialog shareDialog;

    @Override
    public void onInfoClick(View view) {
        //分享app
        if (shareDialog == null) {
            shareDialog = new ShareForMeDialog(getActivity());
            shareDialog.setListener(new ShareForMeListener(MeFragment.this));
        }
        shareDialog.setSwitchChecked(IApplication.isUserVip());
        shareDialog.show();
        EventTracker.getInstance().reportMeFragmentClick("meShareApp");
    }

    /**
     * Acts on the share dialog's choice: the dialog is dismissed first, then 3 shares with an
     * image URL, 4 with an image list and needs a MainActivity host, and 1 or 2 call shareWebpage
     * with that number; any other value only dismisses.
     */
    public static void handlePayChoice(MeFragment meFragment,int choice) {
        if(meFragment.shareDialog!=null)
            meFragment.shareDialog.dismiss();
            switch (choice){
                case 3:
                case 4:
                {
                    // Creates the ShareListener that onActivityResult also uses when the share
                    // result returns.
                    if (meFragment.payCallback == null) {
                        meFragment.payCallback = new ShareListener();
                    }
                    if (choice == 3)
                        ShareManager.getInstance().shareWithImageUrl(meFragment.getActivity(), meFragment.payCallback);
                    else
                        ShareManager.getInstance().shareWithImageList((MainActivity) meFragment.getActivity(), meFragment.payCallback);
                    break;
                }
                case 1:
                {
                    WxShareManager.getInstance().shareWebpage(1);
                    break;
                }
                case 2:
                {
                    WxShareManager.getInstance().shareWebpage(2);
                    break;
                }
            }

    }

    @Override
    public void onJumpClick(View view) {
        H5Activity.open(getActivity(), 5);
        EventTracker.getInstance().reportMeFragmentClick("mecancel");

    }


    @Override
    public void onCloseBanner(View view) {
        //已登录打开H5页面，否则去登录
        if (IApplication.instance.getUserInfor() != null)
            H5Activity.open(getActivity(), 6);
        else
            LoginActivity.start(getActivity(), "me");

    }

    @Override
    public void onBuyClick(View view) {
        //复制用户ID
        UserInfor usetInfor = IApplication.instance.getUserInfor();
        // Nothing is copied without a user; the copied text is user_no, the same value shown after
        // ID: in the header.
        if (usetInfor == null) return;

        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = ClipData.newPlainText("Label", usetInfor.getUser_no());

        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);

        }
        AppUtils.showMessage("复制成功");
    }

    @Override
    public void onFloatClick(View view) {
        //绑定账号
        if (IApplication.instance.getUserInfor() != null) {
            // Uses the base-class activity field; request code 10002 sends the result back to
            // onActivityResult, which redraws the header.
            LoginActivity.startWithDeviceUid(activity, "account_bind", IApplication.instance.getUserInfor().getId(),10002);
        }
    }

    @Override
    public void toOpenVip(View view) {
        // Guests are sent to login tagged mainOrMe; logged-in users open the H5 page with this
        // class's simple name as the source and 个人中心1 as the label, and only that path is tracked.
        if(IApplication.instance.getUserInfor() == null){
            LoginActivity.start(getActivity(),"mainOrMe");
        }else {
            H5Activity.openFromPoint(context, 0, MeFragment.class.getSimpleName(), "个人中心1");
            EventTracker.getInstance().reportMeFragmentClick("syt");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a fresh user record on every resume; the header itself changes only when
        // refreshUserInfo runs.
        UserNetHelper.getInstance().updateUserInfor();
    }
}
