// Stand-in for the Baidu speech SDK's event callback (com.baidu.speech.EventListener), which no
// registry serves. Plain stand-in: only the member the app implements.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
