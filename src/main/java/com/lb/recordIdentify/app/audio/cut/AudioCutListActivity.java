/*
 * Lists stored audio files for cutting and imports new ones picked through the system file
 * chooser. initView builds the toolbar state, the list and the RefreshHandler, then submits
 * loadTask to the shared executor. The toolbar's right button asks for storage-write permission
 * through CutListPermissionCallback. onActivityResult checks the picked file's size and duration,
 * then copies it into the audio directory asynchronously. A successful import goes through
 * onImportSuccess, which puts the new entry at the head of the list and sends message 1, so
 * refreshList runs on the handler's thread and updates the adapter and the empty-state flag.
 */
package com.lb.recordIdentify.app.audio.cut;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RecordBaseBinding;
import app.audio.AudioFileUtils;
import app.thread.ThreadPools;
import app.audio.cut.callbacks.AudioImportCallback;
import app.audio.cut.callbacks.CutItemClickListener;
import app.audio.cut.callbacks.CutListPermissionCallback;
import app.audio.cut.callbacks.CutListState;
import app.audio.cut.callbacks.LoadAudioFilesTask;
import app.audio.cut.adapter.AudioCutAdapter;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.pay.callback2.AppUtils;
import main.filelibrary.DrawableDividerDecoration;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 音频剪辑列表
 */
public class AudioCutListActivity extends BaseActivity implements ToolbarListener, View.OnClickListener {
    //音频列表
    public AudioCutAdapter adapter;
    public RecordBaseBinding binding;
    /**
     * Created with this activity when the field is initialised; initView hands it to the adapter,
     * so list item clicks go to CutItemClickListener.
     */
    public View.OnClickListener itemClickListener = new CutItemClickListener(this);//点击
    public RefreshHandler handler;
    /**
     * Submitted to the executor by loadAudioFiles; each call queues another run of this same
     * instance.
     */
    public Runnable loadTask = new LoadAudioFilesTask(this);


    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_audio;
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {

    }


    @Override
    public void initView() {
        // Narrows the base class's binding to this layout's type; every later view access goes
        // through this field.
        binding = (RecordBaseBinding) super.binding;
        binding.bindRecordModel(new CutListState());
        binding.bindItemModel(this);
        ToolbarViewModel state = new ToolbarViewModel();
        state.title2.set("音频裁剪");
        state.showSaveButton.set(true);
        state.saveColorRes.set(R.color.color_DCDDE3);
        state.subtitle2.set("系统文件");
        // The loading indicator starts out shown, before loadAudioFiles queues the file scan.
        state.showLoading.set(true);
        binding.bindStateModel(state);
        // Sizes the placeholder view to the status bar height so the toolbar content sits below
        // it.
        ViewGroup.LayoutParams layoutParams = binding.includedLayout.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.includedLayout.statusBarView.setLayoutParams(layoutParams);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new DrawableDividerDecoration());
        adapter = new AudioCutAdapter();
        adapter.listener = itemClickListener;
        binding.recyclerView.setAdapter(adapter);
        // The handler is created here, on the thread running initView, so refresh messages are
        // handled on that thread; it must exist before onImportSuccess sends message 1.
        this.handler = new RefreshHandler(this);
        loadAudioFiles();
        binding.btToRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void outAct(View view) {
        exitOnBack();
    }


    @Override
    public void toolbarRightClick(View view) {
        // This method only starts the request; the permission result is handled by
        // CutListPermissionCallback.
        XXPermissions xxPermissions = new XXPermissions(this);
        xxPermissions
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new CutListPermissionCallback(this));
    }


    public void loadAudioFiles() {
        // Only queues loadTask, so this method returns before any loading has happened.
        ThreadPools.getInstance().singleExecutor.execute(loadTask);
    }

    // 打开系统文件选择器选择音频
    public final void selectAudioFile(int code, String text) {
        // Accepts any MIME type from openable providers; the chooser result comes back to
        // onActivityResult with request code 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as one from a cancelled chooser, ends here before the loading dialog
        // is shown.
        if (data == null)
            return;
        Uri uri = data.getData();
        if (uri == null) {
            showImportError("uri==null");
            return;
        }
        // Each early return below dismisses this loading dialog before leaving.
        showLoading("正在导入，请稍后");
        String filePath = AppUtils.getPathFromUri(this, uri);
        if (filePath == null) {
            showImportError("音频导入失败，请尝试其他方式导入");
            dismissLoading();
            return;
        }
        long fileSize = AppUtils.getFileSize(filePath);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String durationStr = null;
        // Metadata failures are swallowed, so durationStr stays null and fails to parse below.
        try {
            mmr.setDataSource(this, uri);
            durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (RuntimeException ignored) {
        }
        try {
            mmr.release();
        } catch (java.io.IOException ignored) {
        }
        // The duration is in milliseconds; a null or non-numeric string leaves it at 0, which the
        // checks below treat as a failed read.
        long duration = 0;
        try {
            duration = Long.parseLong(durationStr);
        } catch (Exception ignored) {
        }
        boolean isError = false;
        // Size is checked before duration, so a file that fails both reports only the size error.
        if (fileSize == 0) {
            AppUtils.logWarning("文件大小与时长获取失败");
            showImportError("文件大小获取失败");
            isError = true;
        } else if (duration == 0) {
            showImportError("音频时长获取失败");
            isError = true;
        } else {
            // Limits apply only when loginStatus differs from 1: 2 * 3600 * 1000 = 7,200,000 ms
            // (two hours) and 200 * 1024 * 1024 = 209,715,200 bytes, with duration tested first.
            if (loginStatus != 1) {
                if (duration > 2 * 3600 * 1000) {
                    AppUtils.showMessage("导入失败！时间超出2小时");
                    isError = true;
                } else if (fileSize > 200 * 1024 * 1024) {
                    AppUtils.showMessage("导入失败！文件大小超出200M");
                    isError = true;
                }
            }
        }
        if (isError) {
            try {
                // On any rejection the picked URI goes out in a media-scan broadcast; a failure to
                // send it is only printed.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                sendBroadcast(mediaScanIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissLoading();
            return;
        }
        // split[0] is used as the base name and split[1] as the extension; a null result means the
        // path could not be split.
        String[] split = AudioFileUtils.splitFileName(filePath);
        if (split == null) {
            showImportError("文件解析出错");
            dismissLoading();
            return;
        }

        // The copy goes into the audio directory under the generated name, and AudioImportCallback
        // carries the name, duration and size needed for the later list entry.
        String newName = AppUtils.getNewFileName(split[0], "." + split[1], 0);
        AppUtils.copyFileAsync(new File(filePath), new File(AudioFileUtils.getAudioDir(), newName), new AudioImportCallback(this, newName, duration, fileSize));
    }

    public final void showImportError(String msg) {
        AppUtils.showLoadingResult(false, "导入失败：" + msg);
    }

    /**
     * Runs on the handler's thread after message 1; the record model's enabled flag becomes false
     * when the list has items and true when it is null or empty.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.list != null && adapter.list.size() > 0) {
                binding.mRecordViewModel.enabled.set(false);
            } else {
                binding.mRecordViewModel.enabled.set(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed here opens the recorder screen; btToRecord is the only view given
        // this listener in initView.
        startActivity(new Intent(this, SoundRecorderV2Activity.class));
    }

    /**
     * Static forwarders for code that holds the activity; they return the fields as they are,
     * which are null before initView.
     */
    public static void selectAudioFile(AudioCutListActivity activity, int code, String text) {
        activity.selectAudioFile(code, text);
    }

    public static RefreshHandler getHandler(AudioCutListActivity activity) {
        return activity.handler;
    }

    public static AudioCutAdapter getAdapter(AudioCutListActivity activity) {
        return activity.adapter;
    }

    // 导入完成后把新文件加到列表顶部并刷新
    public static void onImportSuccess(AudioCutListActivity activity, String fileName, long duration, long fileSize) {
        // Inserts at index 0 so the import shows first, then refreshes through the handler instead
        // of calling refreshList directly.
        activity.dismissLoading();
        AppUtils.showMessage("导入成功");
        AudioFileEntity entity = AudioFileUtils.createEntity(fileName, true, fileSize, duration);
        activity.adapter.list.add(0, entity);
        activity.handler.sendEmptyMessage(1);
    }


    public static class RefreshHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a finished activity alive; once the
         * reference is cleared, the message does nothing.
         */
        public WeakReference<AudioCutListActivity> activityRef;

        public RefreshHandler(AudioCutListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is acted on; all other messages are ignored.
            if (msg.what == 1) {
                AudioCutListActivity activity = activityRef.get();
                if (activity != null) {
                    activity.refreshList();
                }
            }
        }
    }


}
