/*
 * List adapter for recognizer languages. It shows each language name and puts a check icon on the
 * row whose key equals selectedKey. The mark follows changes to selectedKey only when rows are
 * drawn again.
 */
package app.dialog.listener.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.UiHandler;

import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;
import com.lb.recordIdentify.web.R;

import java.util.List;

public class AliLanguageAdapter extends BaseAdapter {
    public List<AliRecognizerLanguage> list;
    //选中的key
    public String selectedKey = null;

    public AliLanguageAdapter(List<AliRecognizerLanguage> list) {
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
        // A row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            v = UiHandler.inflate(R.layout.item_simple_dialog_with_check, parent);
        } else {
            v = convertView;
        }
        TextView textView = v.findViewById(R.id.tv_tx);
        textView.setText(list.get(position).getLanguage());
        ImageView ivCheck = v.findViewById(R.id.iv_check);
        // Visibility is set in both branches because a recycled row keeps the icon state of the
        // row it last showed. When selectedKey is null, equals returns false and no row is
        // checked.
        if (list.get(position).getKey().equals(selectedKey)) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
        return v;
    }
}
