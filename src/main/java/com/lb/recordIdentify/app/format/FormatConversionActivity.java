/*
 * Lists the app's audio files and converts a chosen file to another format through a singleton
 * FFmpeg converter. The file list is filled by a loader Runnable on a thread-pool executor, and
 * MessageHandler refreshes the RecyclerView on the main thread when it receives a message whose
 * what is 1. EventBus messages of type 1 trigger a reload. Tapping a row opens a menu with convert
 * and share options. Converting first stores selectedFile, then starts FFmpeg with this activity
 * as the ConvertListener, whose callbacks drive a progress dialog and open the result in
 * ASRFileActivity. EventBus registration and the converter listener are set up while the page is
 * alive and cleared in onDestroy.
 */
package com.lb.recordIdentify.app.format;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventTracker;
import app.audio.AudioFileUtils;
import app.databinding.FormatConversionBinding;
import app.event.TypedMessage;
import app.audio.ffmpeg.ConvertListener;
import app.audio.ffmpeg.FfmpegConverter;
import app.thread.ThreadPools;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.pay.callback2.AppUtils;
import main.filelibrary.DrawableDividerDecoration;
import app.format.AudioFileLoader;
import app.format.AudioItemCallback;
import app.format.FileActionCallback;
import app.format.FormatItemClickListener;
import app.format.FormatPickCallback;
import app.format.adapter.AudioFileAdapter;
import app.pay.ui.PayPageState;
import app.pay.ui.RecordActionListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.format.dialog.AudioFormatDialog;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import com.lb.recordIdentify.dialog.shareApp.ShareAPPDialog;
import com.lb.recordIdentify.dialog.simple.SimpleRecyclerListDialog;
import com.lb.recordIdentify.web.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频文件 格式转换
 */
public class FormatConversionActivity extends BaseActivity implements RecordActionListener,
        ConvertListener, ToolbarListener {

    public FormatConversionBinding formatBinding;
    public AudioFormatDialog formatDialog;
    /**
     * Set by showFormatDialog; both convertFormat and onMessage read it later.
     */
    public AudioFileEntity selectedFile;
    public FfmpegLoadingDialog loadingDialog;
    public ShareAPPDialog shareDialog;
    public SimpleRecyclerListDialog listDialog;
    public MessageHandler handler;

    public AudioFileAdapter adapter;
    public List<String> menuItems;

    /**
     * Built when the field is initialised, so it holds this activity even before initView runs.
     */
    public Runnable loadRunnable = new AudioFileLoader(this);
    public View.OnClickListener itemClickListener = new FormatItemClickListener(this);

    public static AudioFileAdapter getAdapter(FormatConversionActivity activity) {
        return activity.adapter;
    }

    public static MessageHandler getHandler(FormatConversionActivity activity) {
        return activity.handler;
    }

    /**
     * Returns the raw list, which is null until showMenuDialog first runs.
     */
    public static List getMenuItems(FormatConversionActivity activity) {
        return activity.menuItems;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_format_conversion;
    }

    @Override
    public void initData() {

    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    @Override
    public void initView() {
        // Registration here is paired with unregister in onDestroy; EventBus requires this pairing
        // for the @Subscribe method.
        EventBus.getDefault().register(this);
        formatBinding = (FormatConversionBinding) binding;
        formatBinding.setActions((RecordActionListener) this);
        formatBinding.setPageState(new PayPageState());
        formatBinding.setToolbarListener((ToolbarListener) this);
        FormatConversionBinding conversionBinding = formatBinding;
        ToolbarViewModel viewModel = new ToolbarViewModel();
        viewModel.title.set("音频转换");
        viewModel.saveColorRes.set(R.color.color_DCDDE3);
        viewModel.subtitle2.set("本地导入");
        // Unlike the cut page, this toolbar shows its loading indicator.
        viewModel.showLoading.set(true);
        conversionBinding.setToolbarModel(viewModel);
        //手动调整状态栏高度
        ViewGroup.LayoutParams lp = formatBinding.includedLayout.statusBarView.getLayoutParams();
        lp.height = AppUtils.getStatusBarHeight();
        formatBinding.includedLayout.statusBarView.setLayoutParams(lp);
        adapter = new AudioFileAdapter();
        adapter.listener = itemClickListener;
        formatBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        formatBinding.recyclerView.addItemDecoration(new DrawableDividerDecoration());
        formatBinding.recyclerView.setAdapter(adapter);
        // Handler() binds to the looper of the thread that creates it, here the main thread in
        // initView, so handleMessage runs on the UI thread.
        handler = new MessageHandler(this);
        // Loading starts only after the adapter and handler exist.
        loadAudioFiles();
    }

    public void loadAudioFiles() {
        ThreadPools.getInstance().executor.execute(loadRunnable);
    }

    @Override
    public void onDestroy() {
        // The converter is a singleton, so its listener is cleared here to stop callbacks reaching
        // a destroyed activity.
        FfmpegConverter.getInstance().listener = null;
        handler = null;
        itemClickListener = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage message) {
        // With ThreadMode.MAIN, loadAudioFiles is submitted from the main thread; null messages
        // and any type other than 1 are ignored.
        if (message == null) {
            return;
        }
        switch (message.type) {
            case 1:
                loadAudioFiles();
                break;
            default:
                break;
        }
    }

    @Override
    public void outAct(View view) {
        exitOnBack();
        // The click is reported after exitOnBack is requested.
        EventTracker.getInstance().reportFormatConversionClick("back");
    }


    @Override
    public void toRecord(View view) {
        startActivity(new Intent(this, SoundRecorderV2Activity.class));
    }

    @Override
    public void exportFromPhone(View view) {
        //导入文件
        Intent intent = new Intent(this, SelectAudioFileActivity.class);
        Bundle bundle = new Bundle();
        // Both import entry points open the picker with type 1.
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void toolbarRightClick(View view) {
        //导入文件
        Intent intent = new Intent(this, SelectAudioFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void refreshList() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // The page-state flag is true only when the list is null or empty, and false whenever
            // at least one file is listed.
            if (adapter.list != null && adapter.list.size() > 0) {
                formatBinding.payPageState.enabled.set(false);
            } else {
                formatBinding.payPageState.enabled.set(true);
            }
        }
    }

    public static void showMenuDialog(FormatConversionActivity activity, int position) {
        // The dialog and its two menu entries are built once and reused.
        if (activity.listDialog == null) {
            activity.listDialog = new SimpleRecyclerListDialog(activity);
            SimpleRecyclerListDialog dialog = activity.listDialog;
            if (activity.menuItems == null) {
                activity.menuItems = new ArrayList<>();
                activity.menuItems.add("转格式");
                activity.menuItems.add("分享");
            }
            dialog.setList(activity.menuItems);
        }
        // The item listener is replaced on every call so that it acts on the row that was just
        // tapped.
        activity.listDialog.setItemListener(new FileActionCallback(activity, position));
        activity.listDialog.show();
    }

    public static void showFormatDialog(FormatConversionActivity activity, int position) {
        activity.selectedFile = activity.adapter.list.get(position);
        // Takes the text after the last dot as the current format, for example "rec/a.wav" gives
        // "wav"; with no dot, lastIndexOf returns -1 and the whole path is used.
        String format = activity.selectedFile.getFilePath().substring(activity.selectedFile.getFilePath().lastIndexOf('.') + 1);
        if (activity.formatDialog == null) {
            activity.formatDialog = new AudioFormatDialog(activity);
        }
        activity.formatDialog.selectFormat(format, new FormatPickCallback(activity));
        activity.formatDialog.show();
    }

    public static void convertFormat(FormatConversionActivity activity, String format) {
        if (activity.selectedFile != null) {
            // The screen is kept on while FFmpeg transcodes.
            activity.keepScreenOn();
            // Swaps the extension for the chosen format in lower case, for example "rec/a.wav"
            // with "MP3" gives "rec/a.mp3".
            String outputName = activity.selectedFile.getFilePath().substring(0, activity.selectedFile.getFilePath().lastIndexOf('.')) + "."
                    + format.toLowerCase();
            FfmpegConverter.getInstance()
                    .transcode(AudioFileUtils.getAudioDir() + "/" + activity.selectedFile.getFilePath(), AudioFileUtils.getAudioDir() + "/" + outputName,
                    activity);
        }
    }

    public static void showShareDialog(FormatConversionActivity activity, AudioFileEntity entity) {
        if (activity.shareDialog == null) {
            activity.shareDialog = new ShareAPPDialog(activity);
            // The listener is attached once, when the dialog is created; setObject then changes
            // which entity is shared on each call.
            activity.shareDialog.setListener(new AudioItemCallback(activity));
        }
        activity.shareDialog.setObject(entity);
        activity.shareDialog.show();
    }

    public static class MessageHandler extends Handler {
        /**
         * A weak reference lets the activity be collected even while messages are still queued, so
         * handleMessage checks for null.
         */
        public WeakReference<FormatConversionActivity> activityRef;

        public MessageHandler(FormatConversionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages whose what is not 1 are ignored.
            if (msg.what == 1) {
                FormatConversionActivity activity = activityRef.get();
                if (activity != null) {
                    activity.refreshList();
                }
            }
        }
    }


    // =================FFmpeg回调
    @Override
    public void onStart2() {
        // The progress dialog is created on the first conversion and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new FfmpegLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void onProgressValue(int value) {
        // Progress that arrives before onStart2 has created the dialog is dropped.
        if (loadingDialog != null) {
            loadingDialog.updateProgress(value);
        }
    }

    @Override
    public void onMessage(String filePath) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppUtils.showLoadingResult(true, "转换成功");
        // FFmpeg reports the output path; an import entity is built from that path and the
        // selected source file, then opened in ASRFileActivity.
        ASRFileActivity.startWithEntity(this, AudioFileUtils.createImportEntity(filePath, selectedFile));
    }

    @Override
    public void onError(String errorMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppUtils.showLoadingResult(false, "很遗憾，转换失败！");
    }
}
