/*
 * Dialog button listener that closes the dialog on any button; the fragment argument is not
 * stored.
 */
package app.ad.dialog.state;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(FileListFragment fileListFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
