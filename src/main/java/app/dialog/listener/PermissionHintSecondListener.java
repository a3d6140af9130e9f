package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.PermissionHintDialog;

public class PermissionHintSecondListener implements View.OnClickListener {
    public final PermissionHintDialog dialog;

    public PermissionHintSecondListener(PermissionHintDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The single button confirms (both callers act on onConfirm): onConfirm with a null
     * argument, then dismiss.
     */
    @Override
    public void onClick(View v) {
        if (PermissionHintDialog.getListener(dialog) != null) {
            PermissionHintDialog.getListener(dialog).onConfirm(null);
        }
        dialog.dismiss();
    }
}
