/*
 * Shows the paid order and the refreshed user after a purchase. start packs the caller's from
 * value and the pay reply JSON into the intent. handleIntentExtras parses a reply into response
 * only from the saved instance state. When response and its data exist, initView fills the view
 * model, saves the returned user with the current token and posts two events. The back-home action
 * returns either to the caller or to the main screen, depending on from.
 */
package com.lb.recordIdentify.app.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.PaySuccessBinding;
import app.event.TypedMessage;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.pay.callback2.AppUtils;
import app.viewmodel.main.BaseViewModel;
import app.view.main.MainView;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.bean.OrderInfor;
import com.lb.recordIdentify.bean.PayBack;
import com.lb.recordIdentify.bean.response.PayBackResponse;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity implements MainView, ToolbarListener {

    /**
     * The parsed pay reply; while it is null, the order fields stay empty.
     */
    public PayBackResponse response;

    /**
     * from chooses where back-home goes; json is the pay reply text.
     */
    public static void start(Context context, String from, String json) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("json", json);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void handleIntentExtras(Bundle savedInstanceState) {
        if(savedInstanceState!=null){
            response = AppUtils.fromJson(savedInstanceState.getString("json"),PayBackResponse.class);
        }
        onOptionalHook(true);
        setStatusBarEnabled(true);

    }

    @Override
    public void initView() {
        PaySuccessBinding binding = (PaySuccessBinding) this.binding;
        binding.setView(this);
        BaseViewModel viewModel = new BaseViewModel();
        binding.setViewModel(viewModel);
        binding.setToolbarListener(this);
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.title2.set("支付成功");
        toolbarViewModel.showSaveButton.set(false);
        toolbarViewModel.showLoading.set(false);
        toolbarViewModel.saveColorRes.set(R.color.color_DCDDE3);
        binding.setToolbarViewModel(toolbarViewModel);
        ViewGroup.LayoutParams layoutParams = binding.toolbar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.toolbar.statusBarView.setLayoutParams(layoutParams);
        // Both response and its data must be non-null before any order or user field is read;
        // otherwise nothing is shown.
        if(response!=null){
            PayBack payBack = (PayBack) response.getData();
            if (payBack != null) {
                OrderInfor orderInfor = payBack.order;
                UserInfor userInfor = payBack.user;
                viewModel.title.set(orderInfor.vip_level);
                viewModel.subtitle.set(orderInfor.order_price + "元");
                // An empty vip_end means there is no end date, so lifetime membership text
                // replaces the start-end range.
                if(TextUtils.isEmpty(orderInfor.vip_end)) {
                    viewModel.content.set("终身会员");
                }else {
                    viewModel.content.set(orderInfor.vip_start+"-"+orderInfor.vip_end);
                }
                viewModel.userId.set(userInfor.getUser_no());
                // Carries over the current session token before saving, so the stored user and the
                // in-memory user both keep it.
                userInfor.setToken(IApplication.instance.getUserInfor().getToken());
                UserDao.saveUserInfor(userInfor);
                AppUtils.logError("支付成功后个人中心:" + AppUtils.toJson(userInfor));
                IApplication.instance.setUserInfor(userInfor);
                // Tells other subscribers the user changed, using message types 3 and 21.
                EventBus.getDefault().post(new TypedMessage(3));
                EventBus.getDefault().post(new TypedMessage(21));
            }

        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void backHome(View view) {
        // When the caller was ASRFileActivity, this screen just closes; any other caller goes to
        // the main screen through MainActivity.start(this, 1, 0, null).
        String from = getIntent().getStringExtra("from");
        if ("ASRFileActivity".equals(from)) {
            exitActivity();
        } else {
            MainActivity.start(this, 1, 0, null);
        }
    }

    @Override
    public void outAct(View view) {
        finish();
    }
}
