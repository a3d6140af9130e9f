package app.ui.list;

import android.view.View;

import com.lb.recordIdentify.dialog.simple.SimpleListViewDialog;

public class DismissClickListener implements View.OnClickListener {
    private final SimpleListViewDialog dialog;

    public DismissClickListener(SimpleListViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any click on the attached view closes the dialog without reporting a choice.
        dialog.dismiss();
    }
}
