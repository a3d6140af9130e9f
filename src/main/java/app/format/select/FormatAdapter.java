/*
 * Adapter for the format picker dialog. It shows format names, marks the row at selectedPosition
 * with an icon, and returns that name through getSelectedItem. Clicking a row stores its position
 * and redraws all rows through FormatSelectClickListener.
 */
package app.format.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHandler;

import com.lb.recordIdentify.web.R;

import java.util.List;

/**
 * 转换格式弹窗的Adapter
 *
 */
public class FormatAdapter extends RecyclerView.Adapter {

    public List<String> list;
    /**
     * 当前选中的Item索引
     */
    public int selectedPosition = -1;

    public FormatAdapter(List<String> list) {
        this.list = list;
    }

    /**
     * Returns null while nothing is chosen (-1). Otherwise it returns the name at that index,
     * which must still be within the list.
     */
    public String getSelectedItem() {
        return selectedPosition < 0 ? null : list.get(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FormatViewHolder viewHolder = (FormatViewHolder) holder;
        // The first row gets its own top background and every other row the plain white one; both
        // are reset on each bind, so recycled views never keep the wrong one.
        if (position == 0) {
            viewHolder.itemView.setBackground(UiHandler.getDrawable(R.drawable.selector_audio_format_top));
        } else {
            viewHolder.itemView.setBackground(UiHandler.getDrawable(R.drawable.select_normal_white_bg));
        }
        String name = list.get(position);
        // At most one position equals selectedPosition, so at most one icon shows.
        boolean isSelect = (selectedPosition == position);

        viewHolder.nameView.setText(name);
        // 设置选中图标
        viewHolder.selectedIcon.setVisibility(isSelect ? View.VISIBLE : View.GONE);

        // 设置点击监听器
        viewHolder.itemView.setTag(position);
        // A new listener is created on each bind, and the tag set above tells it which position to
        // store.
        viewHolder.itemView.setOnClickListener(new FormatSelectClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FormatViewHolder(UiHandler.inflate(R.layout.item_audio_format_adapter, parent));
    }

    public class FormatViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView selectedIcon;

        public FormatViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
        }
    }
}
