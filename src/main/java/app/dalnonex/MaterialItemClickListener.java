/*
 * Row click handler for the material list: it finds the clicked item by the holder's current
 * adapter position and asks the hosting TxMaterialActivity to open its detail with the item's
 * content and tags.
 */
package app.dalnonex;

import android.view.View;

import app.dalnonex.model.MaterialItem;

import com.lb.recordIdentify.app.txToSpeech.TxMaterialActivity;

public class MaterialItemClickListener implements View.OnClickListener {

    public final MaterialAdapter.MaterialItemListener listener;
    public final MaterialAdapter.MaterialViewHolder viewHolder;

    public MaterialItemClickListener(MaterialAdapter.MaterialViewHolder viewHolder, MaterialAdapter adapter, MaterialAdapter.MaterialItemListener listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = viewHolder.getAdapterPosition();
        // A negative position (NO_POSITION, -1) means the holder is no longer bound, so the click
        // is ignored.
        if (position < 0) return;
        if (this.listener != null) {
            // These casts require the listener to be a MaterialFragment whose activity is a
            // TxMaterialActivity.
            MaterialFragment fragment = (MaterialFragment) listener;
            MaterialItem item = (MaterialItem) fragment.adapter.getList().get(position);
            TxMaterialActivity txMaterialActivity = (TxMaterialActivity) fragment.getActivity();
            txMaterialActivity.openDetail((String) item.content, (String) item.tags);
        }
    }
}
