/*
 * Holds the file list fragment for a dialog's item-check listener; no callback methods are
 * declared here.
 */
package app.ad.dialog.state;

import com.lb.recordIdentify.dialog.NormalListViewWithCheckDialog;

public class CheckDialogListener implements NormalListViewWithCheckDialog.OnItemCheckListener {
    public final FileListFragment f;

    public CheckDialogListener(FileListFragment f) {
        this.f = f;
    }
}
