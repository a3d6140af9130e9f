/*
 * Click handler that dismisses the dialog given at construction, whatever view was clicked.
 */
package app.ui.list;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
