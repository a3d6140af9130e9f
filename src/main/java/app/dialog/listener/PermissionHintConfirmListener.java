/*
 * Click handler on the permission hint dialog. It calls onConfirm with a null argument on the
 * dialog's listener when one is set, then dismisses the dialog.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.PermissionHintDialog;

public class PermissionHintConfirmListener implements View.OnClickListener {
    public final PermissionHintDialog dialog;

    public PermissionHintConfirmListener(PermissionHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PermissionHintDialog.getListener(dialog) != null) {
            PermissionHintDialog.getListener(dialog).onConfirm(null);
        }
        // The dialog closes whether or not a listener exists.
        dialog.dismiss();
    }
}
