/*
 * Lets the user pick a source and a target language from a bottom sheet. The full list from
 * DataSource fills a RecyclerView, a letter index ListView scrolls that list to the first entry
 * for a tapped letter, and four fixed rows offer quick picks. Two tabs decide whether a pick fills
 * leftLanguage or rightLanguage. Each pick goes through selectLanguage, which stores it and
 * redraws both tab labels and flags. initSelectedLanguages seeds the pair from language keys, and
 * setTitleAndListener supplies the title and the ConfirmMarker callback that other classes read
 * through the static getters.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.DataSource;
import app.dialog.listener.LanguageListV2ClickListener;
import app.core.callback.ConfirmMarker;
import app.click.language.LanguageAdapter;
import app.click.language.LanguageV2Adapter;
import app.click.language.callback.ItemClickCallback;
import app.util.UiHandler;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.bean.dialog.LanguageBeanV2;
import com.lb.recordIdentify.web.R;

import java.util.List;

public class LanguageListDialogV2 extends AppDialog implements ItemClickCallback, AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Static, so this quick-pick entry and englishLanguage are one shared object across all dialog
	 * instances, and that same instance is stored into leftLanguage or rightLanguage when picked.
	 */
	public static LanguageBeanV2 chineseLanguage = new LanguageBeanV2(R.drawable.banner_chinese, "中文", LanguageAdapter.COMMON, "zh", "jr4TLX2oxxVHjAC3");
	public static LanguageBeanV2 englishLanguage = new LanguageBeanV2(R.drawable.country_yingyu, "英语", LanguageAdapter.COMMON, "en", "JhfHmFF862fSpUyI");

	public TextView titleView;

	public RecyclerView recyclerView = null;
	public final LanguageV2Adapter adapter;
	public final List<String> languageNames;

	public View leftSelectView;
	public ImageView img_left;
	public TextView leftTextView;
	public View rightSelectView;
	public ImageView img_right;
	public TextView tv_right;

	public LanguageBeanV2 leftLanguage;
	public LanguageBeanV2 rightLanguage;
	/**
	 * True means the next pick fills the left slot; only the two tab views in onClick change it.
	 */
	public boolean leftSelected = true;

	public ConfirmMarker listener;

	public LanguageListDialogV2(Context context) {
		super(context, R.style.bottom_pop_up_dialog);
		setContentView(R.layout.dialog_language_list_v2);

		getWindow().setGravity(Gravity.BOTTOM);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the screen
		// bottom and sizes to its content.
		getWindow().setLayout(-1, -2);

		recyclerView = findViewById(R.id.recyclerView);
		titleView = findViewById(R.id.tv_title);
		leftSelectView = findViewById(R.id.ll_select_left);
		img_left = findViewById(R.id.img_left);
		leftTextView = findViewById(R.id.tv_language_left);
		rightSelectView = findViewById(R.id.ll_select_right);
		img_right = findViewById(R.id.img_right);
		tv_right = findViewById(R.id.tv_language_right);

		leftSelectView.setOnClickListener(this);
		rightSelectView.setOnClickListener(this);

		adapter = new LanguageV2Adapter();
		List<LanguageBeanV2> list = DataSource.languages();
		// Cleared before refilling so the adapter holds exactly the entries DataSource returns.
		adapter.list.clear();
		adapter.list.addAll(list);
		adapter.notifyDataSetChanged();

		recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		// Row taps come back through onItemClick2 with an index into adapter.list.
		adapter.listener = this;

		findViewById(R.id.iv_hide).setOnClickListener(new LanguageListV2ClickListener(this));

		// Kept in a field because onItemClick maps a tapped row index back to its letter string.
		languageNames = DataSource.letterIndex();
		ArrayAdapter<String> msg = new ArrayAdapter<>(context, R.layout.item_zm, R.id.tv_tx, languageNames);
		ListView listView = findViewById(R.id.listview);
		listView.setAdapter(msg);
		listView.setOnItemClickListener(this);

		// Each quick-pick row is bound to a fixed entry and routed to onClick, which maps the row
		// id back to that entry.
		LinearLayout zhLayout = findViewById(R.id.rm_zh);
		bindLanguageItem(chineseLanguage, zhLayout);
		zhLayout.setOnClickListener(this);
		LinearLayout enLayout = findViewById(R.id.rm_en);
		bindLanguageItem(englishLanguage, enLayout);
		enLayout.setOnClickListener(this);
		LinearLayout ryLayout = findViewById(R.id.rm_ry);
		bindLanguageItem(japaneseLanguage, ryLayout);
		ryLayout.setOnClickListener(this);
		LinearLayout hyLayout = findViewById(R.id.rm_hy);
		bindLanguageItem(koreanLanguage, hyLayout);
		hyLayout.setOnClickListener(this);

		setCanceledOnTouchOutside(false);
	}

	public final void bindLanguageItem(LanguageBeanV2 data, LinearLayout view) {
		ImageView flag = view.findViewById(R.id.iv_language_country_icon);
		Drawable drawable = UiHandler.getDrawable(data.getImgId());
		flag.setImageDrawable(drawable);
		((TextView) view.findViewById(R.id.tv_language_type_name)).setText(data.getName());
	}

	@Override
	public void onItemClick2(int position) {
		LanguageBeanV2 data = adapter.list.get(position);
		selectLanguage(data);
	}

	/**
	 * Unlike the Chinese and English entries these two are per-instance fields, but Java runs
	 * field initializers before the constructor body, so they are already set when the constructor
	 * binds them.
	 */
	public LanguageBeanV2 japaneseLanguage = new LanguageBeanV2(R.drawable.country_ry, "日语", LanguageAdapter.COMMON, "ja", "CRX9CIsnGGKUmQL1");
	public LanguageBeanV2 koreanLanguage = new LanguageBeanV2(R.drawable.country_hy, "韩语", LanguageAdapter.COMMON, "ko", "MjQldrwUVQCC9WvO");

	public void initSelectedLanguages(String leftLanguageCode, String rightLanguageCode) {
		// Once both slots are filled, later calls keep the current pair, so the user's choices
		// survive reopening the dialog.
		if (leftLanguage != null && rightLanguage != null) {
			return;
		}
		List<LanguageBeanV2> list = adapter.list;
		// Because of the else-if, an entry whose key equals both codes fills only the left slot,
		// and if several entries share a key the last one wins. Both codes must match some entry
		// unless the slots were already set, since the final refresh reads both.
		for (LanguageBeanV2 languageBean : list) {
			String key = languageBean.getKey();
			if (leftLanguageCode.equals(key)) {
				leftLanguage = languageBean;
			} else if (rightLanguageCode.equals(key)) {
				rightLanguage = languageBean;
			}
		}
		// Null stores nothing new; this only redraws both tabs from the seeded pair.
		selectLanguage(null);
	}

	@Override
	public void onClick(View v) {
		LanguageBeanV2 clickItem = null;
		// Ids other than the two tabs and the four quick-pick rows leave clickItem null and change
		// nothing.
		switch (v.getId()) {
			case R.id.ll_select_left:
				leftSelected = true;
				// The filled shape marks the active tab and the outlined one the other; the
				// right-tab case mirrors this.
				leftSelectView.setBackground(UiHandler.getDrawable(R.drawable.shape_rect_fill_rd_17_left));
				rightSelectView.setBackground(UiHandler.getDrawable(R.drawable.shape_rect_rd_17_right));
				break;
			case R.id.ll_select_right:
				leftSelected = false;
				leftSelectView.setBackground(UiHandler.getDrawable(R.drawable.shape_rect_rd_17_left));
				rightSelectView.setBackground(UiHandler.getDrawable(R.drawable.shape_rect_fill_rd_17_right));
				break;

			case R.id.rm_zh:
				clickItem = chineseLanguage;
				break;
			case R.id.rm_en:
				clickItem = englishLanguage;
				break;
			case R.id.rm_ry:
				clickItem = japaneseLanguage;
				break;
			case R.id.rm_hy:
				clickItem = koreanLanguage;
				break;
		}
		if (clickItem != null) {
			selectLanguage(clickItem);
		}
	}

	/**
	 * Stores a non-null pick in the slot leftSelected points to, then redraws both tabs from the
	 * slots. Example: with the right tab active, tapping the English row sets rightLanguage while
	 * the left tab keeps its label. Both slots must be non-null when this runs.
	 */
	public final void selectLanguage(LanguageBeanV2 clickItem) {
		if (clickItem != null) {
			if (leftSelected) {
				leftLanguage = clickItem;
			} else {
				rightLanguage = clickItem;
			}
		}
		leftTextView.setText(leftLanguage.getName());
		img_left.setImageResource(leftLanguage.getImgId());
		tv_right.setText(rightLanguage.getName());
		img_right.setImageResource(rightLanguage.getImgId());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Scrolls to the first entry whose getZm equals the tapped letter; if no entry matches,
		// the list stays where it is.
		if (languageNames != null) {
			String name = languageNames.get(position);
			List<LanguageBeanV2> list = adapter.list;
			for (int i = 0; i < list.size(); i++) {
				LanguageBeanV2 languageBean = list.get(i);
				String s = languageBean.getZm();
				if (TextUtils.equals(s, name)) {
					recyclerView.scrollToPosition(i);
					break;
				}
			}
		}
	}

	/**
	 * Static getters read the callback and the chosen pair from a given dialog instance.
	 */
	public static ConfirmMarker getListener(LanguageListDialogV2 dialog) {
		return dialog.listener;
	}

	public static LanguageBeanV2 getLeftLanguage(LanguageListDialogV2 dialog) {
		return dialog.leftLanguage;
	}

	public static LanguageBeanV2 getRightLanguage(LanguageListDialogV2 dialog) {
		return dialog.rightLanguage;
	}

	/**
	 * Sets the heading text and the callback later returned by getListener.
	 */
	public void setTitleAndListener(String title, ConfirmMarker listener) {
		titleView.setText(title);
		this.listener = listener;
	}
}
