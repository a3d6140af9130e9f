/*
 * Passes an item click from a SimpleListAdapter row to that adapter's listener.
 */
package app.ui.list;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    private final SimpleListAdapter adapter;

    public ItemClickListener(SimpleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // The tag is the row's string, set in SimpleListAdapter's bind; the click is dropped
            // while no listener is set.
            adapter.listener.onItemClick((String) view.getTag());
        }
    }
}
