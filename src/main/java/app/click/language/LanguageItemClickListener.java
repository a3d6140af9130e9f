/*
 * Turns a tap on a language row into a position callback on the adapter's listener.
 */
package app.click.language;

import android.view.View;

public class LanguageItemClickListener  implements View.OnClickListener {


    public final LanguageAdapter adapter;

    public   LanguageItemClickListener(LanguageAdapter adapter){

        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Looked up at click time; if it is null, the tap is ignored.
        if(adapter.listener!=null){

            adapter.listener.onItemClick2(position);
        }
    }

}
