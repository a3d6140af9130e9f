/*
 * Lists local audio files for selection and imports either a chosen list item or a file picked
 * through the system picker into the app's audio directory, under a per-user free-import quota.
 * The quota count is loaded from preferences in onResume, checked by checkImportQuota before the
 * picker opens, and written back decremented in onImportSuccess. Both import paths run
 * validateAudio and then importAudioFile, which starts an asynchronous copy; ImportAudioCallback
 * is handed the activity plus the name, duration and size that onImportSuccess takes. The type
 * extra decides whether the quota applies (not for 1) and whether success opens MainActivity (only
 * for 0).
 */
package com.lb.recordIdentify.app.importExternalAudio;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.EventTracker;
import app.databinding.SwipeListBinding;
import app.audio.AudioFileUtils;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.audio.select.ImportAudioCallback;
import app.audio.select.SelectAudioPermissionCallback;
import app.audio.select.contract.ExportActions;
import app.audio.select.adapter.AudioFileAdapter;
import main.filelibrary.DrawableDividerDecoration;
import app.pay.callback2.AppUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.web.R;

import java.io.File;

/**
 * 选择音频文件，导入外部音频文件
 */

public class SelectAudioFileActivity extends BaseActivity implements
        ExportActions, OnItemClickListener, ToolbarListener {
    public SwipeListBinding selectBinding;
    public AudioFileAdapter audioAdapter;
    /**
     * Read from the "type" extra; Bundle.getInt yields 0 when the key is absent, so by default the
     * quota applies and success opens MainActivity.
     */
    public int type;
    /**
     * Reloaded in every onResume and decremented and persisted by onImportSuccess.
     */
    public int remainingImports;
    /**
     * Set when an import goes ahead with no remaining count after checkH5Permission(true) returned
     * true; onImportSuccess then skips the decrement, so that path never pushes the stored count
     * below zero. It stays set for the rest of this activity instance.
     */
    public boolean quotaExhausted = false;

    /**
     * Gives code outside the class access to the adapter, which is non-null only after initData
     * has run.
     */
    public static AudioFileAdapter getAudioAdapter(SelectAudioFileActivity activity) {
        return activity.audioAdapter;
    }

    /**
     * 需要拦截导入时返回 true：非会员且剩余导入次数 ≤ 0 时调用 checkH5Permission(true)，
     * 返回 false 则拦截，否则标记 quotaExhausted 后放行
     */
    public final boolean checkImportQuota() {
        // loginStatus 3 and type 1 bypass the quota. Example: remaining 0, loginStatus 1, type 0,
        // checkH5Permission(true) returns false, so true is returned and the picker stays closed.
        if (loginStatus == 3 || type == 1) return false;
        if (remainingImports <= 0) {
            boolean ordered = checkH5Permission(true);
            if (!ordered) return true;
            quotaExhausted = true;
        }
        return false;
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        onOptionalHook(true);
        setStatusBarEnabled(true);
        if (extras != null) {
            type = extras.getInt("type");
        }
    }

    @Override
    public void initView() {
        selectBinding = (SwipeListBinding) binding;
        selectBinding.setListItemModel(this);
        selectBinding.setAudioFileModel(this);

        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.title2.set("选择音频文件");
        toolbarViewModel.showSaveButton.set(false);
        selectBinding.setAudioDetailModel(toolbarViewModel);

        ViewGroup.LayoutParams layoutParams = selectBinding.toolBar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        selectBinding.toolBar.statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {

        audioAdapter = new AudioFileAdapter();

        selectBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        selectBinding.recyclerView.addItemDecoration(new DrawableDividerDecoration());
        selectBinding.recyclerView.setOnItemClickListener(this);
        selectBinding.recyclerView.setAdapter(audioAdapter);

        // The list is attached before the storage permission is requested;
        // SelectAudioPermissionCallback receives this activity for the outcome.
        new XXPermissions(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new SelectAudioPermissionCallback(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_file;
    }

    @Override
    public void outAct(View v) {
        finish();
    }

    @Override
    public void toolbarRightClick(View v) {
        // Uses the same request code 1 as openSystemFileSelect, so both results land in
        // onActivityResult; this picker accepts any MIME type.
        if (checkImportQuota()) return;
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("*/*");
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(getAlbum, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfor user = IApplication.instance.getUserInfor();
        String userId = user != null ? user.getId() + "" : "";
        remainingImports = (int) AppUtils.getPreference(IApplication.instance, userId + "importTime", 3);
    }

    @Override
    public void onItemClick(View v, int position) {

        // Clears the previous selection before toggling, so tapping the already selected row
        // clears it and then toggles it back on: with selectedIndex 2, tapping 2 goes false then
        // true and stays selected.
        if (audioAdapter.selectedIndex != -1) {
            audioAdapter.getItem(audioAdapter.selectedIndex).setSelected(false);
        }
        LocalAudio item = audioAdapter.getItem(position);
        item.setSelected(!item.isSelected());
        audioAdapter.selectedIndex = position;
        audioAdapter.notifyItemChanged(position);
        // The full refresh also redraws the previously selected row, which
        // notifyItemChanged(position) alone would not update.
        audioAdapter.notifyDataSetChanged();

    }

    @Override
    public void openSystemFileSelect(View view) {
        if (checkImportQuota()) return;
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("audio/*");
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(getAlbum, 1);
    }

    @Override
    public void exportFile(View view) {
        // The first pass only checks that something is selected; with nothing selected the method
        // returns without feedback and without a quota check.
        boolean isSelected = false;
        for (LocalAudio audioFile : audioAdapter.list) {
            if (audioFile.isSelected()) {
                isSelected = true;
                break;
            }
        }
        if (!isSelected)
            return;
        for (LocalAudio audioFile : audioAdapter.list) {
            if (audioFile.isSelected()) {
                // A failed validation ends the whole loop at that entry; each valid selected entry
                // shows loading and starts its own asynchronous copy.
                if (validateAudio(audioFile.duration, audioFile.size)) return;
                showLoading("正在导入，请稍后");
                importAudioFile(audioFile.path, audioFile.duration, audioFile.size);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // A null intent, as when the picker is cancelled, ends silently before any loading
            // indicator is shown.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                showImportError("uri==null");
                return;
            }
            showLoading("正在导入，请稍后");
            // Loading is already showing here, so each failure branch below must dismiss it.
            String absolutePath = AppUtils.getPathFromUri(this, uri);
            if (absolutePath == null) {
                showImportError("音频导入失败，请尝试其他方式导入");
                dismissLoading();
                return;
            }
            long size = AppUtils.getFileSize(absolutePath);
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            String duration = null;
            try {
                retr.setDataSource(this, uri);
                duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            try {
                retr.release();
            } catch (java.io.IOException ignored) {
            }
            // The retriever gives the duration in milliseconds as text; if reading throws,
            // extraction returns null, or parsing fails, it becomes 0, and validateAudio then
            // rejects it as an unknown duration.
            long audioDuration;
            try {
                audioDuration = Long.parseLong(duration);
            } catch (Exception e) {
                audioDuration = 0L;
            }
            if (this.validateAudio(audioDuration, size)) {
                // 校验未通过（大小/时长限制）时不导入，通知媒体库扫描该文件
                try {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    sendBroadcast(mediaScanIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissLoading();
                return;
            }
            importAudioFile(absolutePath, audioDuration, size);

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void showImportError(String reason) {
        AppUtils.showLoadingResult(false, "导入失败：" + reason);
    }

    /** 文件复制完成后的回调：保存记录、扣减剩余导入次数并跳转 MainActivity */
    public static void onImportSuccess(SelectAudioFileActivity self, String saveName, long audioDuration, long size) {
        self.dismissLoading();
        AppUtils.showMessage("导入成功");
        AudioFileEntity audioFileEntity = AudioFileUtils.createEntity(saveName, true, size, audioDuration);
        // The decrement applies only for loginStatus other than 3 and when quotaExhausted is
        // false; e.g. remaining 2 becomes 1 and is written under the same per-user key that
        // onResume reads.
        if (self.loginStatus != 3 && !self.quotaExhausted) {
            self.remainingImports--;
            UserInfor user = IApplication.instance.getUserInfor();
            String userId = user != null ? user.getId() + "" : "";
            AppUtils.putSharedPreference(IApplication.instance, userId + "importTime", self.remainingImports);
        }
        // Only type 0 reports success and opens MainActivity with the entity as JSON; every type
        // then exits.
        if (self.type == 0) {
            EventTracker.getInstance().reportImportExterClick("importSuccess");
            MainActivity.startWithAudio(self, 1, 1, AppUtils.toPrettyJson(audioFileEntity));
        }
        self.exitActivity();
    }

    /**
     * Returns true to reject. Size 0 or duration 0 is rejected for every loginStatus; the limits
     * apply only when loginStatus is 2: 7200000 ms is 2 × 3600 × 1000 and 209715200 bytes is 200 ×
     * 1024 × 1024. A 7200001 ms file passes for status 1 and fails for status 2.
     */
    public final boolean validateAudio(long audioDuration, long size) {
        if (size == 0) {
            showImportError("文件大小获取失败");
            return true;
        }
        if (audioDuration == 0) {
            showImportError("音频时长获取失败");
            return true;
        }
        if (loginStatus == 2) {
            if (audioDuration > 7200000L) {
                AppUtils.showMessage("导入失败！时间超出2小时");
                return true;
            }
            if (size > 209715200L) {
                AppUtils.showMessage("导入失败！文件大小超出200M");
                return true;
            }
        }
        return false;
    }

    public final void importAudioFile(String path, long duration, long size) {
        // A null result means the path could not be split; otherwise the two parts are rejoined
        // with a dot, e.g. "song" and "mp3" give base "song" and extension ".mp3" for
        // getNewFileName.
        String[] fileName = AudioFileUtils.splitFileName(path);
        if (fileName == null) {
            showImportError("文件解析出错");
            dismissLoading();
            return;
        }
        String finalFileName = AppUtils.getNewFileName(fileName[0], "." + fileName[1], 0);
        File saveFile = new File(AudioFileUtils.getAudioDir(), finalFileName);
        File srcFile = new File(path);
        // The copy runs asynchronously; this method returns at once with loading still shown.
        AppUtils.copyFileAsync(srcFile, saveFile, new ImportAudioCallback(this, finalFileName, duration, size));
    }
}
