/*
 * Declares a callback with two no-argument hooks, onStart and onFinish, which implementers supply.
 */
package app.callback2;

public interface ResultListener {
    void onStart();
    void onFinish();
}
