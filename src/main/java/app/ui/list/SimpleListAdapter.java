/*
 * RecyclerView adapter that shows a list of strings, one row each, using the
 * item_simple_recycler_dialog layout. Each bind sets the row's text, background and optional VIP
 * badge, and attaches an ItemClickListener. That listener reads the row text from the view tag and
 * passes it to the adapter's ItemSelectListener.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DimenUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.web.R;

import java.util.List;

/**
 * 简单的列表适配器
 * 用于显示文字列表的适配器
 */
public class SimpleListAdapter extends RecyclerView.Adapter {
    /**
     * When true, rows show the VIP badge to users who are not VIP.
     */
    public boolean showVip;

    /**
     * 列表项选择监听接口
     */
    public interface ItemSelectListener {
        void onItemClick(String item);
    }

    // 数据列表
    public List<String> list;
    // 选择监听器
    public ItemSelectListener listener;

    /**
     * 构造函数
     */
    public SimpleListAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // list must not be null; its size is the row count.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        // Row 0 gets the top-row background and every other row the plain white one, so a reused
        // holder is always reset.
        if (i == 0) {
            holder.itemView.setBackground(UiHandler.getDrawable(R.drawable.selector_audio_format_top));
        } else {
            holder.itemView.setBackground(UiHandler.getDrawable(R.drawable.select_normal_white_bg));
        }
        TextView tvTx = holder.itemView.findViewById(R.id.tv_tx);
        tvTx.setText(this.list.get(i));
        // The tag carries the item text that ItemClickListener passes to onItemClick.
        tvTx.setTag(this.list.get(i));
        // The badge shows when showVip is set and there is no user info or the user is not VIP.
        if (showVip && (IApplication.instance.getUserInfor() == null || !IApplication.isUserVip())) {
            Drawable end = UiHandler.getDrawable(R.drawable.vip_tq_cp);
            tvTx.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
            tvTx.setCompoundDrawablePadding(UiHandler.toPx(DimenUtils.getDimension(R.dimen.dp_15)));
        } else {
            // The badge is cleared on every other bind so a recycled row doesn't keep it.
            tvTx.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A fresh listener on each bind; it reads adapter.listener at click time, so a listener
        // set later still receives clicks.
        tvTx.setOnClickListener(new ItemClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(UiHandler.inflate(R.layout.item_simple_recycler_dialog, viewGroup));
    }

    /**
     * 自定义ViewHolder
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
        }
    }
}
