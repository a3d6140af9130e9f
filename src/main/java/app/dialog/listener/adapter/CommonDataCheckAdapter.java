/*
 * List adapter for CommonDataBean items. It shows each name and puts a check icon on every row
 * whose name equals selectedName, so rows with duplicate names are all checked together.
 */
package app.dialog.listener.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.UiHandler;

import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.web.R;

import java.util.List;

public class CommonDataCheckAdapter extends BaseAdapter {
    public List<CommonDataBean> list;
    /**
     * This stays null until set, which leaves every row unchecked because equals with null is
     * false.
     */
    public String selectedName = null;

    public CommonDataCheckAdapter(List<CommonDataBean> list) {
        this.list = list;
    }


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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {
            v = UiHandler.inflate(R.layout.item_tx_with_check, parent);
        } else {
            v = convertView;
        }
        TextView textView = v.findViewById(R.id.tv_tx);
        textView.setText(list.get(position).getName());
        ImageView ivCheck = v.findViewById(R.id.iv_check);
        // Rows are matched by name, not by position. The else branch hides the icon so that a
        // recycled row drops a check left over from the item it showed before.
        if (list.get(position).getName().equals(selectedName)) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
        return v;
    }


}
