/*
 * Click listener that toggles the given SwitchButton whenever a view it is attached to is clicked,
 * ignoring which view that was.
 */
package app.view;

import android.view.View;

import com.lb.recordIdentify.ui.SwitchButton;

public class SwitchButtonClickListener implements View.OnClickListener {

    public final SwitchButton switchButton;

    public SwitchButtonClickListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onClick(View v) {
        this.switchButton.toggle();
    }
}
