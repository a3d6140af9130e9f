// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no registry
// serves. Plain stand-in: events are logged and nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.d(TAG, "event " + eventId + " " + params);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "error", error);
    }

    public static void onKillProcess(Context context) {
    }
}
