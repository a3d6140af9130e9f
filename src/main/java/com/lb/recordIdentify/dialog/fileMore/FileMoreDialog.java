/*
 * Bottom menu of actions for one file entry. Each action button sends a fixed action code and the
 * stored position to the listener, then closes the dialog. The listener is stored as
 * ContractMarker, but each action handler casts it to ItemMenuListener. Callers set position and
 * listener before showing, because both are read at click time.
 */
package com.lb.recordIdentify.dialog.fileMore;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogFileMoreBinding;
import app.ui.contract.ContractMarker;
import app.ui.viewevents.ItemActionListener;
import app.ad.dialog.state.ItemMenuListener;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

public class FileMoreDialog extends AppDialog implements ItemActionListener {

    //item点击事件回调
    public ContractMarker listener;
    /**
     * Defaults to 0 and is passed on unchanged. A reused dialog keeps the last value set unless
     * setPosition is called again.
     */
    public int position;

    public FileMoreDialog(@NonNull Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        DialogFileMoreBinding binding = (DialogFileMoreBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_file_more,
                null,
                false);
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置窗口宽度和高度
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Only the click handlers bound in the layout reach this dialog. The binding itself is not
        // kept.
        binding.setListener(this);
    }

    public void setListener(ContractMarker l) {
        this.listener = l;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void canel(View view) {
        // Closes without calling the listener.
        dismiss();
    }

    @Override
    public void onEdit(View view) {
        // Codes sent to onMenuItemClick: 1 edit, 2 play, 3 share, 4 delete, 5 refresh. The
        // receiver branches on these numbers. listener must be an ItemMenuListener, or the cast
        // throws ClassCastException.
        if (listener != null) {
            ((ItemMenuListener) listener).onMenuItemClick(1, position);
        }
        dismiss();
    }

    @Override
    public void onPlay(View view) {
        // Action code 2. As in every action handler, the callback runs before dismiss, so the
        // dialog is still open while the listener works.
        if (listener != null) {
            ((ItemMenuListener) listener).onMenuItemClick(2, position);
        }
        dismiss();
    }

    @Override
    public void onShare(View view) {
        if (listener != null) {
            ((ItemMenuListener) listener).onMenuItemClick(3, position);
        }
        dismiss();
    }

    @Override
    public void onDelete(View view) {
        if (listener != null) {
            ((ItemMenuListener) listener).onMenuItemClick(4, position);
        }
        dismiss();
    }

    @Override
    public void onRefresh(View view) {
        if (listener != null) {
            ((ItemMenuListener) listener).onMenuItemClick(5, position);
        }
        dismiss();
    }

}
