package app.ui.morefunctions;

import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;

public class OpenVideoPickerAction implements SimpleCallback {
    public final MoreFunctionsActivity activity;

    public OpenVideoPickerAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        MoreFunctionsActivity.launchPicker(activity, 301, "video/*");
    }
}
