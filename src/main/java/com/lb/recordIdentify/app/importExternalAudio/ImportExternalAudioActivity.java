/*
 * Shows the entry screen for importing external audio: a tip on opening an audio file from a chat
 * app with this app, a format and size note, and, for any loginStatus other than 3, a banner with
 * the remaining free imports and an open-membership action. onResume rereads the per-user
 * "importTime" count from preferences each time the screen returns, so a count written by
 * SelectAudioKindFileActivity after an import shows here on return. The import button opens
 * SelectAudioKindFileActivity, and the membership action goes through checkH5Permission.
 */
package com.lb.recordIdentify.app.importExternalAudio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.EventTracker;
import app.databinding.ImportExternalAudioBinding;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.audio.select.contract.VipImportActions;
import app.audio.select.viewmodel.SelectAudioViewModel;
import app.pay.callback2.AppUtils;
import app.view.CenteredImageSpan;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.web.R;

/**
 * 导入外部音频
 */

public class ImportExternalAudioActivity extends BaseActivity implements VipImportActions, ToolbarListener {

    public ImportExternalAudioBinding importBinding;

    @Override
    public void handleIntentExtras(Bundle extras) {
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    @Override
    public void initView() {
        // The base class's generic binding is cast to this layout's type; onResume and hideVipHint
        // dereference importBinding, so they rely on this assignment having run.
        importBinding = (ImportExternalAudioBinding) binding;
        importBinding.setVipImportActions(this);

        SelectAudioViewModel viewModel = new SelectAudioViewModel();
        importBinding.setViewModel(viewModel);

        importBinding.setToolbarListener(this);
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.title2.set("导入外部音频");
        toolbarViewModel.showSaveButton.set(false);
        toolbarViewModel.showLoading.set(false);
        toolbarViewModel.saveColorRes.set(R.color.color_DCDDE3);
        importBinding.setToolbarViewModel(toolbarViewModel);

        // Stretches the toolbar's status-bar spacer to the system status bar height so the toolbar
        // content sits below it.
        ViewGroup.LayoutParams layoutParams = importBinding.toolBar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        importBinding.toolBar.statusBarView.setLayoutParams(layoutParams);

        importBinding.tipText.setText("1.在微信或者QQ中分享导入音频文件，点击打开音频文件后单击右上角的“ ");
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.icon_geng_duo);
        // A single space is the span target: the image span covers index 0 to 1 and draws the icon
        // in place of that character, between the two appended text pieces.
        SpannableString ss = new SpannableString(" ");
        ss.setSpan(new CenteredImageSpan(this, src), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//调整文字与Drawable之间的对齐方式
        importBinding.tipText.append(ss);
        importBinding.tipText.append(" ”按钮，选择用其他应用点击打开。");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_import_external_audio;
    }

    @Override
    public void outAct(View v) {
        exitActivity();
    }

    @Override
    public void toolbarRightClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfor user = IApplication.instance.getUserInfor();
        String userId = user != null ? user.getId() + "" : "";
        // The count is stored per user under the user id followed by "importTime", e.g.
        // "42importTime" for id 42, or plain "importTime" when no user is set; with no stored
        // value it starts at 3.
        int times = (int) AppUtils.getPreference(IApplication.instance, userId + "importTime", 3);
        importBinding.viewModel.getTipText().set("当前支持音频文件格式为mp3、wav、m4a；单个音频时长小于2小时，或不超过200M文件");

        // Only loginStatus 3 hides the banner; any other status enables it. The fixed text names
        // three trials, while the number shown comes from the preference.
        if (loginStatus != 3) {
            importBinding.viewModel.importEnabled.set(true);
            importBinding.viewModel.selectedFileName.set("非会员免费试用3次，您还剩" + times + "次");
            importBinding.viewModel.selectedFileSize.set("开通会员");
        } else {
            importBinding.viewModel.importEnabled.set(false);
            importBinding.viewModel.selectedFileName.set("");
            importBinding.viewModel.selectedFileSize.set("");
        }
    }

    @Override
    public void toOpenVip(View view) {
        checkH5Permission(false);
    }

    @Override
    public void importFile(View view) {
        openActivity(SelectAudioKindFileActivity.class);
        EventTracker.getInstance().reportImportExterClick("importSelect");
    }

    @Override
    public void hideVipHint(View view) {
        // Hides the banner only until the next onResume, which enables it again for any
        // loginStatus other than 3.
        importBinding.viewModel.importEnabled.set(false);
    }

}
