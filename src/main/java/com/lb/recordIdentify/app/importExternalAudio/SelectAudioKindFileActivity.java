/*
 * Presents audio sources as tabs, one AudioSourceFragment per AudioFileTab kind, and imports
 * whichever LocalAudio a fragment reports back through onResult. onResult checks size and
 * duration, applies the per-user free-import quota shared with the other import screens, then
 * copies the file asynchronously into the app's audio directory, with ImportKindAudioCallback
 * receiving the activity and the copy's details. onResume reloads the remaining count from
 * preferences, and onImportSuccess decrements and stores it, opens MainActivity with the new
 * entity, and closes.
 */
package com.lb.recordIdentify.app.importExternalAudio;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.EventTracker;
import app.databinding.TabsBinding;
import app.audio.AudioFileUtils;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.audio.select.ImportKindAudioCallback;
import app.fragment.adapter.FragmentListAdapter;
import app.audio.list.AudioSourceFragment;
import app.audio.cut.callbacks.CutListState;
import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.google.android.material.tabs.TabLayout;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.audio.AudioFileTab;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.web.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 导入外部音频
 */

public class SelectAudioKindFileActivity extends BaseActivity implements ToolbarListener, AudioSourceFragment.ResultCallback<LocalAudio> {
    public TabsBinding kindBinding;
    public FragmentListAdapter pagerAdapter;

    public int remainingImports;
    public boolean quotaExhausted = false;

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void initView() {
        kindBinding = (TabsBinding) binding;

        CutListState tabVm=new CutListState();
        kindBinding.setTabVm(tabVm);
        kindBinding.setItem(this);

        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.title2.set("音频导入");
        kindBinding.setState(toolbarViewModel);

        ViewGroup.LayoutParams layoutParams = kindBinding.toolBar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        kindBinding.toolBar.statusBarView.setLayoutParams(layoutParams);

        FragmentManager childFragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = new ArrayList<>();
        // 不展示 idx 为 0 的分类；idx 为 4 的分类仅小米机型展示
        String brand = Build.BRAND.toUpperCase();
        for (AudioFileTab kind : AudioFileTab.values()) {
            if (kind.getIdx() == 0)
                continue;
            // Build.BRAND is upper-cased first, so the comparison ignores the brand's letter case.
            if (kind.getIdx() == 4 && !brand.equals("XIAOMI"))
                continue;
            // The activity is passed as the result callback, so a pick inside any tab arrives in
            // onResult.
            AudioSourceFragment fragment = new AudioSourceFragment(kind.getIdx(), 4, this);
            fragmentList.add(fragment);
        }
        pagerAdapter = new FragmentListAdapter(childFragmentManager, fragmentList);

        kindBinding.viewpager.setAdapter(pagerAdapter);
        kindBinding.tablayout.setupWithViewPager(kindBinding.viewpager);

        // setupWithViewPager creates the tabs in adapter order, so tab i and fragment i refer to
        // the same kind; each tab gets a custom view whose icon and name come from the kind looked
        // up by the fragment's sourceType.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            AudioSourceFragment audioSourceFragment = (AudioSourceFragment) pagerAdapter.getItem(i);
            TabLayout.Tab tabAt = kindBinding.tablayout.getTabAt(i);
            AudioFileTab audioKind = AudioFileTab.getInstance(audioSourceFragment.sourceType);
            LayoutInflater from = LayoutInflater.from(this.getApplicationContext());
            View inflate = from.inflate(R.layout.tab_kind_file, null);

            TextView tabName = inflate.findViewById(R.id.tv_tab_tx);
            ImageView tabIcon = inflate.findViewById(R.id.iv_tab_icon);
            Drawable icon = UiHandler.getDrawable(audioKind.getResIcon());
            tabIcon.setImageDrawable(icon);

            tabName.setText(getString(audioKind.getResName()));

            tabAt.setCustomView(inflate);

        }
        kindBinding.tvTitle.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_kind_file;
    }

    @Override
    public void outAct(View v) {
        this.exitActivity();
    }

    @Override
    public void toolbarRightClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfor user = IApplication.instance.getUserInfor();
        String userId = user != null ? user.getId() + "" : "";
        remainingImports = (int) AppUtils.getPreference(IApplication.instance, userId + "importTime", 3);
    }

    @Override
    public void onResult(LocalAudio audioFile) {

        long audioDuration = audioFile.duration;
        long size = audioFile.size;

        // Unlike SelectAudioFileActivity.validateAudio, a zero duration is not rejected here, and
        // for loginStatus 2 both limits are skipped when the duration is not positive: status 2,
        // duration 0 and a 300 MB file pass.
        boolean invalid = false;
        if (size == 0) {
            showImportError("文件大小获取失败");
            invalid = true;
        } else if (getLoginStatus() == 2 && audioDuration > 0) {
            if (audioDuration > 7200000L) {
                AppUtils.showMessage("导入失败！时间超出2小时");
                invalid = true;
            } else if (size > 209715200L) {
                AppUtils.showMessage("导入失败！文件大小超出200M");
                invalid = true;
            }
        }

        if (invalid) {
            return;
        }
        // Same quota rule as checkImportQuota but without a type exemption: with loginStatus other
        // than 3 and nothing left, the import goes on only if checkH5Permission(true) returns
        // true, which also sets quotaExhausted.
        if (getLoginStatus() != 3 && remainingImports <= 0) {
            if (!checkH5Permission(true)) return;
            quotaExhausted = true;
        }
        showLoading("正在导入，请稍后");

        String sourcePath = audioFile.path;
        long audioDuration1 = audioFile.duration;
        long size1 = audioFile.size;
        // A null split means the path could not be parsed; loading is dismissed and nothing is
        // copied.
        String[] fileName = AudioFileUtils.splitFileName(sourcePath);
        if (fileName == null) {
            showImportError("文件解析出错");
            dismissLoading();
        } else {
            String finalFileName = AppUtils.getNewFileName(fileName[0], "." + fileName[1], 0);
            File saveFile = new File(AudioFileUtils.getAudioDir(), finalFileName);
            File sourceFile = new File(sourcePath);
            // The copy runs asynchronously; this method returns at once with loading still shown.
            ImportKindAudioCallback callback = new ImportKindAudioCallback(this, finalFileName, audioDuration1, size1);
            AppUtils.copyFileAsync(sourceFile, saveFile, callback);
        }
    }

    public final void showImportError(String reason) {
        AppUtils.showLoadingResult(false, "导入失败：" + reason);
    }

    /** 文件复制完成后的回调：保存记录、扣减剩余导入次数并跳转 MainActivity */
    public static void onImportSuccess(SelectAudioKindFileActivity self, String saveName, long audioDuration, long size) {
        self.dismissLoading();
        AppUtils.showMessage("导入成功");
        AudioFileEntity audioFileEntity = AudioFileUtils.createEntity(saveName, true, size, audioDuration);
        // Decrements only for loginStatus other than 3 when quotaExhausted is false, writing under
        // the same per-user key onResume reads; e.g. remaining 3 becomes 2.
        if (self.getLoginStatus() != 3 && !self.quotaExhausted) {
            self.remainingImports--;
            UserInfor user = IApplication.instance.getUserInfor();
            String userId = user != null ? user.getId() + "" : "";
            AppUtils.putSharedPreference(IApplication.instance, userId + "importTime", self.remainingImports);
        }
        // Unlike the list screen, success here always reports and opens MainActivity before
        // exiting.
        EventTracker.getInstance().reportImportExterClick("importSuccess");
        MainActivity.startWithAudio(self, 1, 1, AppUtils.toPrettyJson(audioFileEntity));
        self.exitActivity();
    }
}
