/*
 * Starts FormatConversionKindFileActivity from the more-functions activity, then reports the click
 * to EventTracker under "gszh".
 */
package app.ui.morefunctions;

import android.content.Intent;

import app.analytics.EventTracker;
import app.ui.click.SimpleCallback;

import com.lb.recordIdentify.app.format.FormatConversionKindFileActivity;
import com.lb.recordIdentify.app.moreFunctions.MoreFunctionsActivity;

public class OpenFormatConversionAction implements SimpleCallback {
    public final MoreFunctionsActivity activity;

    public OpenFormatConversionAction(MoreFunctionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        Intent i = new Intent(activity, FormatConversionKindFileActivity.class);
        activity.startActivity(i);
        // Sent only after startActivity returns, so a launch that throws reports no event.
        EventTracker.getInstance().reportMoreClick("gszh");
    }

}
