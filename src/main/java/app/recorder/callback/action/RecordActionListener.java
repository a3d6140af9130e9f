/*
 * Toolbar listener that adds click handlers for recorder screen actions, each receiving the
 * clicked view.
 */
package app.recorder.callback.action;

import android.view.View;

import app.base.toolbar.ToolbarListener;

public interface RecordActionListener extends ToolbarListener {
    void toOpenVip(View view);
    void recordAction(View view);
    void hiddeVipHint(View view);

}
