/*
 * Callback with separate confirm and cancel paths, each given an untyped value.
 */
package app.core.callback;

public interface ObjectChoiceListener {
    void onConfirm(Object value);

    void onCancel(Object value);
}
