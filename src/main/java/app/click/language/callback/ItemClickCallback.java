/*
 * Receives the adapter position of a tapped language row.
 */
package app.click.language.callback;

public interface ItemClickCallback {

    void onItemClick2(int position);
}
