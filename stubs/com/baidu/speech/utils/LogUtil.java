// Stands in for the Baidu speech SDK's log helper; only e(Throwable) is called (FfmpegConverter).
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {

    public static void e(Throwable t) {
        Log.e("LogUtil", String.valueOf(t), t);
    }
}
