package app.speech.asr;

/**
 * What a recognizer offers its service: stop, cancel and release.
 */
public interface AsrControl {
    void stopRecog();

    void canelRecog();

    void release();
}
