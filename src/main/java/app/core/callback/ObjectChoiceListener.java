package app.core.callback;

/**
 * Receives the value tied to either the positive or negative choice.
 */
public interface ObjectChoiceListener {
    void onPositive(Object value);

    void onNegative(Object value);
}
