/*
 * Lists audio sources in tabs, lets the user pick a file, and offers a menu to convert its format
 * or share it. The chosen file and format pass through callback objects built with this activity,
 * which reach back through the static helpers. importAudio copies the file into the app's audio
 * directory. After the copy, onAudioCopied creates a record, charges one import against a per-user
 * quota, and starts an FFmpeg transcode with this activity as listener. The fields format, entity
 * and added_time carry state between these steps, so format must be set in importAudio before
 * onAudioCopied runs.
 */
package com.lb.recordIdentify.app.format;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.TabsBinding;
import app.event.TypedMessage;
import app.audio.ffmpeg.ConvertListener;
import app.audio.ffmpeg.FfmpegConverter;
import app.audio.AudioFileUtils;
import app.thread.ThreadPools;
import app.fragment.adapter.FragmentListAdapter;
import app.audio.list.AudioSourceFragment;
import app.audio.cut.callbacks.CutListState;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.format.ImportCallback;
import app.format.KindFileActionCallback;
import app.format.KindFormatPickCallback;
import app.format.KindItemCallback;
import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.google.android.material.tabs.TabLayout;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.app.audio.AudioFileTab;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.format.dialog.AudioFormatDialog;
import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import com.lb.recordIdentify.dialog.shareApp.ShareAPPDialog;
import com.lb.recordIdentify.dialog.simple.SimpleRecyclerListDialog;
import com.lb.recordIdentify.web.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频格式转换页：选择音频文件并转换格式
 */
public class FormatConversionKindFileActivity extends BaseActivity
        implements ToolbarListener, AudioSourceFragment.ResultCallback<LocalAudio>, ConvertListener {
    public TabsBinding binding;
    public FragmentListAdapter adapter;
    /**
     * Set to true only when the quota is used up and checkH5Permission lets the import go ahead;
     * onAudioCopied then does not decrement added_time.
     */
    public boolean countImport = false;//记录导入声音的时候要不要计算
    /**
     * Remaining imports. It is loaded in onResume from the preference "<userId>importTime" with a
     * default of 3, then decremented and written back in onAudioCopied.
     */
    public int added_time;
    /**
     * Built once, on the first onResult, and reused after that; its item listener is replaced on
     * every selection.
     */
    public SimpleRecyclerListDialog _Dialog;
    public AudioFormatDialog audioFormatDialog;
    public ShareAPPDialog shareAppDialog;
    public List<String> menuItems;
    /**
     * Record for the copied source file. onAudioCopied derives the output path from it, and
     * onMessage builds the converted record from it.
     */
    public AudioFileEntity entity;
    /**
     * Target format picked in the format dialog, such as "MP3". It is lowercased to form the
     * output file's extension.
     */
    public String format;

    public FfmpegLoadingDialog ffmpegLoadingDialog;

    // 以下静态方法供回调类调用
    public static List getMenuItems(FormatConversionKindFileActivity activity) {
        // Stays null until onResult has run once.
        return activity.menuItems;
    }

    public static void openFormatDialog(FormatConversionKindFileActivity activity, LocalAudio audio) {
        activity.showFormatDialog(audio);
    }

    public static void startImport(FormatConversionKindFileActivity activity, LocalAudio audio, String format) {
        activity.importAudio(audio, format);
    }

    public static void showShareDialog(FormatConversionKindFileActivity activity, LocalAudio audio) {
        // The dialog and its listener are created on the first call only; each later call just
        // swaps in the audio to share.
        if (activity.shareAppDialog == null) {
            activity.shareAppDialog = new ShareAPPDialog(activity);
            activity.shareAppDialog.setListener(new KindItemCallback(activity));
        }
        activity.shareAppDialog.setObject(audio);
        activity.shareAppDialog.show();
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_kind_file;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the two calls stay paired across the
        // activity's life.
        EventBus.getDefault().register(this);
        // Assumes the binding inflated from getLayoutId is a TabsBinding; any other type makes
        // this cast throw.
        binding = (TabsBinding) super.binding;
        binding.setTabVm(new CutListState());
        binding.setItem(this);
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.title.set("音频转换");
        binding.setState(toolbarViewModel);

        // 状态栏占位高度
        ViewGroup.LayoutParams layoutParams = binding.toolBar.statusBarView.getLayoutParams();
        // Sizes the placeholder view to the status bar height so the toolbar content starts below
        // the status bar.
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.toolBar.statusBarView.setLayoutParams(layoutParams);
        FragmentManager f = getSupportFragmentManager();
        List<Fragment> list = new ArrayList<>();

        //添加选择Fragment项
        for (AudioFileTab tab : AudioFileTab.values()) {
            // Every tab except index 4 gets a fragment, with its index as source type and this
            // activity receiving the picked file.
            if (tab.getIdx() != 4) {
                list.add(new AudioSourceFragment(tab.getIdx(), 3, this));
            }
        }
        adapter = new FragmentListAdapter(f, list);

        binding.viewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) lines up with
        // fragment i in the loop below.
        binding.tablayout.setupWithViewPager(binding.viewpager);
        //生成自定义的Tab项
        for (int i = 0; i < adapter.getCount(); i++) {
            AudioSourceFragment fragment = (AudioSourceFragment) adapter.getItem(i);
            TabLayout.Tab tab = binding.tablayout.getTabAt(i);
            AudioFileTab audioFileTab = AudioFileTab.getInstance(fragment.sourceType);
            View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.tab_kind_file, null);

            TextView textView = (TextView) view.findViewById(R.id.tv_tab_tx);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_icon);

            imageView.setImageDrawable(UiHandler.getDrawable(audioFileTab.getResIcon()));
            textView.setText(getString(audioFileTab.getResName()));

            tab.setCustomView(view);
        }

    }


    /**
     * 这里处理选择后的文件
     *
     * @param audio
     */
    @Override
    public void onResult(LocalAudio audio) {
        // Only the first selection builds the dialog and the menu. Menu order is "convert format"
        // then "share".
        if (this._Dialog == null) {
            this._Dialog = new SimpleRecyclerListDialog(this);
            SimpleRecyclerListDialog dialog = this._Dialog;
            if (menuItems == null) {
                menuItems = new ArrayList<>();
                menuItems.add("转格式");
                menuItems.add("分享");
            }
            dialog.setList(menuItems);
        }
        // A fresh listener bound to this particular audio, so the menu acts on the file picked
        // most recently.
        _Dialog.setItemListener(new KindFileActionCallback(this, audio));
        this._Dialog.show();
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage event) {
        if (event != null) {
            int type = event.type;
        }
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // With no logged-in user the id is empty, so the preference key becomes just "importTime".
        String userId = userInfor != null ? "" + userInfor.getId() : "";
        // 剩余导入次数，默认 3 次
        added_time = (Integer) AppUtils.getPreference(IApplication.instance, userId + "importTime", 3);
    }

    /**
     * 文件复制完成后创建记录并开始转换格式
     */
    public static void onAudioCopied(FormatConversionKindFileActivity activity, String newFileName, long length, long fileSize) {
        activity.dismissLoading();
        activity.entity = AudioFileUtils.createEntity(newFileName, true, fileSize, length);
        // Users with loginStatus 3 are never charged. Otherwise, if added_time was 3, it becomes 2
        // and is saved under "<userId>importTime".
        if (activity.loginStatus != 3 && !activity.countImport) {
            activity.added_time--;
            UserInfor userInfor = IApplication.instance.getUserInfor();
            String userId = userInfor != null ? "" + userInfor.getId() : "";
            AppUtils.putSharedPreference(IApplication.instance, userId + "importTime", activity.added_time);
        }

        if (activity.entity != null) {
            // Swaps the extension. For example, "rec_1.wav" with format "MP3" gives "rec_1.mp3",
            // and both paths are resolved under getAudioDir. The stored path must contain a '.'.
            String target = activity.entity.getFilePath().substring(0, activity.entity.getFilePath()
                    .lastIndexOf('.')) + "." + activity.format.toLowerCase();
            // Ffmpeg支持
            FfmpegConverter.getInstance().transcode(AudioFileUtils.getAudioDir() + "/" + activity.entity.getFilePath(),
                    AudioFileUtils.getAudioDir() + "/" + target, activity);
        }
    }

    public final void showFormatDialog(LocalAudio audio) {
        String filePath = audio.path;
        // Extension after the last dot; "song.m4a" gives "m4a". The dialog uses it to preselect a
        // format and to ignore a confirm on the same format.
        String type = filePath.substring(filePath.lastIndexOf('.') + 1);
        if (this.audioFormatDialog == null) {
            this.audioFormatDialog = new AudioFormatDialog(this);
        }
        this.audioFormatDialog.selectFormat(type, new KindFormatPickCallback(this, audio));
        this.audioFormatDialog.show();
    }


    /**
     * 这里将文件数据导入
     *
     * @param audio
     * @param format 目标格式
     */
    public final void importAudio(LocalAudio audio, String format) {
        if (audio == null) {
            return;
        }
        // A non-exempt user with no imports left must pass checkH5Permission(true). If it fails,
        // nothing happens; if it passes, this import is not charged.
        if (loginStatus != 3 && added_time <= 0) {
            if (!checkH5Permission(true)) return;
            countImport = true;
        }
        // Keeps the screen on for the copy and the conversion that follows.
        keepScreenOn();
        this.format = format;
        String filePath = audio.path;

        long length = audio.duration;
        long fileSize = audio.size;

        String[] nameArr = AudioFileUtils.splitFileName(filePath);
        // When the name cannot be split, a failure is shown and no copy is started.
        if (nameArr == null) { // 保护。
            AppUtils.showLoadingResult(false, "导入失败：" + "文件解析出错");
            dismissLoading();
        } else {
            String newFileName = AppUtils.getNewFileName(nameArr[0], "." + nameArr[1], 0);
            // The copy runs asynchronously. ImportCallback carries the new name, duration and size
            // so the next step can build the record once the copy finishes.
            AppUtils.copyFileAsync(new File(filePath), new File(AudioFileUtils.getAudioDir(), newFileName),
                    new ImportCallback(this, newFileName, length, fileSize));
        }
    }

    @Override
    public void onDestroy() {
        // Detaches this activity from the shared converter so that later progress or result calls
        // do not reach a destroyed screen.
        FfmpegConverter.getInstance().listener = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart2() {
        // The progress dialog is created when the first conversion starts, then reused.
        if (this.ffmpegLoadingDialog == null) {
            this.ffmpegLoadingDialog = new FfmpegLoadingDialog(this);
        }
        this.ffmpegLoadingDialog.show();
    }

    @Override
    public void onProgressValue(int progress) {
        if (this.ffmpegLoadingDialog != null) {
            this.ffmpegLoadingDialog.updateProgress(progress);
        }
    }

    @Override
    public void onError(String errorString) {
        if (this.ffmpegLoadingDialog != null) {
            this.ffmpegLoadingDialog.dismiss();
        }
        AppUtils.showLoadingResult(false, "很遗憾，转换失败！");
    }

    @Override
    public void onMessage(String message) {
        if (this.ffmpegLoadingDialog != null) {
            this.ffmpegLoadingDialog.dismiss();
        }
        AppUtils.showLoadingResult(true, "转换成功");
        // Builds the converted file's record from the converter's message and the source entity.
        AudioFileEntity target = AudioFileUtils.createImportEntity(message, this.entity);
        AudioSourceFragment fragment = (AudioSourceFragment) this.adapter.getItem(0);
        // The first page is reloaded on the thread pool only when its source type is 0, so the new
        // file shows up there.
        if (fragment.sourceType == 0) {
            ThreadPools.getInstance().executor.execute(fragment.loadRunnable);
        }
        // Opens the recognition screen directly on the converted file.
        ASRFileActivity.startWithEntity(this, target);
    }
}
