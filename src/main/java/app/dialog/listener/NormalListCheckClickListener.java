/*
 * Click handler that only dismisses the checkable list dialog it was given. It reads no selection
 * and calls no callback.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.NormalListViewWithCheckDialog;

public class NormalListCheckClickListener implements View.OnClickListener {
    public final NormalListViewWithCheckDialog dialog;


    public NormalListCheckClickListener(NormalListViewWithCheckDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
