/*
 * Reports the total recognition time to the listener every 500 ms on the recognizer's handler, and
 * stops once recogStartTime is reset to 0.
 */
package app.speech.asr;

public class RecogTimeRunnable implements Runnable {

    public final AsrRecognizer recognizer;

    public RecogTimeRunnable(AsrRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public void run() {
        if (recognizer.recogStartTime > 0) {
            long eT = recognizer.elapsedTime;
            long nT = System.currentTimeMillis();
            // For example, 3 000 ms already elapsed plus 1 200 ms into the current span reports 4
            // 200.
            long msTime = eT + nT - recognizer.recogStartTime;
            if (recognizer.listener != null) recognizer.listener.recogTime(msTime);
            recognizer.handler.postDelayed(this, 500);
        }
    }
}
