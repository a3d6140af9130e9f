/*
 * List adapter for CommonDataBean items. It shows each name and, when vipMarkEnabled is on, adds a
 * VIP icon to the right of each name for users without VIP. Login and VIP state are read from
 * IApplication on every getView call, so the icon reflects state changes only when rows are drawn
 * again.
 */
package app.dialog.listener.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.DimenUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.web.R;

import java.util.List;

public class CommonDataVipAdapter extends BaseAdapter {
    public List<CommonDataBean> list;
    /**
     * This is false by default, so no row gets the icon until a caller turns it on.
     */
    public boolean vipMarkEnabled = false;

    public CommonDataVipAdapter(List<CommonDataBean> list) {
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
            v = UiHandler.inflate(R.layout.item_re_tx, parent);
        } else {
            v = convertView;
        }
        TextView textView = v.findViewById(R.id.tv_tx);
        textView.setText(list.get(position).getName());
        //未登录或非VIP时设置vip标签
        if (vipMarkEnabled && (IApplication.instance.getUserInfor() == null || !IApplication.isUserVip())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, UiHandler.getDrawable(R.drawable.vip_tq_cp), null);
            textView.setCompoundDrawablePadding(UiHandler.dpToPx(DimenUtils.getDimen(R.dimen.dp_15)));
        } else {
            // Clearing the drawables stops a recycled row from keeping an icon from an earlier
            // binding.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        return v;
    }
}
