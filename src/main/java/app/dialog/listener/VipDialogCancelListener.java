/*
 * Cancel button handler for the VIP offer dialog. It dismisses first, then calls onCancel with a
 * null argument on the dialog's listener if one is set.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.VoiceTransOpenVIPDialog;

public class VipDialogCancelListener implements View.OnClickListener {
    public final VoiceTransOpenVIPDialog dialog;

    public VipDialogCancelListener(VoiceTransOpenVIPDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike the permission hint handlers, this one dismisses before running the callback.
        dialog.dismiss();
        if (VoiceTransOpenVIPDialog.getListener(dialog) != null) {
            VoiceTransOpenVIPDialog.getListener(dialog).onCancel(null);
        }
    }
}
