/*
 * Handles the choice made in a row's action menu. The chosen label's index in the activity's menu
 * items decides the action, and the row position is fixed when the callback is built.
 */
package app.format;

import app.analytics.EventTracker;
import app.ui.list.SelectionListener;

import com.lb.recordIdentify.app.format.FormatConversionActivity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class FileActionCallback implements SelectionListener {

    public final FormatConversionActivity activity;
    public final int position;

    public FileActionCallback(FormatConversionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSelected(Object item) {
        int index = FormatConversionActivity.getMenuItems(activity).indexOf((String) item);

        // Index 0 opens the format dialog for the row and reports the click, and index 1 shares
        // the row's entity. Any other index, including -1 for a label that is not in the list,
        // does nothing.
        if (index == 0) {
            FormatConversionActivity.showFormatDialog(activity, position);
            EventTracker.getInstance().reportFormatConversionClick("formatKind");
        } else if (index == 1) {
            AudioFileEntity entity = FormatConversionActivity.getAdapter(activity).list.get(position);
            FormatConversionActivity.showShareDialog(activity, entity);
        }
    }
}
