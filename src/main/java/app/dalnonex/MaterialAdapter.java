/*
 * RecyclerView adapter that shows material items, each row giving the item's tags as its label and
 * its content as its body. The adapter reads the list it was given directly, so
 * MaterialListCallback can change that list's contents and then have the adapter redrawn. Each
 * view holder wires two click targets, the row container and the right-hand text, to listeners
 * that look up the item by the holder's current adapter position.
 */
package app.dalnonex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dalnonex.model.MaterialItem;

import com.lb.recordIdentify.web.R;

import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list object: the constructor keeps the reference and does not copy
     * it.
     */
    public List<MaterialItem> list;
    /**
     * This must be assigned before any rows are created, because onCreateViewHolder hands the
     * value into each new holder's click listeners and later changes do not reach holders that
     * already exist.
     */
    public MaterialItemListener listener;

    public List<MaterialItem> getList() {
        return list;
    }

    public MaterialAdapter(List<MaterialItem> list, String categoryId) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialViewHolder viewHolder = (MaterialViewHolder) holder;
        MaterialItem item = this.list.get(position);
        viewHolder.label.setText(item.tags);
        viewHolder.content.setText(item.content);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 获得填充器
        LayoutInflater inflater = LayoutInflater.from(context);
        // 把xml配置文件填充成View对象
        View view = inflater.inflate(R.layout.item_material_detail, parent, false);
        // 初始化一个xml中设定好的ViewHolder
        MaterialViewHolder holder = new MaterialViewHolder(view, this.listener);
        return holder;
    }


    public class MaterialViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;
        public final TextView content;
        public final TextView rightText;

        public MaterialViewHolder(View itemView, MaterialItemListener listener) {
            super(itemView);

            this.label = itemView.findViewById(R.id.tv_label);
            this.content = itemView.findViewById(R.id.tv_content);
            this.rightText = itemView.findViewById(R.id.tv_right);

            View view = itemView.findViewById(R.id.ll_contain);
            view.setOnClickListener(new MaterialItemClickListener(this, MaterialAdapter.this, listener));
            rightText.setOnClickListener(new MaterialRightClickListener(this, MaterialAdapter.this, listener));
        }
    }

    public interface MaterialItemListener {
    }
}
