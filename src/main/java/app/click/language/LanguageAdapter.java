/*
 * Shows a mixed list of LanguageBean items in a RecyclerView, where each item's getType picks
 * either a header row showing getZm() or a row with an icon and a name. Binding stores the row
 * position as the row view's tag and attaches a LanguageItemClickListener. That listener reads the
 * tag back and reports the position through this adapter's listener field. Callers fill list and
 * set listener directly.
 */
package app.click.language;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.language.callback.ItemClickCallback;
import app.util.UiHandler;

import com.lb.recordIdentify.bean.dialog.LanguageBean;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public  class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only TITLE is tested in onCreateViewHolder; every other type, COMMON included, gets the
     * icon-and-name row.
     */
    public static  int TITLE=1;
    public static int COMMON=2;


    /**
     * Change this only together with a notify call, because each click reports the position stored
     * when the row was bound.
     */
    public List<LanguageBean> list=new ArrayList<>();

    public ItemClickCallback listener;


    public class TitleViewHolder extends RecyclerView.ViewHolder{

        public TitleViewHolder(View v){
            super(v);

        }
    }


    public class LanguageViewHolder extends RecyclerView.ViewHolder{

        public final ImageView iconView;
        public final TextView nameView;

        public LanguageViewHolder(View v){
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
            return new TitleViewHolder(UiHandler.inflate(parent.getContext(), R.layout.item_languages_zm,parent));
        }

        return new LanguageViewHolder(UiHandler.inflate(parent.getContext(), R.layout.item_languages,parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof TitleViewHolder){
            TitleViewHolder titleViewHolder=(TitleViewHolder) holder;
            // The title layout's root view must be a TextView, or this cast throws.
            TextView title= (TextView) titleViewHolder.itemView;
            title.setText(list.get(position).getZm());
        }

        else if(holder instanceof  LanguageViewHolder){
            LanguageViewHolder languageViewHolder=(LanguageViewHolder) holder;
            LanguageBean bean=list.get(position);

            languageViewHolder.nameView.setText(bean.getName());
            languageViewHolder.iconView.setImageDrawable(UiHandler.getDrawable(bean.getImgId()));

            // Read back as an int by LanguageItemClickListener, so it is correct only while the
            // row has not moved since it was bound.
            languageViewHolder.itemView.setTag( position);
            languageViewHolder.itemView.setOnClickListener( new LanguageItemClickListener(this));
        }
    }




}
