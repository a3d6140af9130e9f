/*
 * Click handler that closes the selection list dialog it holds. It reads no selection and calls no
 * callback.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

public class NormalListSelectClickListener implements View.OnClickListener {
    public final NormalListViewSelectDialog dialog;


    public NormalListSelectClickListener(NormalListViewSelectDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
