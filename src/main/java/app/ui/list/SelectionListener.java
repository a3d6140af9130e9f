package app.ui.list;

public interface SelectionListener {
    /**
     * Receives the data item that was selected.
     */
    void onSelected(Object dataItem);
}
