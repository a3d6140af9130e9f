/*
 * Settings screen showing the app version, a version-check entry, a directory path, privacy and
 * terms links and logout. initView parses a cached version record from preferences and sets the
 * view model's loginEnabled flag when the cached version code is higher than the installed one.
 * checkVersion reads that flag to choose between a toast and the update dialog. Logout views are
 * shown or hidden from loginStatus and the device-login flag.
 */
package com.lb.recordIdentify.app.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.audio.AudioFileUtils;
import app.databinding.SettingsBindingBase;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.setting.view.SettingLogoutCallback;
import app.setting.view.SettingView;
import app.setting.view.SettingViewModel;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.bean.AppVersion;
import com.lb.recordIdentify.dialog.AppVersionDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

public class SettingActivity extends BaseActivity implements SettingView, ToolbarListener {

	/**
	 * Parsed from the cached "appVersionInfor" preference; it stays null when nothing is cached.
	 */
	public AppVersion version;
	public SettingsBindingBase binding;

	@Override
	public void handleIntentExtras(Bundle savedInstanceState) {
		onOptionalHook(true);
		setStatusBarEnabled(true);

	}

	@Override
	public void checkVersion(View view) {
		// binding is assigned in initView, so a click before that is ignored.
		if (null == binding) {
			return;
		}
		// Here loginEnabled means a newer version is cached, as set in initView.
		if (!binding.mInfoViewModel.loginEnabled.get()) {
			//已是最新版本
			AppUtils.showCustomToastText("已是最新版本");
			return;
		}
		// The dialog is created on first use and reused afterwards.
		if (null == versionDialog) {
			versionDialog = new AppVersionDialog(this);
		}
		versionDialog.show();
	}

	@Override
	public void initData() {

	}

	/**
	 * 应用版本对话框
	 */
	public AppVersionDialog versionDialog;

	@Override
	public void initView() {
		binding = (SettingsBindingBase) super.binding;
		binding.setTitleState(this);
		SettingViewModel viewModel = new SettingViewModel();
		String valueName = "当前版本：" + AppUtils.getVersionName(IApplication.instance);
		viewModel.getAppVersion().set(valueName);
		String cacheDir = (String) AppUtils.getPreference(IApplication.instance, "appVersionInfor", "");
		if (!TextUtils.isEmpty(cacheDir)) {
			version = AppUtils.fromJson(cacheDir, AppVersion.class);
			if (null != version) {
				int versionCode = AppUtils.getVersionCode(IApplication.instance);
				// E.g. installed code 5 with cached code 7 gives true and the update dialog; equal
				// codes give false and the "latest version" toast.
				viewModel.loginEnabled.set(versionCode < version.getVersion_code());
			}
		}
		viewModel.getTermsText().set(AudioFileUtils.getLywzDir());
		binding.setInfoViewModel(viewModel);
		binding.setUserState(this);
		ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
		toolbarViewModel.title2.set("设置");
		toolbarViewModel.showSaveButton.set(false);
		toolbarViewModel.showLoading.set(false);
		binding.setToolbarViewModel(toolbarViewModel);

		// 设置toolbar layoutParams
		ViewGroup.LayoutParams layoutParams = binding.includedLayout.statusBarView.getLayoutParams();
		// Sizes the toolbar spacer to the system status bar height.
		layoutParams.height = AppUtils.getStatusBarHeight();
		binding.includedLayout.statusBarView.setLayoutParams(layoutParams);
		// A loginStatus of 1 hides both logout views; otherwise the logout row shows, and
		// viewLoginOut is hidden only for a device login.
		if (loginStatus == 1) {
			binding.layoutLoginOut.setVisibility(View.GONE);
			binding.viewLoginOut.setVisibility(View.GONE);
		} else {
			binding.layoutLoginOut.setVisibility(View.VISIBLE);
			boolean deviceLogin = UserNetHelper.getDeviceLogin();
			if (deviceLogin) {
				binding.viewLoginOut.setVisibility(View.GONE);
			} else {
				binding.viewLoginOut.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 登出
	 */
	@Override
	public void loginOut(View view) {
		SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
		dialog.setTitle("退出登录");
		dialog.setCancelable(false);
		// The dialog cannot be cancelled, so the user must answer it; SettingLogoutCallback
		// handles confirmation.
		dialog.setConfirmListener(new SettingLogoutCallback(this));
		dialog.show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	public void outAct(View view) {
		finish();
	}

	@Override
	public void privacy(View view) {
		//隐私政策
		H5Activity.startWithType(this, 3);
	}


	@Override
	public void terms(View view) {
		//用户协议
		H5Activity.startWithType(this, 4);
	}

	@Override
	public void toolbarRightClick(View view) {

	}
}
