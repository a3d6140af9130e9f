/*
 * Click handlers for exporting a file and opening the system file picker.
 */
package app.audio.select.contract;

import android.view.View;

import app.base.action.ActOutListener;

public interface ExportActions extends ActOutListener {
    void exportFile(View v);
    void openSystemFileSelect(View v);
}
