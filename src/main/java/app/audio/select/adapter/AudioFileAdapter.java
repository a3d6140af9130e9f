/*
 * RecyclerView adapter that shows scanned LocalAudio entries. Each row holds the file name, a
 * formatted duration, a formatted size and a selected or unselected icon. The list is public and
 * is replaced from outside, so whoever changes it must call notifyDataSetChanged for the rows to
 * refresh. Rows are built as AudioItemHolder in onCreateViewHolder and filled in onBindViewHolder.
 */
package app.audio.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class AudioFileAdapter extends RecyclerView.Adapter {
    public List<LocalAudio> list;
    /**
     * Starts at -1; the row icons are driven by each item's isSelected flag, not by this index.
     */
    public int selectedIndex =-1;

    public AudioFileAdapter(){
        list=new ArrayList<>();
    }

    /**
     * Returns null instead of throwing for out-of-range positions. With three items, positions 0
     * to 2 return entries, while -1 or 3 return null.
     */
    public LocalAudio getItem(int position){
        if(position>=0 && position<=list.size()-1){
            return list.get(position);
        }
        else{
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AudioItemHolder.
        AudioItemHolder itemHolder = (AudioItemHolder) holder;
        LocalAudio model = list.get(position);
        itemHolder.fileName.setText(model.song);
        itemHolder.durationView.setText(TimeUtils.formatDuration(model.duration));
        itemHolder.fileSize.setText(AppUtils.formatSize(model.size));
        if(model.isSelected()){
            itemHolder.selected.setImageDrawable(UiHandler.getDrawable(R.drawable.selected));
        }
        else{
            itemHolder.selected.setImageDrawable(UiHandler.getDrawable(R.drawable.unselected));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View binding = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_select,parent, false);
        return new AudioItemHolder(binding);
    }

    public class AudioItemHolder extends RecyclerView.ViewHolder {
        public final TextView fileName,durationView,fileSize;
        public final ImageView selected;
        public AudioItemHolder(@NonNull View itemView) {
            super(itemView);
            fileName=itemView.findViewById(R.id.tv_item_file_name);
            durationView=itemView.findViewById(R.id.tv_item_file_time);
            fileSize=itemView.findViewById(R.id.tv_item_file_size);
            selected=itemView.findViewById(R.id.iv_item_selected);
        }
    }
}
