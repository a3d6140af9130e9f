/*
 * Lists local audio files in a RecyclerView. Each LocalAudio gets one row with its name, date,
 * size and duration, plus an action button whose label depends on mode. The caller fills list,
 * through setAudioList or directly, and sets listener before rows are bound. Each button stores
 * its row position as its tag, so the shared listener can find the item in list.
 */
package app.audio.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.pay.callback2.AppUtils;
import app.util.TimeUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地音频文件列表
 */
public class AudioCutAdapter extends RecyclerView.Adapter {
    public List<LocalAudio> list = new ArrayList<>();
    public View.OnClickListener listener;

    public int mode; //1:去分割; 2:立即裁剪; 3:格式转换; 4:立即导入

    public AudioCutAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the items of data into list, so later changes to data are not seen.
     * notifyDataSetChanged then redraws every row.
     */
    public void setAudioList(List<LocalAudio> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AudioCutViewHolder holder1 = (AudioCutViewHolder) holder;
        LocalAudio audioFile = list.get(position);
        View.OnClickListener l = listener;
        // Modes outside 1 to 4 leave the button text as the layout or the recycled row had it.
        if (mode == 1) {
            holder1.formatView.setText("去分割");
        } else if (mode == 2) { //立即裁剪
            holder1.formatView.setText("立即裁剪");
        } else if (mode == 3) { //格式转换
            holder1.formatView.setText("格式转换");
        } else if (mode == 4) {
            holder1.formatView.setText("立即导入");
        }
        holder1.nameView.setText(audioFile.song);

        StringBuffer sb = new StringBuffer();
        sb.append(TimeUtils.formatDate(audioFile.modifiedTime));

        // A size of 0 or less falls back to reading the file's size from its path.
        if (audioFile.size > 0) {
            sb.append("  ").append(AppUtils.formatSize(audioFile.size));
        } else {
            sb.append("  ").append(AppUtils.formatSize(AppUtils.getFileSize(audioFile.path)));
        }
        // A negative duration, such as -1, drops the duration part, leaving only date and size.
        if (audioFile.duration >= 0) {
            sb.append("  ").append(TimeUtils.formatDuration(audioFile.duration));
        }
        holder1.infoView.setText(sb.toString());
        // The tag is the position at bind time. The click listeners read it back as an int to
        // index list.
        holder1.formatView.setTag(position);
        //设置点击监听
        holder1.formatView.setOnClickListener(l);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudioCutViewHolder(UiHandler.inflate(R.layout.item_audio_cut_adapter, parent));
    }

    public class AudioCutViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView, infoView, formatView;

        public AudioCutViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_audio_file_name);
            infoView = itemView.findViewById(R.id.tv_audio_file_infor);
            formatView = itemView.findViewById(R.id.iv_format_conversion);

        }
    }

}
