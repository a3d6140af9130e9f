/*
 * Home screen fragment that shows an auto-scrolling three-image banner, a list of recent audio
 * files, a VIP float box and buttons that launch the app's tools. initView wires everything up. It
 * registers for EventBus messages, starts the banner timer, loads the file list on an IO thread,
 * checks the login state and may load an ad. The BannerHandler drives the banner through numbered
 * messages, and the pager's scroll-state listener feeds it the page the user stops on. onDestroy
 * must undo the handler messages, the EventBus registration and the ad in that same lifecycle. The
 * host activity is cast to MainActivity for its loading dialog, so it must be one.
 */
package app.ad.dialog.state;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import app.base.fragment.BaseFragment;
import app.ui.click.BannerParser;
import app.ui.click.ToolsClickListener;
import app.databinding.SubscriptBinding;
import app.analytics.EventTracker;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;
import app.util.UiHandler;
import app.event.TypedMessage;
import main.filelibrary.FileSimpleAdapter;
import main.filelibrary.ImagePagerAdapter;
import app.launch.AppDownloadListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.reflect.TypeToken;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.AppConfig;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.ad.TTAdManagerHolder;
import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.format.FormatConversionActivity;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioKindFileActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;
import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.CouponDialog;
import com.lb.recordIdentify.web.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements ToolsClickListener, BannerParser.BannerListener {
    /**
     * Set in initView by casting the base class binding; any view access before initView runs
     * would fail.
     */
    public SubscriptBinding binding;
    public ImagePagerAdapter bannerAdapter;
    /**
     * Created in initView and set to null in onDestroy; the page-change listener and BannerHandler
     * both reach it through this field.
     */
    public BannerHandler handler;
    /**
     * Static, so one setting applies to every instance; initView loads a banner ad only when this
     * is true.
     */
    public static boolean needsAdLoad;
    /**
     * Picks the H5 entry label in toOpenVip, which clears it after the first use.
     */
    public boolean isFirstVipEntry;
    public static String bannerAdCodeId = "YOUR_BANNER_AD_CODE_ID";

    /**
     * Message codes: 1 moves the banner one page on and schedules the next move in 3 s, 3
     * schedules a move, 4 stores the page the user stopped on, and 2 does nothing.
     */
    static class BannerHandler extends Handler {
        public WeakReference<HomeFragment> fragmentRef;
        public int currentPage = 1073741823; // the item initView puts the pager on

        public BannerHandler(WeakReference<HomeFragment> fragmentRef) {
            this.fragmentRef = fragmentRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment is held weakly, so a message still queued after the fragment is
            // collected is dropped here.
            HomeFragment homeFragment = fragmentRef.get();
            if (null == homeFragment) {
                return;
            }
            // Several delayed 1 messages can be queued, one from each scroll-idle and each scroll
            // start. Clearing the others before rescheduling keeps a single 3 s chain running
            // instead of several that would speed up the banner.
            if (msg.what==1){
                if(homeFragment.handler.hasMessages(1)){
                    homeFragment.handler.removeMessages(1);
                }
            }
            switch (msg.what) {
                case 1:
                    currentPage++;
                    homeFragment.getViewPager().setCurrentItem(currentPage);
                    homeFragment.handler.sendEmptyMessageDelayed(1, 3000);
                    break;
                case 2:

                    break;
                case 3:
                    homeFragment.handler.sendEmptyMessageDelayed(1, 3000);
                    break;
                case 4:
                    // arg1 carries the pager's current item after a user swipe, so the next
                    // automatic move continues from where the user left it.
                    currentPage = msg.arg1;
                    break;
            }
        }

    }

    public ViewPager getViewPager() {
        return binding.viewpager;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        presenter = new BannerParser(this);
        // The layout from getLayoutId is bound by the base class; it is cast here to reach this
        // layout's views.
        binding = (SubscriptBinding)super.binding;
        binding.tvHint.setText(UiHandler.getString(com.umeng.umzid.R.string.app_name));
        binding.setVm(this);

        // The three banner pages are inflated with no parent, because the pager adapter attaches
        // them. All three share one click listener.
        ImageView view = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.item_image_view, null);
        ImageView view1 = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.item_image_view, null);
        ImageView view2 = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.item_image_view, null);
        view.setOnClickListener(bannerClickListener);
        view1.setOnClickListener(bannerClickListener);
        view2.setOnClickListener(bannerClickListener);
        view.setImageResource(R.drawable.banner1_cp);
        view1.setImageResource(R.drawable.banner2_cp);
        view2.setImageResource(R.drawable.banner3_cp);
        ArrayList<ImageView> views = new ArrayList<>();
        views.add(view);
        views.add(view1);
        views.add(view2);

        // The adapter keeps this list as imageViews, and onBannersParsed later loads remote images
        // into the same views.
        bannerAdapter = new ImagePagerAdapter(views);
        binding.viewpager.setAdapter(bannerAdapter);
        // Created before the listener below is attached, since the listener sends messages through
        // this field.
        handler = new BannerHandler(new WeakReference<>(this));
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // After a swipe settles, the new page is recorded (code 4) before the next
                    // move is queued, so the move starts from that page.
                    case ViewPager.SCROLL_STATE_IDLE:
                        int temp = binding.viewpager.getCurrentItem();
                        Message message = Message.obtain();
                        message.what = 4;
                        message.arg1 = temp;
                        handler.sendMessage(message);
                        handler.sendEmptyMessageDelayed(1, 3000);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                    case ViewPager.SCROLL_STATE_SETTLING:
                        handler.sendEmptyMessage(3);
                        break;
                }
            }
        });

//        从中间位置开始，便于左右循环滑动
        binding.viewpager.setCurrentItem(1073741823);
        // Starts the automatic banner movement 3 s after the view is built.
        handler.sendEmptyMessageDelayed(1, 3000);
        gridAdapter = new FileSimpleAdapter();
        binding.lvRecords.setAdapter(gridAdapter);
        loadAudioFiles();
        // The file list is filled asynchronously by loadAudioFiles, and item clicks go to
        // AudioFileItemClickListener.
        binding.lvRecords.setOnItemClickListener(new AudioFileItemClickListener(this));

        updateVipFloatBox();
        checkUserLogin();
        UserNetHelper.updateVipLevelList();
        UserNetHelper.updateAliceConfig();
        ((MainActivity)activity).showLoadingDialog();
        UserNetHelper.updateAppConfigList(new AppConfigCallback(this));


        // With no user yet, the ad depends only on needsAdLoad, and the VIP check below is skipped
        // because it needs user info.
        if (IApplication.instance.getUserInfor()==null) {
            if(needsAdLoad){
                loadBannerAd();
            }
            return;
        }
//        加载banner广告
        if(needsAdLoad && !IApplication.isUserVip()){
            loadBannerAd();
        }
    }

    /**
     * Shows the coupon dialog to non-VIP users while no coupon is active, up to a daily limit. The
     * state is kept through AppUtils preferences, and the date key is prefixed per user.
     */
    public static void showCouponIfNeeded(Context context){
//        限制每天弹出优惠券的次数
        String couponOverTime = AppUtils.getString(IApplication.instance, AppUtils.getUserPrefix()+"couponOverTime");
        if (!TextUtils.isEmpty(couponOverTime)) {
//            如果是上次的优惠卷，则重置
            if (!TimeUtils.formatDate(System.currentTimeMillis()).equals(couponOverTime)) {
                AppUtils.setCoupon(false);
                AppUtils.setCouponValidTime(0);
                AppUtils.setCouponPopup(0);
                AppUtils.setCouponUsed(false);
                AppUtils.setCouponTickTime(0);
                AppUtils.setCouponOverTime(null);
            }
        }

        if(!AppUtils.hasCoupon()){
//            优惠卷未开启
            if(AppUtils.getCouponValidTime()<=0){
                // With no valid time set, the popup count is checked and then raised. Counts 0 to
                // 3 each lead to a showing and become 1 to 4, and from 4 on the method returns.
                // That allows four showings between resets.
                int couponPopup = AppUtils.getCouponPopup();
                if(couponPopup>3){
                    return;
                }
                AppUtils.setCouponPopup(++couponPopup);
            }else{
//                优惠券规定时间内使用，不做任何操作
//                如果没有在规定时间内使用，则弹出优惠卷
                long countTime = AppUtils.getCouponValidTime();
                long tickTime = AppUtils.getCouponTickTime();
                // With a valid time and a start tick, the window has run out once the time elapsed
                // since the tick reaches the valid time. For example, a valid time of 60000 and
                // 70000 ms elapsed gives -10000. The method then returns only when the stored
                // count is 3 or more; otherwise it goes on to show the dialog.
                if(tickTime>0){
                    long currentTickTime = System.currentTimeMillis();
                    long tempTickTime = currentTickTime -tickTime ;
                    if(countTime>0&&(countTime-tempTickTime)<=0){
                        int popup = AppUtils.getCouponPopup();
                        AppUtils.setCouponPopup(popup);
                        if(popup+1>3){
                            return;
                        }
                    }
                }
            }
            // Every path that does not return reaches this point, so the dialog is shown to any
            // non-VIP user.
            if (!IApplication.isUserVip()) {
                CouponDialog couponDialog = new CouponDialog(context);
                couponDialog.setListener(new CouponClickListener(context));
                couponDialog.show();
            }
        }
    }

    /**
     * showBuyDialog does nothing while this is true.
     */
    public boolean buyDialogShown = false;

    @Override
    public void onBannersParsed(String mBannerJson) {
        String logoPath = AppConfig.BuoyPath;
        Glide.with(this).load(logoPath).placeholder(R.drawable.home_vip_float_box_cp)
                .override(UiHandler.dpToPx(70), UiHandler.dpToPx(85)).into(binding.ivEmpty);
        Type type = new TypeToken<List<String>>() {}.getType();
        List<String> bannerList = AppUtils.fromJson(AppConfig.mBannerPathJson, type);
        ArrayList<ImageView> imageViews = bannerAdapter.imageViews;
        // Loads images up to the shorter of the two lists. For example, two URLs leave the third
        // page on its bundled drawable. An empty URL also keeps the bundled image.
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            if(i>=bannerList.size()){
                break;
            }
            String imagePath = bannerList.get(i);
            if(!TextUtils.isEmpty(imagePath)) {
                Glide.with(this).load(imagePath).override(UiHandler.dpToPx(345), UiHandler.dpToPx(116)).into(imageView);
            }
        }
        bannerAdapter.notifyDataSetChanged();
    }

    public BannerParser presenter;
    /**
     * Built in a field initializer, which runs at construction, so it already exists when initView
     * attaches it to the banner views.
     */
    public View.OnClickListener bannerClickListener = new VipBannerClickListener(this);



    /**
     * With no stored user, a temporary device login is requested and DeviceLoginCallback takes
     * over. With a user, a device login goes on to check the last transfer, and any other login
     * goes to the buy dialog.
     */
    public void checkUserLogin() {
        if (IApplication.instance.getUserInfor() == null) {
            ((MainActivity)activity).showLoadingDialog();
            UserNetHelper.updateTempLogin(new DeviceLoginCallback(this));
        } else {
            if (UserNetHelper.getDeviceLogin()) {
                checkLastTransfer();
            } else {
                // The built string is discarded.
                new StringBuilder("首页检查出已有用户信息，不用检查设备用户信息")
                        .append(AppUtils.toJson(IApplication.instance.getUserInfor())).toString();
                showBuyDialog();
            }
        }
    }

    public void checkLastTransfer() {
        UserNetHelper.getLastTransfer(new TransferHistoryCallback(this));
    }

    /**
     * Used by renderExpressAd and released in onDestroy.
     */
    public TTNativeExpressAd expressAd;
    /** Time of the last banner ad load, in epoch milliseconds. */
    public long passThroughLong;
    public TTAdNative adNative;
    public FileSimpleAdapter gridAdapter;

    /**
     * Asks the ad SDK for one banner sized 1080 by 90, using bannerAdCodeId, and
     * NativeAdLoadCallback handles the result.
     */
    public final void loadBannerAd() {
        adNative = TTAdManagerHolder.get().createAdNative(getActivity());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
        binding.flContainer.setOnClickListener(new NoOpClickListener(this));

        String templateTypeString = bannerAdCodeId;
        // Clearing the container first keeps a reload from stacking a new banner on top of the old
        // one.
        binding.flContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(templateTypeString)
                .setAdCount(1)
                .setExpressViewAcceptedSize(1080, 90)
                .build();
        adNative.loadBannerExpressAd(adSlot, new NativeAdLoadCallback(this));
    }

    /**
     * Shows a toast instead of rendering when no ad has been stored yet.
     */
    public void renderExpressAd() {
        if (expressAd != null) {
            expressAd.render();
        } else {
            AppUtils.showReplacingToast("请先加载广告..");
        }
    }

    /**
     * Attaches render and dislike listeners. A download listener is added only when the
     * interaction type is 4.
     */
    public final void bindAdListeners(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new ExpressAdRenderListener(this));
        ad.setDislikeCallback(getActivity(), new AdDislikeListener(this));
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new AppDownloadListener(null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void onDestroy() {
        // Dropping every queued message stops the banner loop, so no delayed move runs on a
        // destroyed fragment.
        if(this.handler!=null){
            this.handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        // Pairs with the register call in initView; without it, the bus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (expressAd != null) {
            expressAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views. Type 3 refreshes the float box and the
     * files, types 1, 8 and 9 reload the files, type 22 shows the buy dialog, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage msg) {
        if (msg == null) return;
        switch (msg.type) {
            case 3:
                updateVipFloatBox();
                loadAudioFiles();
                break;
            case 1:
            case 8:
            case 9:
                loadAudioFiles();
                break;
            case 22:
                showBuyDialog();
                break;
        }
    }
    /**
     * The float box is hidden only for VIP level 2; with no user, or any other level, it is shown.
     */
    public final void updateVipFloatBox() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor!=null && userInfor.getVip_level() == 2) {
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading dialog, then asks for plan info; PurchaseResultListener handles the
     * result.
     */
    public final void showBuyDialog() {
        if (!buyDialogShown) {
            ((MainActivity)activity).showLoadingDialog();
            HomeFragment.class.getSimpleName();
            BuyActivityV2.loadPlanInfo(new PurchaseResultListener(this));
        }
    }

    /**
     * Each tool launcher below follows one pattern. Without a network it returns silently. With
     * permissions granted it opens the screen and reports the click. Otherwise it requests
     * permissions with a callback for that tool.
     */
    @Override
    public void realTimeTranfer(View view) {
        if (!NetMonitorBroadcast.isNetworkAvailable(context)) return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(getActivity(), ASRActivity.class));
            EventTracker.getInstance().reportHomeClick("yysszwz");
        } else {
            AsrOpenListener callback = new AsrOpenListener(this);
            AppUtils.requestPermissions(getActivity(), callback);
        }
    }

    @Override
    public void soundRecorder(View view) {
        if (!NetMonitorBroadcast.isNetworkAvailable(context)) return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(getActivity(), SoundRecorderV2Activity.class));
            EventTracker.getInstance().reportHomeClick("lyj");
        } else {
            SoundRecorderListener callback = new SoundRecorderListener(this);
            AppUtils.requestPermissions(getActivity(), callback);
        }
    }

    @Override
    public void txToSpeech(View view) {
        if (!NetMonitorBroadcast.isNetworkAvailable(context)) return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(getActivity(), TxToSpeechActivity.class));
            EventTracker.getInstance().reportHomeClick("wzzyy");
        } else {
            TxToSpeechListener callback = new TxToSpeechListener(this);
            AppUtils.requestPermissions(getActivity(), callback);
        }
    }

    @Override
    public void formatConversion(View view) {
        if (!NetMonitorBroadcast.isNetworkAvailable(context)) return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(getActivity(), FormatConversionActivity.class));
            EventTracker.getInstance().reportHomeClick("gszh");
        } else {
            FormatConversionListener callback = new FormatConversionListener(this);
            AppUtils.requestPermissions(getActivity(), callback);
        }
    }

    @Override
    public void voiceTranslation(View view) {
        if (!NetMonitorBroadcast.isNetworkAvailable(context)) return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(getActivity(), VoiceTranslatorActivity.class));
            EventTracker.getInstance().reportHomeClick("yyff");
        } else {
            VoiceTranslatorListener callback = new VoiceTranslatorListener(this);
            AppUtils.requestPermissions(getActivity(), callback);
        }
    }

    @Override
    public void importExtAudio(View view) {
        if (!NetMonitorBroadcast.isNetworkAvailable(context)) return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(getActivity(), SelectAudioKindFileActivity.class));
            EventTracker.getInstance().reportImportExterClick("importSelect");
        } else {
            ImportSelectListener callback = new ImportSelectListener(this);
            AppUtils.requestPermissions(getActivity(), callback);
        }
    }

    @Override
    public void toMoreFunctions(View view) {
        // Unlike the other launchers, this one has no network or permission check.
        startActivity(new Intent(getActivity(), MoreFunctionsActivity.class));
        EventTracker.getInstance().reportHomeClick("more");
    }

    @Override
    public void hideVipFloatBox(View view) {
        binding.llContent.setVisibility(View.GONE);
    }

    /**
     * With no user, the login screen opens. Otherwise the H5 page opens, labelled 首页1 while
     * isFirstVipEntry is true and 首页2 after that.
     */
    @Override
    public void toOpenVip(View view) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            LoginActivity.start(getActivity(), "mainOrMe");
        } else {
            int vip_level = userInfor.getVip_level();
            H5Activity.openFromPoint(getActivity(), 0, HomeFragment.class.getSimpleName(), isFirstVipEntry ? "首页1" : "首页2");
            isFirstVipEntry = false;
            EventTracker.getInstance().reportHomeClick("syt");
        }
    }

    /**
     * Reads the files on the IO scheduler and hands the result to ListDataConsumer on the main
     * thread, where the adapter can be updated.
     */
    public final void loadAudioFiles() {
        io.reactivex.Observable.fromCallable(() -> AudioFileDao.findAudioFile(0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ListDataConsumer(this));
    }

}
