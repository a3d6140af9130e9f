/*
 * Callback giving a chosen item together with its index.
 */
package app.ui.adapter;

public interface IndexedItemListener {
    void onItemSelected(int index, Object item);
}
