// Stand-in for the Baidu TTS SDK's engine mode (com.baidu.tts.client.TtsMode), not served by any registry.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
