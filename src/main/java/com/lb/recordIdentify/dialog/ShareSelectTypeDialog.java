/*
 * A share dialog whose share and cancel buttons each only dismiss it, while tapping a list row
 * stores the chosen string and swaps the type layout for the detail layout.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lb.recordIdentify.web.R;

import java.util.List;

@Deprecated
public class ShareSelectTypeDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

	protected ShareSelectTypeDialog() {
		super(null);
	}

	public String item;
	public List<String> data;

	public LinearLayout typeLayout;
	public LinearLayout detailLayout;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_share_app:
				dismiss();
				break;
			case R.id.iv_share_wx:
				dismiss();
				break;
			case R.id.tv_canel:
				dismiss();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// data, typeLayout and detailLayout must be assigned before any row tap, since all three
		// are read here.
		item = data.get(position);
		typeLayout.setVisibility(View.GONE);
		detailLayout.setVisibility(View.VISIBLE);
	}
}
