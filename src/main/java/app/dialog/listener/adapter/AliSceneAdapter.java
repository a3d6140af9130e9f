/*
 * List adapter for recognition scenes. It shows each scene's name and gives the row at
 * selectedPosition a light background colour, while every other row gets white.
 */
package app.dialog.listener.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.UiHandler;

import com.lb.recordIdentify.aliRecord.AliRecogScenes;
import com.lb.recordIdentify.web.R;

import java.util.List;

public class AliSceneAdapter extends BaseAdapter {
    public List<AliRecogScenes> list;
    /**
     * This starts at 0, so the first row is highlighted until a caller changes it. A value outside
     * the list highlights no row.
     */
    public int selectedPosition = 0;

    public AliSceneAdapter(List<AliRecogScenes> sceneTypes) {
        this.list = sceneTypes;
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
            // A new row is inflated only when no recycled view is passed in.
            v = UiHandler.inflate(R.layout.item_simple_dialog, parent);
        } else {
            v = convertView;
        }
        TextView textView = v.findViewById(R.id.tv_tx);
        textView.setText(list.get(position).getScenes());
        // Both colours are set because a recycled row would otherwise keep the highlight of the
        // row it showed before.
        if (position == selectedPosition) {
            v.setBackgroundColor(UiHandler.getColor(R.color.color_F9F9FC));
        } else {
            v.setBackgroundColor(UiHandler.getColor(R.color.white));
        }
        return v;
    }
}
