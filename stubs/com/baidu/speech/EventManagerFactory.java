// Stand-in for the Baidu speech SDK's factory (com.baidu.speech.EventManagerFactory), which no
// registry serves. Plain stand-in: hands out an EventManager.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new EventManager();
    }
}
