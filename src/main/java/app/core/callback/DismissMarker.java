package app.core.callback;

/**
 * Told when a dialog is dismissed without a result.
 */
public interface DismissMarker {
    void onDismiss(Object object);
}
