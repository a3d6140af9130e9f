// Stand-in for the Baidu TTS SDK's log switch (com.baidu.tts.chainofresponsibility.logger.LoggerProxy),
// which is not served by any registry. The app sets the field to turn the SDK's logging on.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    /** The SDK's logging switch; the stand-in synthesizer logs its commands when it is set. */
    public static volatile boolean a;

    public static void printable(boolean on) {
        a = on;
    }
}
