/*
 * Shows audio file records in a RecyclerView list. Each row shows the stored file path as its name
 * and the creation date with weekday as its info line. Each row also has a button that carries its
 * position as a tag and shares one click listener.
 */
package app.audio.cut.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;
import app.util.UiHandler;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioCutAdapter extends RecyclerView.Adapter {

    /**
     * Rows backing the list, read by position in onBindViewHolder and by click handlers; callers
     * fill it in place and must notify the adapter afterwards.
     */
    public List<AudioFileEntity> list = new ArrayList<>();

    /**
     * One listener serves every row button; the row is told apart only by the view tag set during
     * binding, and a null listener leaves the buttons without a click handler.
     */
    public View.OnClickListener listener;

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AudioViewHolder(UiHandler.inflate(R.layout.item_audio_cut_adapter, viewGroup));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        AudioFileEntity localAudio = list.get(i);
        View.OnClickListener listener = this.listener;
        audioViewHolder.nameText.setText(localAudio.getFilePath());

        StringBuffer sb = new StringBuffer();
        String formattedTime = TimeUtils.formatDate(localAudio.getCreateTime());
        sb.append(formattedTime);

        if (localAudio.getFileSize() > 0) {
            sb.append("  ");
            sb.append(AppUtils.formatSize(localAudio.getFileSize()));
        } else {
            sb.append("  ");
            String formattedSize = AppUtils.formatSize(AppUtils.getFileSize(new File(AudioFileUtils.getAudioDir(), localAudio.getFilePath()).getAbsolutePath()));
            sb.append(formattedSize);
        }

        if (localAudio.getDuration() > 0) {
            String duration = TimeUtils.formatDuration(localAudio.getDuration());
            sb.append("  ").append(duration);
        }
        audioViewHolder.infoText.setText(TimeUtils.formatDateWeekday(localAudio.getCreateTime()));

        // The tag is the bind-time position; CutItemClickListener casts it back to int and indexes
        // list, so the list must not change without a notify between bind and click.
        audioViewHolder.formatButton.setTag(i);
        audioViewHolder.formatButton.setOnClickListener(listener);
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;

        public final TextView infoText;

        public final TextView formatButton;

        /**
         * Views are looked up once per inflated row and reused each time the holder is rebound.
         */
        public AudioViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_audio_file_name);
            infoText = (TextView) view.findViewById(R.id.tv_audio_file_infor);
            formatButton = (TextView) view.findViewById(R.id.iv_format_conversion);
        }
    }
}
