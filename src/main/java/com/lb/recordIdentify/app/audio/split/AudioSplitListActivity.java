/*
 * Lists the stored audio files so the user can pick one to split, and also offers local import and
 * recording. Files are read from the database on the io scheduler and passed to
 * SplitListResultConsumer on the main thread. The same load runs at startup and whenever a
 * TypedMessage of type 1 arrives on the EventBus. Row taps reach SplitListItemClickListener
 * through the adapter. initView registers with the EventBus and exitActivity unregisters.
 */
package com.lb.recordIdentify.app.audio.split;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.EventTracker;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;
import main.filelibrary.DrawableDividerDecoration;
import main.filelibrary.FileLibraryAdapter;
import app.ui.progress.ProgressListener;
import app.audio.split.SplitListContract;
import app.audio.split.SplitListItemClickListener;
import app.audio.split.SplitListResultConsumer;
import app.audio.split.SplitListState;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import app.pay.callback2.AppUtils;
import app.databinding.AudioSplitListBinding;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import app.event.TypedMessage;
import com.lb.recordIdentify.web.R;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频拆分
 */
public class AudioSplitListActivity extends BaseActivity implements SplitListContract
        , ToolbarListener {
    public AudioSplitListBinding listBinding;
    public FileLibraryAdapter adapter;
    /**
     * Created together with the activity and attached to the adapter in initView.
     */
    public ProgressListener itemListener = new SplitListItemClickListener(this);

    /**
     * Static accessors give outside classes the adapter and binding of a given instance.
     */
    public static FileLibraryAdapter getAdapter(AudioSplitListActivity activity) {
        return activity.adapter;
    }

    public static AudioSplitListBinding getBinding(AudioSplitListActivity activity) {
        return activity.listBinding;
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_split_list;
    }

    @Override
    public void initView() {
        // Registers before the first load so no refresh message is missed; exitActivity
        // unregisters.
        EventBus.getDefault().register(this);
        listBinding = (AudioSplitListBinding) binding;
        listBinding.setViewModel((SplitListContract) this);
        listBinding.setStateModel(new SplitListState());
        listBinding.setToolbarListener(this);
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.title.set("音频分割");
        toolbarViewModel.saveColorRes.set(R.color.color_DCDDE3);
        toolbarViewModel.showLoading.set(true);
        toolbarViewModel.subtitle2.set("本地导入");
        listBinding.setToolbarViewModel(toolbarViewModel);
        //处理statusbar
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) listBinding.includedTitleBar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        listBinding.includedTitleBar.statusBarView.setLayoutParams(layoutParams);
        // Adapter in mode 3 that starts empty. It is attached to the list before loadAudioFiles
        // runs at the end of initView.
        adapter = new FileLibraryAdapter(new ArrayList<>(), 3);
        adapter.listener = itemListener;
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listBinding.recyclerView.addItemDecoration(new DrawableDividerDecoration());
        listBinding.recyclerView.setAdapter(adapter);
        loadAudioFiles();
    }

    @Override
    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage message) {
        if (message != null) {
            // Only type 1 triggers a reload; null messages and other types are ignored. This runs
            // on the main thread.
            if (message.type == 1) {
                //刷新文件列表
                loadAudioFiles();
            }
        }
    }

    @Override
    public void toolbarRightClick(View view) {
        Intent intent = new Intent(this, SelectAudioFileActivity.class);
        Bundle bundle = new Bundle();
        // Type 1 is passed to the import screen both here and in exitFromPhone's twin
        // exportFromPhone; only this handler reports the tracking event.
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
        EventTracker.getInstance().reportAudioSplitClick("localFile");
    }

    @Override
    public void exportFromPhone(View view) {
        Intent intent = new Intent(this, SelectAudioFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * findAudioFile(-1) is called on the io scheduler when the chain is subscribed.
     * SplitListResultConsumer receives the result.
     */
    public final void loadAudioFiles() {
        Observable.fromCallable(() -> AudioFileDao.findAudioFile(-1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplitListResultConsumer(this));
    }

    @Override
    public void exitActivity() {
        super.exitActivity();
        // Clears only this field; the adapter still holds its own reference to the listener.
        itemListener = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void outAct(View view) {
        exitOnBack();
    }

    @Override
    public void toRecord(View view) {
        Intent intent = new Intent(this, SoundRecorderV2Activity.class);
        startActivity(intent);
    }

}
