/*
 * Click handler for a row's right-hand text in the material list: it takes the item at the
 * holder's current adapter position and sends the item's content and tags back through
 * TxMaterialActivity.returnResult.
 */
package app.dalnonex;

import android.view.View;

import app.dalnonex.model.MaterialItem;

import com.lb.recordIdentify.app.txToSpeech.TxMaterialActivity;

public class MaterialRightClickListener implements View.OnClickListener {

    public final MaterialAdapter.MaterialItemListener listener;
    public final MaterialAdapter.MaterialViewHolder viewHolder;
    private final MaterialAdapter adapter;

    public MaterialRightClickListener(MaterialAdapter.MaterialViewHolder viewHolder, MaterialAdapter adapter, MaterialAdapter.MaterialItemListener listener) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = viewHolder.getAdapterPosition();
        // -1 (NO_POSITION) means the holder is unbound, so the click is dropped.
        if (position < 0) return;
        if (this.listener != null) {
            MaterialItem item = (MaterialItem) this.adapter.list.get(position);
            String content = (String) item.content;
            String title = (String) item.tags;
            // The hosting activity is reached through the listener, which must be a
            // MaterialFragment.
            TxMaterialActivity txMaterialActivity = (TxMaterialActivity) ((MaterialFragment) listener).getActivity();
            txMaterialActivity.returnResult(content, title);
        }
    }
}
