/*
 * Routes a menu choice for one local audio file on the kind-file screen, using the chosen label's
 * index in that activity's menu items.
 */
package app.format;

import app.ui.list.SelectionListener;

import com.lb.recordIdentify.app.format.FormatConversionKindFileActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;
import app.analytics.EventTracker;

public class KindFileActionCallback implements SelectionListener {

    public final FormatConversionKindFileActivity activity;
    public final LocalAudio audio;

    public KindFileActionCallback(FormatConversionKindFileActivity activity, LocalAudio audio) {
        this.activity = activity;
        this.audio = audio;
    }

    @Override
    public void onSelected(Object item) {
        int index = FormatConversionKindFileActivity.getMenuItems(activity).indexOf((String) item);
        // Index 0 opens the format picker for this audio and reports it, and index 1 opens
        // sharing. Any other index, such as -1 for a label not in the list, is ignored.
        if (index == 0) {
            // 格式转换
            FormatConversionKindFileActivity.openFormatDialog(activity, audio);
            EventTracker.getInstance().reportFormatConversionClick("formatKind");
        } else if (index == 1) {
            FormatConversionKindFileActivity.showShareDialog(activity, audio);
        }
    }
}
