// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService), which no registry serves.
// Plain stand-in: events are logged and nothing is sent.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class StatService {
    private static final String TAG = "StatService";

    public static void start(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        Log.d(TAG, "event " + eventId + " " + label + " " + acc + " " + attributes);
    }
}
