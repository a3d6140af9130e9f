/*
 * Shows a bottom sheet of background audio tracks fetched from the server and merged with locally
 * stored rows. loadBgList shows the progress bar and sends a GET tagged "bgAudio" with a
 * BgListCallback. The result reaches applyEntities through deliverEntities, which flags downloaded
 * items, replaces the stored rows, refills the list the adapter shares and posts ShowListRunnable.
 * Row taps return through onItemAction to select or preview a track, and onDownloadEvent updates
 * one row's download state by file name.
 */
package com.lb.recordIdentify.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import app.pay.callback2.AppUtils;
import core.record.app.module.tts.dialog.SpeechBgAdapter;
import app.ui.list.DismissClickListener;
import core.record.app.module.tts.dialog.ShowListener;
import core.record.app.module.tts.dialog.BgListCallback;
import core.record.app.module.tts.dialog.ShowListRunnable;
import core.record.app.module.tts.dialog.SpeechBgSelectListener;
import app.audio.AudioFileUtils;
import app.event.DownloadMessage;
import main.filelibrary.DrawableDividerDecoration;
import app.network.HttpRequestManager;

import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.db.dao.SpeechBgAudioDao;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;
import com.lb.recordIdentify.web.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SpeechBgListDialog extends Dialog implements SpeechBgAdapter.ItemActionListener {
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /**
     * The adapter is built on this same list instance, so applyEntities clears and refills it in
     * place rather than reassigning it.
     */
    public List<SpeechBgAudioEntity> entities = new ArrayList<>();
    public final SpeechBgAdapter adapter;

    /**
     * The "bgAudio" tag is what dismiss uses to cancel this request.
     */
    public void loadBgList() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        HttpRequestManager.getInstance().get(ApiUrl.GET_BGM_LIST, new Object(), new BgListCallback(this), "bgAudio");
    }

    /**
     * The list starts invisible behind the progress bar until data is applied.
     */
    public SpeechBgListDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        setContentView(R.layout.dialog_speech_bg_list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.iv_dismiss).setOnClickListener(new DismissClickListener(this));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DrawableDividerDecoration());
        adapter = new SpeechBgAdapter(entities);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false); //关闭闪烁
        recyclerView.setAdapter(adapter);
        // Routes row actions from the adapter to onItemAction.
        adapter.listener = this;
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        setOnShowListener(new ShowListener(this));
    }

    /**
     * Takes a raw List; its elements must be SpeechBgAudioEntity or the loop in applyEntities
     * throws ClassCastException.
     */
    public static void deliverEntities(SpeechBgListDialog dialog, List list) {
        dialog.applyEntities(list);
    }

    public static RecyclerView getRecyclerView(SpeechBgListDialog dialog) {
        return dialog.recyclerView;
    }

    public static SpeechBgAdapter getAdapter(SpeechBgListDialog dialog) {
        return dialog.adapter;
    }

    public static ProgressBar getProgressBar(SpeechBgListDialog dialog) {
        return dialog.progressBar;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void clearSelection(){
        // A playingId of -1 marks no row as playing; notifying the whole set redraws every row's
        // play state.
        if(adapter != null)adapter.playingId = -1L;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedEntity(SpeechBgAudioEntity entity) {
        if(entity == null)return;
        if(adapter == null)return;
        // onItemAction compares against selectedId to ignore a tap on the row that is already
        // selected.
        adapter.selectedId = entity.getId();
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks an incoming item as downloaded only when a stored row has the same id and that row's
     * file path passes fileExistsAt. Matching stops at the first stored row with that id.
     */
    public final void applyEntities(List<SpeechBgAudioEntity> entityList) {
        // Read before clearAll so download flags from the stored rows can be carried over to the
        // fresh list.
        List<SpeechBgAudioEntity> bgAudioEntityList = SpeechBgAudioDao.getAll();
        for (SpeechBgAudioEntity newItem : entityList) {
            long id = newItem.getId();
            for (SpeechBgAudioEntity entity : bgAudioEntityList) {
                if (id == entity.getId()) {
                    // For a file name "a.mp3" this checks getSpeechBgDir() + "/a.mp3".
                    String path = AudioFileUtils.getSpeechBgDir() + "/" + entity.getFile_name();
                    if (AppUtils.fileExistsAt(path)) {
                        newItem.setDownLoad(true);
                    }
                    break;
                }
            }
        }
        // Saving the fresh list persists the downloaded flags just set.
        SpeechBgAudioDao.clearAll();
        SpeechBgAudioDao.saveAll(entityList);
        this.entities.clear();
        List<SpeechBgAudioEntity> copy = new ArrayList<>(entityList);
        this.entities.addAll(copy);
        recyclerView.post(new ShowListRunnable(this));
    }

    /**********************************事件************************************/
    public SpeechBgSelectListener listener;

    public void setSelectListener(SpeechBgSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemAction(int action, int position) {
        // Action 1 selects: ignored if already selected, otherwise reported to the listener, and
        // the dialog closes.
        if (action == 1) {
            long id = adapter.entities.get(position).getId();
            if (id == adapter.selectedId) return;
            if (listener != null) {
                SpeechBgAudioEntity entity = adapter.entities.get(position);
                listener.onSelect(entity);
            }
            this.dismiss();
        } else if (action == 2) {
            long id = adapter.entities.get(position).getId();
            if (id == adapter.playingId) return;
            if (listener != null) {
                File file = new File(AudioFileUtils.getSpeechBgDir(), adapter.entities.get(position).getFile_name());
                listener.onPlay(file.getAbsolutePath());
            }
            adapter.playingId = adapter.entities.get(position).getId();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        // Cancels any queued or running request tagged "bgAudio" before closing.
        HttpRequestManager.getInstance().requestQueue.cancelAll("bgAudio");
        super.dismiss();
    }

    public void onDownloadEvent(DownloadMessage message) {
        if (adapter == null) return;
        // message.obj is read as a file name; TextUtils.equals also matches null to null, and only
        // the first matching row is updated.
        String filename = (String) message.obj;
        int index = -1;
        for (int i = 0; i < adapter.entities.size(); i++) {
            String fileName = adapter.entities.get(i).getFile_name();
            if (TextUtils.equals(filename, fileName)) {
                index = i;
                break;
            }
        }
        if (index < 0) return;
        SpeechBgAudioEntity entity = adapter.getEntity(index);
        // Status is stored for every code; 4 shows an error toast, 3 marks the row downloaded and
        // saves it, 5 truncates the float extra to an int progress (42.7 becomes 42), and 1 or 2
        // change nothing more.
        entity.setDownLoadStatus(message.status);
        switch (message.status) {
            case 1:
            case 2:
                break;
            case 4:
                AppUtils.showReplacingToast("文件下载出错");
                break;
            case 3:
                entity.setDownLoad(true);
                SpeechBgAudioDao.update(entity);
                break;
            case 5:
                float value = (float) message.extra;
                entity.setProgress((int) value);
                break;
        }
        adapter.notifyItemChanged(index);
    }
}
