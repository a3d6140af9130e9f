// Stand-in for the Baidu speech SDK's event manager (com.baidu.speech.EventManager), which no
// registry serves. Plain stand-in: it keeps the registered listeners and answers the commands it
// is sent with the SDK's end events ("asr.stop" → "asr.finish", "asr.cancel" → "asr.exit");
// it recognises nothing itself.
package com.baidu.speech;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    private final List<EventListener> listeners = new ArrayList<>();

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.stop".equals(name)) {
            dispatch("asr.finish", "{\"error\":0,\"sub_error\":0,\"desc\":\"Speech Recognize success.\"}");
        } else if ("asr.cancel".equals(name)) {
            dispatch("asr.exit", "{}");
        }
    }

    private void dispatch(String name, String params) {
        for (EventListener l : new ArrayList<>(listeners)) {
            l.onEvent(name, params, null, 0, 0);
        }
    }
}
