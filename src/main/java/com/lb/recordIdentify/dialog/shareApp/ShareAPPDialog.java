/*
 * Shows a bottom-anchored, full-width share sheet whose two choices each report to the caller and
 * then close it. Callers first store context with setObject, setFromType, setPosition and
 * setFileType. A choice then passes object to the IndexedItemListener and the stored fromType,
 * position and fileType to the ShareCallback. Either receiver may be null.
 */
package com.lb.recordIdentify.dialog.shareApp;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.databinding.ShareAppDialogBinding;
import app.ui.holder.HolderClickListener;
import app.ui.adapter.IndexedItemListener;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

public class ShareAPPDialog extends AppDialog implements HolderClickListener
{
	public IndexedItemListener listener;
	public Object object;
	public int fromType, position;
	public String fileType;

	public ShareAPPDialog(Context context)
	{
		super(context, R.style.bottom_pop_up_dialog);
		ShareAppDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share_app, null, false);
		setContentView(binding.getRoot());

		// The window is sized after setContentView so the sheet spans the screen width, keeps its
		// content height and sits at the bottom edge.
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		binding.setClick(this);
	}
	public void setFileType(String fileType)
		{
			this.fileType = fileType;
	}

	public void setPosition(int position)
		{
			this.position = position;
	}

	@Override
	public void onBindClick(View view)
	{
		// Reports index 1 and THIS_APP; onHolderTap mirrors this with 2 and OTAHER_APP, so the two
		// numbering schemes must stay in step.
		if (listener != null)
			listener.onItemSelected(1, object);
		if (callback != null)
			callback.onShare(ShareCallback.THIS_APP, fromType, position, fileType);
		dismiss();
	}


	public void setFromType(int fromType)
		{
			this.fromType = fromType;
	}

	public void setListener(IndexedItemListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void canel(View v)
	{
		// Closes without notifying either receiver.
		dismiss();
	}

	public void setObject(Object object)
	{
		this.object = object;
	}

	@Override
	public void onHolderTap(View view)
	{
		if (listener != null)
			listener.onItemSelected(2, object);
		if (callback != null)
			callback.onShare(ShareCallback.OTAHER_APP, fromType, position, fileType);
		dismiss();

	}
	public interface ShareCallback{
		public static final int THIS_APP = 1;
		public static final int OTAHER_APP = 2;
		void onShare(int fromWho,int fromType,int position,String type);
	}
	public ShareCallback callback;
	public void setCallback(ShareCallback callback)
	{
		this.callback = callback;
	}
}
