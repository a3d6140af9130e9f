/*
 * Hands a selected string to the activity's share-option handler, after a permission check for
 * users whose type is not 3.
 */
package app.asr.file.listener;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

import app.ui.list.SelectionListener;

public class InputChangeListener implements SelectionListener {
    public final ASRFileActivity activity;

    public InputChangeListener(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Object selection) {
        // User type 3 skips the check. For any other type, a false result from the H5 permission
        // check ends the call here.
        if (ASRFileActivity.readUserType(activity) != 3) {
            if (!ASRFileActivity.accessCheckH5Permission(activity, true)) {
                return;
            }
        }
        // The selection is cast to String, so a selection of any other type throws
        // ClassCastException.
        String text = (String) selection;
        ASRFileActivity.accessOnShareOptionSelected(activity, text);
    }
}
