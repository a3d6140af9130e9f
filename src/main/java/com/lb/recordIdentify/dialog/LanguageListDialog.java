/*
 * Bottom-anchored language picker combining five fixed quick-pick rows, a full language list in a
 * RecyclerView and a letter index ListView that scrolls that list. A tap on a quick row or a
 * full-list item hands the chosen LanguageBean to the listener given in setTitle and closes the
 * dialog; a tap on the index only scrolls. The listener is stored as SelectionMarker but cast to
 * LanguageBeanSelectListener at each selection, so it must implement that interface.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.DataSource;
import app.dialog.listener.LanguageListDismissListener;
import app.core.callback.SelectionMarker;
import app.recognize.translator.LanguageBeanSelectListener;
import app.click.language.LanguageAdapter;
import app.click.language.callback.ItemClickCallback;
import app.util.UiHandler;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.bean.dialog.LanguageBean;
import com.lb.recordIdentify.web.R;

import java.util.List;

public class LanguageListDialog extends AppDialog implements ItemClickCallback, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Quick-pick beans with fixed icons, display names, the COMMON type and codes zh, en, jp, kor
     * and th; the matching row passes its bean unchanged to the listener.
     */
    public LanguageBean chineseLanguage = new LanguageBean(R.drawable.banner_chinese, "中文", LanguageAdapter.COMMON, "zh");
    public LanguageBean englishLanguage = new LanguageBean(R.drawable.country_yingyu, "英语", LanguageAdapter.COMMON, "en");
    public LanguageBean japaneseLanguage = new LanguageBean(R.drawable.country_ry, "日语", LanguageAdapter.COMMON, "jp");
    public LanguageBean koreanLanguage = new LanguageBean(R.drawable.country_hy, "韩语", LanguageAdapter.COMMON, "kor");
    public LanguageBean thaiLanguage = new LanguageBean(R.drawable.country_taiyu, "泰语", LanguageAdapter.COMMON, "th");
    public final LanguageAdapter adapter;
    public final List<String> languageNames;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    /**
     * Null until setTitle runs; with no listener, taps still dismiss but report nothing.
     */
    public SelectionMarker listener;


    public LanguageListDialog(Context context) {
        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height makes the window a
        // full-width sheet, sized to its content, at the bottom of the screen.
        super(context, R.style.bottom_pop_up_dialog);
        setContentView(R.layout.dialog_language_list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.tv_title);
        adapter = new LanguageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Clicks in the full list come back through onItemClick2.
        adapter.listener = this;
        findViewById(R.id.iv_hide).setOnClickListener(new LanguageListDismissListener(this));
        // The same list backs the index ListView and is read by position in onItemClick, so
        // ListView positions and list indexes line up.
        languageNames = DataSource.letterIndex();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.item_zm, R.id.tv_tx, languageNames);
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(this);
        LinearLayout zhLayout = findViewById(R.id.rm_zh);
        bindLanguageItem(chineseLanguage, zhLayout);
        zhLayout.setOnClickListener(this);

        LinearLayout enLayout = findViewById(R.id.rm_en);
        // The English and Korean rows get the app_bg colour, while the Chinese, Japanese and Thai
        // rows keep the layout's own background.
        enLayout.setBackgroundColor(UiHandler.getColor(R.color.app_bg));
        bindLanguageItem(englishLanguage, enLayout);
        enLayout.setOnClickListener(this);

        LinearLayout ryLayout = findViewById(R.id.rm_ry);
        bindLanguageItem(japaneseLanguage, ryLayout);
        ryLayout.setOnClickListener(this);

        LinearLayout hyLayout = findViewById(R.id.rm_hy);
        hyLayout.setBackgroundColor(UiHandler.getColor(R.color.app_bg));
        bindLanguageItem(koreanLanguage, hyLayout);
        hyLayout.setOnClickListener(this);

        // hyLayout2 holds the rm_ty row and is bound to the Thai bean.
        LinearLayout hyLayout2 = findViewById(R.id.rm_ty);
        bindLanguageItem(thaiLanguage, hyLayout2);
        hyLayout2.setOnClickListener(this);

    }

    /**
     * position indexes adapter.list, the list the RecyclerView shows.
     */
    @Override
    public void onItemClick2(int position) {
        if (listener != null) {
            LanguageBean bean = adapter.list.get(position);
            ((LanguageBeanSelectListener) listener).onLanguageSelected(bean);
        }
        dismiss();
    }

    /**
     * Sets both the heading text and the listener that receives selections; call it before showing
     * the dialog so that taps are reported.
     */
    public void setTitle(String title, SelectionMarker listener) {
        titleView.setText(title);
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each case reports its fixed bean and then dismisses; the rm_ty case is last, so it needs
        // no break.
        switch (id) {
            case R.id.rm_zh:
                if (listener != null) {
                    ((LanguageBeanSelectListener) listener).onLanguageSelected(chineseLanguage);
                }
                dismiss();
                break;
            case R.id.rm_en:
                if (listener != null) {
                    ((LanguageBeanSelectListener) listener).onLanguageSelected(englishLanguage);
                }
                dismiss();
                break;
            case R.id.rm_ry:
                if (listener != null) {
                    ((LanguageBeanSelectListener) listener).onLanguageSelected(japaneseLanguage);
                }
                dismiss();
                break;
            case R.id.rm_hy:
                if (listener != null) {
                    ((LanguageBeanSelectListener) listener).onLanguageSelected(koreanLanguage);
                }
                dismiss();
                break;
            case R.id.rm_ty:
                if (listener != null) {
                    ((LanguageBeanSelectListener) listener).onLanguageSelected(thaiLanguage);
                }
                dismiss();

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Scrolls to the first bean whose getZm() equals the tapped index entry. Example: with
        // getZm values A, A, B and a tap on B, the loop stops at i = 2 and scrolls there; with no
        // match, nothing scrolls.
        if (languageNames != null) {
            String name = languageNames.get(position);
            List<LanguageBean> list = adapter.list;
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getZm(), name)) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Each quick-row layout must contain iv_language_country_icon and tv_language_type_name, which
     * receive the bean's image and name.
     */
    public final void bindLanguageItem(LanguageBean bean, LinearLayout itemView) {
        ((ImageView) itemView.findViewById(R.id.iv_language_country_icon)).setImageDrawable(UiHandler.getDrawable(bean.getImgId()));
        ((TextView) itemView.findViewById(R.id.tv_language_type_name)).setText(bean.getName());
    }
}
