/*
 * Takes the format chosen for a local audio file, starts that file's import with the chosen
 * extension, and then reports analytics.
 */
package app.format;

import app.analytics.EventTracker;
import app.pay.callback.StringCallback;

import com.lb.recordIdentify.app.format.FormatConversionKindFileActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;

/**
 * 格式选择
 */
public class KindFormatPickCallback implements StringCallback {

    public final FormatConversionKindFileActivity activity;
    public final LocalAudio audio;

    public KindFormatPickCallback(FormatConversionKindFileActivity activity, LocalAudio audio) {
        this.activity = activity;
        this.audio = audio;
    }

    @Override
    public void onCallback(String extension) {

        // The import is requested before any event is sent, so the per-format and start events
        // always come after it returns.
        FormatConversionKindFileActivity.startImport(activity, audio, extension);

        // Matching is exact and case-sensitive. WAV sends formatKindwav and then formatstart,
        // while wav sends only formatstart.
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
        // Sent for every pick, whatever the extension.
        EventTracker.getInstance().reportFormatConversionClick("formatstart");
    }
}
