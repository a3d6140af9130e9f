/*
 * Turns a tap on a V2 language row into a position callback on the adapter's listener.
 */
package app.click.language;

import android.view.View;

public class LanguageV2ItemClickListener  implements View.OnClickListener {


    public final LanguageV2Adapter adapter;

    public LanguageV2ItemClickListener(LanguageV2Adapter adapter){

        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Looked up at click time, so a listener set after binding still gets clicks; if it is
        // null, the tap is dropped.
        if(adapter.listener!=null){

            adapter.listener.onItemClick2(position);
        }
    }

}
