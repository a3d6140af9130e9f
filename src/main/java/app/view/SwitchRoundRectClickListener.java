/*
 * Click listener that toggles the given SwitchRoundRectButton whenever a view it is attached to is
 * clicked, ignoring which view that was.
 */
package app.view;

import android.view.View;

import com.lb.recordIdentify.ui.SwitchRoundRectButton;

public class SwitchRoundRectClickListener implements View.OnClickListener {

    public final SwitchRoundRectButton switchRoundRectButton;

    public SwitchRoundRectClickListener(SwitchRoundRectButton switchRoundRectButton) {
        this.switchRoundRectButton = switchRoundRectButton;
    }

    @Override
    public void onClick(View v) {
        this.switchRoundRectButton.toggle();
    }
}
