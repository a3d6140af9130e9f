/*
 * Shows a mixed list of LanguageBeanV2 items in a RecyclerView, where each item's getType picks
 * either a header row showing getZm() or a row with an icon and a name. Binding stores the row
 * position as the row view's tag and attaches a LanguageV2ItemClickListener. That listener reads
 * the tag back and passes the position to this adapter's listener field. Callers fill list and set
 * listener directly.
 */
package app.click.language;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.language.callback.ItemClickCallback;
import app.util.UiHandler;

import com.lb.recordIdentify.bean.dialog.LanguageBeanV2;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public  class LanguageV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only TITLE is defined; any other value from getType gets the icon-and-name row.
     */
    public static  int TITLE=1;


    /**
     * Change this only together with a notify call, because each click reports the position stored
     * when the row was bound.
     */
    public List<LanguageBeanV2> list=new ArrayList<>();

    public ItemClickCallback listener;


    public class TitleV2ViewHolder extends RecyclerView.ViewHolder{

        public TitleV2ViewHolder(View v){
            super(v);

        }
    }


    public class LanguageV2ViewHolder extends RecyclerView.ViewHolder{

        public final ImageView iconView;
        public final TextView nameView;

        public LanguageV2ViewHolder(View v){
            super(v);
            iconView=v.findViewById(R.id.iv_language_country_icon);
            nameView=v.findViewById(R.id.tv_language_type_name);
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    //多布局 必须重写
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TITLE){
            return new TitleV2ViewHolder(UiHandler.inflate(parent.getContext(), R.layout.item_languages_zm,parent));
        }

        return new LanguageV2ViewHolder(UiHandler.inflate(parent.getContext(), R.layout.item_languages,parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof TitleV2ViewHolder){
            TitleV2ViewHolder titleViewHolder=(TitleV2ViewHolder) holder;
            // The title layout's root view must be a TextView, or this cast throws.
            TextView title= (TextView) titleViewHolder.itemView;
            title.setText(list.get(position).getZm());
        }

        else if(holder instanceof LanguageV2ViewHolder){
            LanguageV2ViewHolder languageViewHolder=(LanguageV2ViewHolder) holder;
            LanguageBeanV2 bean=list.get(position);

            languageViewHolder.nameView.setText(bean.getName());
            languageViewHolder.iconView.setImageDrawable(UiHandler.getDrawable(bean.getImgId()));

            // Read back as an int by LanguageV2ItemClickListener, so it is correct only while the
            // row has not moved since it was bound.
            languageViewHolder.itemView.setTag( position);
            languageViewHolder.itemView.setOnClickListener( new LanguageV2ItemClickListener(this));
        }
    }




}
