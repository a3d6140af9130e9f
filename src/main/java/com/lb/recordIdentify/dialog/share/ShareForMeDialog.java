/*
 * Bottom share prompt whose hint text has the "3次" and "6次" counts styled by two spans, with taps
 * routed through LinkMovementMethod. Clicks from the data-binding layout reach this dialog. Each
 * share option passes a fixed code and the listener's fragment to MeFragment.handlePayChoice, and
 * the close button only dismisses. The switch state lives in the bound ToggleViewModel's expanded
 * field, which setSwitchChecked writes.
 */
package com.lb.recordIdentify.dialog.share;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogShareForMeBinding;
import app.ui.text.HexColorSpan;
import app.ui.text.OptionClickListener;
import app.ui.text.ResourceColorSpan;
import app.ui.text.ToggleViewModel;
import app.wechat.share.WxShareManager;
import app.ad.dialog.state.MeFragment;
import app.ad.dialog.state.ShareForMeListener;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

/**
 * 个人中心分享提示弹窗
 */
public class ShareForMeDialog extends AppDialog implements OptionClickListener {

    public final DialogShareForMeBinding binding;
    public ShareActionListener listener;

    public ShareForMeDialog(@NonNull Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        binding = (DialogShareForMeBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_share_for_me,
                null,
                false);
        setContentView(binding.getRoot());
        binding.setListener(this);
        binding.setViewModel(new ToggleViewModel());
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置窗口宽度和高度
        Window window = getWindow();
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        WxShareManager.getInstance();
        // The text is read through the application's resources, not through the dialog's context.
        String hint_text = IApplication.instance.getResources().getString(R.string.share_for_me_hint);
        SpannableString spannableString = new SpannableString(hint_text);
        // The resource text must contain both "3次" and "6次". Otherwise indexOf returns -1 and
        // setSpan throws on the negative start. Each span covers two chars: if "3次" starts at
        // index 5, the span covers 5 up to 7, exclusive.
        int first_index = hint_text.indexOf("3次");
        int second_index = hint_text.indexOf("6次");
        spannableString.setSpan(new ResourceColorSpan(this), first_index, first_index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new HexColorSpan(this), second_index, second_index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds the styled text after whatever text the layout already set in hintView; it
        // does not replace it.
        binding.hintView.append(spannableString);
        // Without a movement method, the text view does not pass taps to clickable spans.
        binding.hintView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setListener(ShareActionListener listener) {
        this.listener = listener;
    }

    public void setSwitchChecked(boolean checked) {
        // Writes the bound view model's field, so the switch in the layout follows through data
        // binding.
        binding.viewModel.expanded.set(checked);
    }

    @Override
    public void onCallClick(View view) {
        // Closes without notifying the listener.
        dismiss();
    }

    @Override
    public void onDetailClick(View view) {
        // None of the option handlers dismiss the dialog. With no listener set, a tap does
        // nothing.
        if (listener != null) {
            // Codes passed to MeFragment.handlePayChoice: 1 detail, 2 copy, 3 save, 4 more. listener
            // must be a ShareForMeListener, or the cast throws ClassCastException.
            MeFragment.handlePayChoice(((ShareForMeListener) listener).fragment, 1);
        }
    }

    @Override
    public void onCopyClick(View view) {
        if (listener != null) {
            MeFragment.handlePayChoice(((ShareForMeListener) listener).fragment, 2);
        }
    }

    @Override
    public void onSaveClick(View view) {
        if (listener != null) {
            MeFragment.handlePayChoice(((ShareForMeListener) listener).fragment, 3);
        }
    }

    @Override
    public void onMoreClick(View view) {
        if (listener != null) {
            MeFragment.handlePayChoice(((ShareForMeListener) listener).fragment, 4);
        }
    }

    /**
     * Has no members. The option handlers need the stored object to be a ShareForMeListener at
     * runtime.
     */
    public interface ShareActionListener {
    }
}
