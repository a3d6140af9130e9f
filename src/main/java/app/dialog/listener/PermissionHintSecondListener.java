package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.PermissionHintDialog;

public class PermissionHintSecondListener implements View.OnClickListener {
    public final PermissionHintDialog dialog;

    public PermissionHintSecondListener(PermissionHintDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Same path as the agree listener: onCancel with a null argument, then dismiss.
     */
    @Override
    public void onClick(View v) {
        if (PermissionHintDialog.getListener(dialog) != null) {
            PermissionHintDialog.getListener(dialog).onCancel(null);
        }
        dialog.dismiss();
    }
}
