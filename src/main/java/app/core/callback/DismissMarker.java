package app.core.callback;

/**
 * Marker interface with no methods; it only tags implementing types.
 */
public interface DismissMarker {
}
