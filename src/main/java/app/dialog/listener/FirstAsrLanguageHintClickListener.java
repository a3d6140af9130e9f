/*
 * Button handler for the first-use language hint. It dismisses the dialog and then calls the
 * dialog's dismiss listener with that dialog.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.FirstASRLanguageHintDialog;

public class FirstAsrLanguageHintClickListener implements View.OnClickListener {
    public final FirstASRLanguageHintDialog dialog;

    public FirstAsrLanguageHintClickListener(FirstASRLanguageHintDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {

        dialog.dismiss();
        // A dismiss listener must be set before this click, because the result here is used
        // without a null check.
        FirstASRLanguageHintDialog.getDismissListener(dialog).onDismiss(dialog);

    }
}
