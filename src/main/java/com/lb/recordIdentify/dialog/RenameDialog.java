/*
 * Renames a recorded audio file from user input. On confirm the text is checked for symbols and
 * length, with errors shown inline and as a message. A valid name, joined with the stored
 * extension, is applied on disk, in preferences, in the database entity and in the owning
 * FileListFragment's row, and is also passed to the optional ConfirmListener. setName must run
 * first to fill the field and record the extension, and setPosition must pick the row before
 * confirm.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.audio.AudioFileUtils;
import app.core.callback.ConfirmListener;
import app.core.callback.DismissMarker;
import app.event.TypedMessage;
import app.pay.callback2.AppUtils;
import app.ad.dialog.state.FileListFragment;
import app.ad.dialog.state.RenameListener;
import common.text.StringUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenameDialog extends AppDialog implements View.OnClickListener {
	public final EditText editText;
	public final TextView errorView;
	public DismissMarker listener;
	/**
	 * Index into the FileListFragment adapter's list of the entry being renamed.
	 */
	public int position;
	public ConfirmListener callback;
	public String extension;

	public RenameDialog(Context context) {
		super(context, R.style.common_dialog);
		setContentView(R.layout.dialog_rename);
		findViewById(R.id.canel).setOnClickListener(this);
		findViewById(R.id.confirm).setOnClickListener(this);
		findViewById(R.id.iv_input_clear).setOnClickListener(this);

		errorView = findViewById(R.id.tv_error);
		errorView.setVisibility(View.INVISIBLE);

		editText = findViewById(R.id.editText);
		setCanceledOnTouchOutside(false);
	}

	public final void showError(String s) {
		if (errorView == null) {
			return;
		}

		// Null hides the error line while keeping its space; any non-empty text is also sent to
		// AppUtils.showMessage.
		errorView.setVisibility(s == null ? View.INVISIBLE : View.VISIBLE);
		errorView.setText(s);
		if (!TextUtils.isEmpty(s)) {
			AppUtils.showMessage(s);
		}
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setListener(DismissMarker listener) {
		this.listener = listener;
	}

	/**
	 * Builds a character class from the listed ASCII and full-width symbols; a match on any single
	 * one rejects the name.
	 */
	private Pattern escapeExprSpecialWord() {
		String fbsArr = "`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？";
		Pattern pattern = Pattern.compile("[" + fbsArr + "]");
		return pattern;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.canel:
				if (listener != null) {
					listener.onDismiss(null);
				}
				dismiss();
				break;
			case R.id.confirm:
				// Clears any earlier error before validating again.
				showError(null);
				String s = editText.getText().toString();
				if (TextUtils.isEmpty(s)) {
					// Empty input does nothing and leaves the dialog open.
					return;
				}

				Pattern pattern = escapeExprSpecialWord();
				Log.d("inputJudge", "pattern: " + pattern);
				Matcher matcher = pattern.matcher(s);
				Log.d("inputJudge", "matcher: " + matcher);
				if (matcher.find()) {
					showError("请输入正确的文件名");
					return;
				}

				// Chinese characters count as two, everything else as one
				int byteLength;
				if (s == null) {
					byteLength = -1;
				} else {
					byteLength = 0;
					for (char c : s.toCharArray()) {
						if (c >= '\u4e00' && c <= '\u9fa5') {
							byteLength += 2;
						} else {
							byteLength++;
						}
					}
				}
				// Example: 10 ideographs and 5 other characters count 10*2+5 = 25, over 24, so the
				// name is rejected; 12 ideographs count exactly 24 and pass.
				if (byteLength > 24) {
					showError("文件名过长，请重新输入");
					return;
				}

				// Rename the file on disk and update its stored record; skipped when the file is missing
				rename:
				if (listener != null) {
					// Joins what StringUtils.getBaseName returns for the input with the extension
					// saved by setName.
					String fullName = StringUtils.getBaseName(s, ".").append(extension).toString();
					// The cast throws unless the listener is a RenameListener, whose fragment owns
					// the entity list that position indexes.
					RenameListener renameListener = (RenameListener) listener;
					AudioFileEntity entity = FileListFragment.getAdapter(renameListener.fragment).list.get(position);
					try {
						File file = new File(AudioFileUtils.getAudioDir(), entity.getFilePath());
						if (!file.exists()) {
							break rename;
						}
						file.renameTo(new File(AudioFileUtils.getAudioDir(), fullName));
						// A true flag stored under the old file name is moved to the new name so
						// it follows the renamed file.
						if ((Boolean) AppUtils.getPreference(IApplication.mc, entity.getFilePath(), Boolean.valueOf(false))) {
							AppUtils.removePreference(IApplication.mc, entity.getFilePath());
							AppUtils.putSharedPreference(IApplication.mc, fullName, Boolean.valueOf(true));
						}
					} catch (Exception e) {
					}
					// Still runs after an exception is caught above; only the missing-file break
					// skips it.
					entity.setFilePath(fullName);
					AudioFileDao.updateEntity(entity);
					// Refreshes only the renamed row.
					FileListFragment.getAdapter(renameListener.fragment).notifyItemRangeChanged(position, 1);
					EventBus.getDefault().post(new TypedMessage(8));
				}
				// Runs whether or not the on-disk rename happened, with the same joined name.
				if (callback != null) {
					StringBuilder builder = StringUtils.getBaseName(s, ".");
					callback.confirm(builder.append(extension).toString());
				}
				dismiss();
				break;
			case R.id.iv_input_clear:
				editText.setText("");
				break;
		}
	}

	public void setName(String name) {
		int i = name.lastIndexOf(".");
		// Example: "memo.m4a" stores "m4a" without the dot and shows "memo"; the name must contain
		// a dot.
		extension = name.substring(i + 1);
		editText.setText(name.substring(0, i));
		editText.setHint("除特殊字符外");
	}

	public void setCallback(ConfirmListener confirmListener) {
		this.callback = confirmListener;
	}
}
