/*
 * BaseAdapter that shows audio file entities as two-line rows: the file path as the title, then
 * the creation date, the size and, when positive, the duration. The public list starts empty and
 * callers fill it directly, so after changing it they must call notifyDataSetChanged themselves.
 */
package main.filelibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSimpleAdapter extends BaseAdapter {

    public List<AudioFileEntity> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Reuses convertView when the list offers one and inflates only for new rows.
        if (convertView == null) {
            view = UiHandler.inflate(R.layout.home_item_audio_file, parent);
        } else {
            view = convertView;
        }
        AudioFileEntity file = list.get(position);

        TextView title = view.findViewById(R.id.tv_item_file_name);
        TextView infor = view.findViewById(R.id.tv_item_file_infor);

        title.setText(file.getFilePath());

        StringBuffer sb = new StringBuffer();
        sb.append(TimeUtils.formatDate(file.getCreateTime()));
        // A non-positive stored size falls back to the size of the file found by its path under
        // the audio directory.
        if (file.getFileSize() > 0) {
            sb.append("  ");
            sb.append(AppUtils.formatSize(file.getFileSize()));
        } else {
            sb.append("  ");
            sb.append(AppUtils.getSize(new File(AudioFileUtils.getAudioDir(), file.getFilePath()).getAbsolutePath()));
        }

        if (file.getDuration() > 0) {
            sb.append("  ");
            sb.append(TimeUtils.formatDuration(file.getDuration()));
        }

        infor.setText(sb.toString());

        return view;
    }
}
