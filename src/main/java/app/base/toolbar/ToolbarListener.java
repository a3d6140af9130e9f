/*
 * Adds a right-side toolbar click to the inherited activity exit callback.
 */
package app.base.toolbar;

import android.view.View;

import app.base.action.ActOutListener;

public interface ToolbarListener extends ActOutListener {

    /**
     * toolbar右侧点击
     */
    void toolbarRightClick(View view);

}
