/*
 * Click actions for the main screen, adding a back-to-home action.
 */
package app.view.main;

import android.view.View;

import app.base.action.ActOutListener;

public interface MainView extends ActOutListener {
    void backHome(View view);
}
