/*
 * Lets the user pick between two and five stored audio files from a list and merges them in the
 * order they were tapped. The presenter holds the ordered list of selected file ids, the handler
 * and listener, and the last queued task. The file list is reloaded on each resume and shown
 * through onFilesLoaded, and each tap edits the selection and renumbers the selected rows.
 * startJoin turns the selected ids into full paths and queues a JoinTask on the single-thread
 * pool, while onStarted, onProgress and onFinished drive a progress dialog. On success the merged
 * file is looked up in the database and opened in MainActivity before this screen closes.
 */
package com.lb.recordIdentify.app.audio.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.EventTracker;
import app.audio.join.contract.AudioJoinContract;
import app.audio.join.AudioJoinLoadingListener;
import app.audio.join.task.JoinCallback;
import app.audio.join.task.JoinPresenter;
import app.audio.join.task.JoinTask;
import app.audio.join.task.JoinViewModel;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import main.filelibrary.DrawableDividerDecoration;
import main.filelibrary.FileLibraryAdapter;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import app.pay.callback2.AppUtils;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import app.databinding.SwipeListBindingBase;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import app.audio.AudioFileUtils;
import app.thread.ExecutorRegistry;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频合并
 */
public class AudioJoinActivity extends BaseActivity implements AudioJoinContract, JoinCallback,
        com.yanzhenjie.recyclerview.OnItemClickListener {
    /**
     * Cast of the base binding; it holds the file list view and the view model whose empty flag
     * switches the empty state.
     */
    public SwipeListBindingBase joinBinding;
    /**
     * Null until the first onStarted, which creates it; later joins reuse the same dialog.
     */
    public FfmpegLoadingDialog loadingDialog;
    /**
     * List adapter in mode 2. onFilesLoaded replaces its list in place, and startJoin and
     * onItemClick read that list to map ids to rows.
     */
    public FileLibraryAdapter adapter;
    /**
     * Holds the ordered selected ids, the handler given to each JoinTask, the listener and the
     * last queued task.
     */
    public JoinPresenter joinPresenter;

    @Override
    public void handleIntentExtras(Bundle extras) {
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_join;
    }

    @Override
    public void initView() {
        joinBinding = (SwipeListBindingBase) binding;
        joinBinding.setViewModel((AudioJoinContract) this);

        JoinViewModel fileViewModel = new JoinViewModel();
        fileViewModel.title.set("音频合并");
        joinBinding.setFileViewModel(fileViewModel);
        //处理statusbar
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) joinBinding.includedTitleBar.statusBarView.getLayoutParams();
        // Sizes the placeholder view at the top of the title bar to the status bar height, so the
        // title is not drawn underneath the status bar.
        layoutParams.height = AppUtils.getStatusBarHeight();
        joinBinding.includedTitleBar.statusBarView.setLayoutParams(layoutParams);

        joinPresenter = new JoinPresenter(this);

        joinBinding.recyclerFiles.setOnItemClickListener(this);

        joinBinding.recyclerFiles.addItemDecoration(new DrawableDividerDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        joinBinding.recyclerFiles.setLayoutManager(layoutManager);
        // Starts empty; rows arrive from the presenter's load in onResume.
        adapter = new FileLibraryAdapter(new ArrayList<AudioFileEntity>(), 2);
        joinBinding.recyclerFiles.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        // Drops the presenter's handler and listener before teardown. A JoinTask that is already
        // queued keeps the handler it was constructed with.
        if (joinPresenter != null) {
            joinPresenter.handler = null;
            joinPresenter.listener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a file recorded through toRecord shows up when the user
        // returns.
        if (joinPresenter != null)
            joinPresenter.loadAudioFiles();
    }

    @Override
    public void toolbarRightClick(View view) {
    }

    @Override
    public void outAct(View view) {
        exitOnBack();
        EventTracker.getInstance().reportAudioJoinClick("back");
    }

    @Override
    public void startJoin(View view) {
        // Without a network nothing happens, not even a toast.
        if (NetMonitorBroadcast.isNetworkAvailable(this)) {
            if (joinPresenter == null) {
                return;
            }
            // A join needs at least two inputs.
            if (joinPresenter.selected.size() < 2) {
                AppUtils.showCustomToastText("最少选择2个音频");
                return;
            }
            if (adapter != null) {
                List<String> paths = new ArrayList<>();
                List<AudioFileEntity> list = adapter.list;
                // Looping over the selected ids rather than over the list keeps the paths in tap
                // order, which is the order of the join. An id with no matching row adds no path.
                for (Long id :
                        joinPresenter.selected) {
                    for (AudioFileEntity entity :
                            list) {
                        if (entity.getId() == id) {
                            paths.add(AudioFileUtils.getAudioDir() + "/" + entity.getFilePath());
                            entity.getDuration();
                            break;
                        }
                    }
                }
                // The screen stays awake until onFinished clears the flag.
                keepScreenOn();
                if (joinPresenter.listener != null) {
                    joinPresenter.listener.onStarted();
                }
                // Asks the single-thread pool to drop the previously queued task, so a repeated
                // tap does not leave an older join of a stale selection waiting.
                if (joinPresenter.runnable != null) {
                    ExecutorRegistry.getSinglePool().remove(joinPresenter.runnable);
                    joinPresenter.runnable = null;
                }
                joinPresenter.runnable = new JoinTask(joinPresenter.handler, paths);
                ExecutorRegistry.getSinglePool().execute(joinPresenter.runnable);
            }
            EventTracker.getInstance().reportAudioJoinClick("liststartjoin");
        }
    }

    @Override
    public void toRecord(View view) {
        Intent intent = new Intent(this, SoundRecorderV2Activity.class);
        startActivity(intent);
    }

    @Override
    public void onFinished(boolean success, String message) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        clearKeepScreenOn();
        if (success) {
            AppUtils.showReplacingToast("音频合并成功");
            List<AudioFileEntity> all_audios = AudioFileDao.findUserAllAudioFile();
            AudioFileEntity entity = null;
            for (AudioFileEntity f :
                    all_audios) {
                // On success, message is compared with each stored file's audio-dir path to find
                // the new entity. If none matches, the screen still closes but MainActivity is not
                // opened.
                if ((AudioFileUtils.getAudioDir() + "/" +f.getFilePath()).equals(message)){
                    entity = f;
                    break;
                }
            }
            if (entity != null)
                MainActivity.startWithAudio(this, 1, 1, AppUtils.toPrettyJson(entity));
            exitActivity();
        } else {
            AppUtils.showReplacingToast("音频合并失败");
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        if (adapter == null)
            return;
        List<AudioFileEntity> list = adapter.list;
        // A position past the end of the current list is ignored.
        if (pos < list.size()) {
            AudioFileEntity entity = list.get(pos);

            if (entity.isSelected()) {
                Long id = entity.getId();
                joinPresenter.selected.remove(id);
            } else {
                // The cap of five is checked only when adding, so deselecting always works.
                if (joinPresenter.selected.size() >= 5) {
                    AppUtils.showCustomToastText("最多选择5个音频合并");
                    return;
                } else {
                    joinPresenter.selected.add(entity.getId());
                }
            }
            // The flag is flipped after the selection list is edited, so the two stay in step.
            entity.setSelected(!entity.isSelected());
            // Renumbers each selected row from its place in the selection list. Selecting A, B and
            // C gives 1, 2 and 3; deselecting B then makes C 2. Unselected rows keep their old
            // join index.
            for (AudioFileEntity f :
                    list
                    ) {
                if (f.isSelected()) {
                    f.setJoinIndex(joinPresenter.selected.indexOf(f.getId()) + 1);
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onProgress(int progress) {
        AppUtils.logError("合并进度：" + progress);
        // Negative progress is shown as 0.
        if (progress < 0)
            progress = 0;
        if (loadingDialog != null)
            loadingDialog.updateProgress(progress);
    }

    @Override
    public void onStarted() {
        // Built only once and given a listener that wraps this activity; each start resets the bar
        // to 0.
        if (loadingDialog == null) {
            loadingDialog = new FfmpegLoadingDialog(this);
            loadingDialog.setListener(new AudioJoinLoadingListener(this));
        }
        loadingDialog.updateProgress(0);
        loadingDialog.show();
    }

    @Override
    public void onFilesLoaded(List<AudioFileEntity> audios) {
        if (adapter != null) {
            adapter.list.clear();
            adapter.list.addAll(audios);
            adapter.notifyDataSetChanged();
        }

        // Switches the empty state from the size of the new list.
        if (audios.size() > 0)
            joinBinding.mFileViewModel.empty.set(false);
        else
            joinBinding.mFileViewModel.empty.set(true);
    }
}
