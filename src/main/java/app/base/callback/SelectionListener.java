/*
 * Reports a chosen item path, a cancelled selection, or an error.
 */
package app.base.callback;

public interface SelectionListener {

    void onItemSelected(String itemPath);

    void onCancel();

    void onError();

}
