/*
 * Button handler for the first-use file hint. It dismisses the dialog, then forwards to the
 * dialog's dismiss listener if one was set.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.FirstASRFileHintDialog;

public class FirstAsrFileHintClickListener implements View.OnClickListener {
    public final FirstASRFileHintDialog dialog;

    public FirstAsrFileHintClickListener(FirstASRFileHintDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The listener is called directly after dismiss, with the dialog itself as the argument.
        if (FirstASRFileHintDialog.getDismissListener(dialog) != null) {
            FirstASRFileHintDialog.getDismissListener(dialog).onDismiss(dialog);
        }
    }
}
