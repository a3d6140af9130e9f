package app.asr.engine;

import android.content.Context;

import app.asr.event.RecogCallbacks;
import app.asr.event.RecogEventAdapter;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

/**
 * The Baidu recognition engine: one EventManager with the adapter that turns its events into
 * RecogCallbacks. Only one engine is meant to run at a time, hence the static flags.
 */
public class AsrEngine {
    public static boolean kwsLoaded = false;
    public static boolean engineStarted = false;

    public EventManager eventManager;
    public EventListener eventListener;

    public AsrEngine(Context context, RecogCallbacks callbacks) {
        eventManager = EventManagerFactory.create(context, "asr");
        eventListener = new RecogEventAdapter(callbacks);
        eventManager.registerListener(eventListener);
        engineStarted = true;
    }

    public void stop() {
        eventManager.send("asr.stop", "{}", null, 0, 0);
    }

    public void cancel() {
        eventManager.send("asr.cancel", "{}", null, 0, 0);
    }
}
