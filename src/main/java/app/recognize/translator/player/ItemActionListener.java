/*
 * Marker interface with no methods; the adapter casts it to TtsPlayCallback.
 */
package app.recognize.translator.player;

public interface ItemActionListener {
}
