/*
 * Click handler on the permission hint dialog. It calls onCancel with a null argument on the
 * dialog's listener when one is set, then dismisses the dialog.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.PermissionHintDialog;

public class PermissionHintAgreeListener implements View.OnClickListener {
    public final PermissionHintDialog dialog;

    public PermissionHintAgreeListener(PermissionHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PermissionHintDialog.getListener(dialog) != null) {
            PermissionHintDialog.getListener(dialog).onCancel(null);
        }
        // The dialog closes whether or not a listener exists.
        dialog.dismiss();
    }
}
