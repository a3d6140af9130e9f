/*
 * Callback receiving two int identifiers and a string payload.
 */
package app.ui.callback;

public interface ResultCallback {
    void onResult(int operationId, int dataId, String data);
}
