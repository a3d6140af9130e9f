/*
 * Adapter for the conversion screen's recorded-file list. Each row shows the stored file name and
 * a formatted creation date, and its convert button carries the row position as a tag. The single
 * listener field is attached to every convert button, so whoever sets it decides what a click
 * does. Callers fill the list in place.
 */
package app.format.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TimeUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频转格式Adapter
 *
 */
public class AudioFileAdapter extends RecyclerView.Adapter {

    public List<AudioFileEntity> list = new ArrayList<>();
    public View.OnClickListener listener;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioFileViewHolder viewHolder = (AudioFileViewHolder) holder;
        AudioFileEntity entity = list.get(position);
        // The listener is read at bind time, so rows bound before it is set keep a null listener
        // until they are bound again.
        View.OnClickListener listener = this.listener;

        viewHolder.nameView.setText(entity.getFilePath());
        new StringBuffer();
        viewHolder.infoView.setText(TimeUtils.formatDateWeekday(entity.getCreateTime()));

        // 格式转换按钮点击
        viewHolder.formatView.setTag(position);
        // The same listener instance serves every row and tells rows apart only by the tag set
        // just above.
        viewHolder.formatView.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioFileViewHolder(UiHandler.inflate(R.layout.item_format_conversion_adapter, parent));
    }

    /**
     * Holds the name, date and convert views, which are looked up once for each inflated row.
     */
    public class AudioFileViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView infoView;
        public final TextView formatView;

        public AudioFileViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_audio_file_name);
            this.infoView = (TextView) itemView.findViewById(R.id.tv_audio_file_infor);
            this.formatView = (TextView) itemView.findViewById(R.id.iv_format_conversion);
        }
    }
}
