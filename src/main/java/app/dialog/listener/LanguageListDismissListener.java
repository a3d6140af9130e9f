/*
 * Click handler that closes the language list dialog without reading or applying any selection
 * from it.
 */
package app.dialog.listener;

import android.view.View;

import com.lb.recordIdentify.dialog.LanguageListDialog;

public class LanguageListDismissListener implements View.OnClickListener {
    public final LanguageListDialog dialog;

    public LanguageListDismissListener(LanguageListDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
