/*
 * Binds background-music tracks to list rows and turns taps into either a download start or an
 * action passed to listener. Each bind works out a row's look from the entity's download flag,
 * download status and progress, and from the adapter's selectedId and playingId. A caller that
 * changes those fields or an entity must notify the adapter before the rows change. Taps on a
 * track not yet downloaded can only start its download, while taps on a downloaded track are
 * reported to listener.
 */
package core.record.app.module.tts.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.service.DownloadIntentService;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;
import com.lb.recordIdentify.ui.DownloadProgressButton;
import com.lb.recordIdentify.web.R;

import java.util.List;

/**
 * Rows of the background music list. A track not yet downloaded offers its download; a downloaded
 * one can be previewed (action 2) and chosen (action 1). The chosen and the playing track are
 * marked by selectedId and playingId.
 */
public class SpeechBgAdapter extends RecyclerView.Adapter<SpeechBgAdapter.BgHolder> {
    /**
     * Read by position both on bind and on click, so any change to this list must be followed by a
     * notify call to keep positions in step.
     */
    public List<SpeechBgAudioEntity> entities;
    public ItemActionListener listener;
    /**
     * Compared with each entity's id on every bind; changing it redraws nothing until the adapter
     * is notified.
     */
    public long playingId = -1L;
    public long selectedId = -1L;

    public SpeechBgAdapter(List<SpeechBgAudioEntity> entities) {
        this.entities = entities;
    }

    public SpeechBgAudioEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public BgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speech_bg, parent, false);
        return new BgHolder(view);
    }

    @Override
    public void onBindViewHolder(BgHolder holder, int position) {
        SpeechBgAudioEntity entity = entities.get(position);
        holder.name.setText(entity.getFile_name());
        holder.name.setSelected(entity.getId() == selectedId);
        // INVISIBLE rather than GONE keeps the icon's space in the row, and the play label below
        // copies the same visibility.
        holder.play.setVisibility(entity.getDownLoad() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.findViewById(R.id.tv_play).setVisibility(holder.play.getVisibility());
        holder.play.setImageResource(entity.getId() == playingId ? R.drawable.pause_record_cp : R.drawable.start_record_cp);
        DownloadProgressButton button = holder.action;
        // States are checked in order: downloaded, downloading (status 1 or 5), then anything
        // else. For example, status 5 with progress 40 shows the progress bar at 40 with the text
        // "40%".
        if (entity.getDownLoad()) {
            button.setStartProgress(false);
            button.setText(entity.getId() == selectedId ? "已选择" : "使用");
        } else if (entity.getDownLoadStatus() == 1 || entity.getDownLoadStatus() == 5) {
            // Progress is switched on only when it is off, so rebinding during a download keeps
            // the running state and only updates the value.
            if (!button.isInProgress()) button.setStartProgress(true);
            button.setProgress(entity.getProgress());
            button.setText(entity.getProgress() + "%");
        } else {
            button.setStartProgress(false);
            button.setText("下载");
        }
    }

    public class BgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final ImageView play;
        public final DownloadProgressButton action;

        public BgHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            play = itemView.findViewById(R.id.iv_play);
            action = itemView.findViewById(R.id.btn_action);
            play.setOnClickListener(this);
            action.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the row is not tied to a current adapter position, and
            // such a tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            SpeechBgAudioEntity entity = entities.get(position);
            if (!entity.getDownLoad()) {
                // A download already running is not started again.
                if (v == action && entity.getDownLoadStatus() != 1 && entity.getDownLoadStatus() != 5) {
                    // Setting status 1 and progress 0 before notifying makes the row show "0%" at
                    // once, before the service reports anything.
                    entity.setDownLoadStatus(1);
                    entity.setProgress(0);
                    notifyItemChanged(position);
                    DownloadIntentService.startSpeechBgDownload(v.getContext(), AppUtils.toJson(entity));
                }
                return;
            }
            // A tap on the play icon reports action 2 and a tap on the action button reports 1;
            // without a listener the tap does nothing.
            if (listener != null) {
                listener.onItemAction(v == play ? 2 : 1, position);
            }
        }
    }

    public interface ItemActionListener {
        void onItemAction(int action, int position);
    }
}
