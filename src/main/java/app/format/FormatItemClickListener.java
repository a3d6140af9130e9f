/*
 * Opens the action menu for the row whose convert button was clicked.
 */
package app.format;

import android.view.View;

import com.lb.recordIdentify.app.format.FormatConversionActivity;

/**
 * 格式转换 - 菜单点击
 */
public class FormatItemClickListener implements View.OnClickListener {

    public final FormatConversionActivity activity;

    public FormatItemClickListener(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the view tag, which the adapter sets to the row position when it
        // binds the row.
        int position = (Integer) v.getTag();
        FormatConversionActivity.showMenuDialog(activity, position);
    }
}
