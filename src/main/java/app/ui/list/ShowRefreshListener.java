/*
 * Refreshes a SimpleRecyclerListDialog's list each time the dialog is shown.
 */
package app.ui.list;

import android.content.DialogInterface;

import com.lb.recordIdentify.dialog.simple.SimpleRecyclerListDialog;

public class ShowRefreshListener implements DialogInterface.OnShowListener {
    private final SimpleRecyclerListDialog dialog;

    public ShowRefreshListener(SimpleRecyclerListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // notifyDataSetChanged makes the adapter rebind every row, so rows reflect the current
        // data when the dialog appears; a null adapter is skipped.
        if (SimpleRecyclerListDialog.getAdapter(dialog) != null) {
            SimpleRecyclerListDialog.getAdapter(dialog).notifyDataSetChanged();
        }
    }
}
