// Stands in for the FFmpegAndroid wrapper's string resources (its R.string), here under the
// shrunk name the code imports.
package c.h.a.a;

public final class i {
    public static final int shipped_ffmpeg_version = com.lb.recordIdentify.R.string.shipped_ffmpeg_version;
}
