/*
 * Callback that receives a single string value on confirmation.
 */
package app.core.callback;

public interface ConfirmListener {
    void confirm(String value);
}
