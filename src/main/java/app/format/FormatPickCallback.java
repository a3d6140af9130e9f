/*
 * Receives the format picked in the format dialog, starts conversion through the activity, and
 * then records analytics events.
 */
package app.format;

import app.analytics.EventTracker;
import app.pay.callback.StringCallback;

import com.lb.recordIdentify.app.format.FormatConversionActivity;

public class FormatPickCallback implements StringCallback {

    public final FormatConversionActivity activity;

    public FormatPickCallback(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(String extension) {

        // Conversion is requested first, and the events are reported only after this call returns.
        FormatConversionActivity.convertFormat(activity, extension);

        // Only the exact upper-case names MP3, WAV and M4A get a per-format event. Any other
        // string, such as mp3, gets only the start event below.
        switch (extension) {
            case "MP3":
                EventTracker.getInstance().reportFormatConversionClick("formatKindmp3");
                break;
            case "WAV":
                EventTracker.getInstance().reportFormatConversionClick("formatKindwav");
                break;
            case "M4A":
                EventTracker.getInstance().reportFormatConversionClick("formatKindm4a");
                break;
            default:
                break;
        }
        EventTracker.getInstance().reportFormatConversionClick("formatstart");
    }
}
