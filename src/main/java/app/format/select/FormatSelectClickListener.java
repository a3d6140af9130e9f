/*
 * Records the tapped row as the adapter's selection and redraws every row so the icon moves to it.
 */
package app.format.select;

import android.view.View;

public class FormatSelectClickListener implements View.OnClickListener {

    public final FormatAdapter adapter;

    public FormatSelectClickListener(FormatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = (Integer) v.getTag();
        adapter.notifyDataSetChanged();
    }
}
