/*
 * A full-width dialog at the bottom of the screen that lets the user choose whether to apply a
 * discount coupon, and reports that choice. The constructor inflates the layout, fills the hint
 * from price, routes four click targets to onClick and paints the two option icons from
 * defaultChecked. onClick keeps the icons and couponChecked in step. Only the confirm button
 * passes couponChecked to the listener; closing through the dismiss icon reports nothing.
 */
package com.lb.recordIdentify.app.pay.inter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.UiHandler;

import com.lb.recordIdentify.web.R;

/**
 * 优惠券选择弹窗
 */
public class CouponChoiceDialog extends Dialog implements View.OnClickListener {
    /**
     * Shown after the currency sign in the hint text; setPrice redraws the hint whenever it
     * changes.
     */
    public String price;   //折扣额
    public TextView textView;
    /**
     * This is the choice reported on confirm. It starts true and changes only when one of the two
     * option rows is tapped.
     */
    public boolean couponChecked = true;
    public CouponChoiceListener listener;
    public boolean defaultChecked = true;  //默认选择打开

    public CouponChoiceDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        setContentView(R.layout.dialog_coupon_choice);

        // Bottom gravity plus a MATCH_PARENT width and WRAP_CONTENT height make the window a
        // bottom sheet sized to its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        textView = findViewById(R.id.tv_coupon_hint);
        textView.setText(String.format("会员限时抵扣券 ￥%s", price));

        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.ll_checked).setOnClickListener(this);
        findViewById(R.id.ll_unchecked).setOnClickListener(this);

        // The two icons act as a radio pair, so exactly one of them shows the checked drawable.
        if (defaultChecked) {
            ((ImageView) findViewById(R.id.iv_used)).setImageDrawable(UiHandler.getDrawable(R.drawable.icon_buy_checked));
            ((ImageView) findViewById(R.id.iv_unused)).setImageDrawable(UiHandler.getDrawable(R.drawable.icon_buy_unchecked));
        }else{
            ((ImageView) findViewById(R.id.iv_used)).setImageDrawable(UiHandler.getDrawable(R.drawable.icon_buy_unchecked));
            ((ImageView) findViewById(R.id.iv_unused)).setImageDrawable(UiHandler.getDrawable(R.drawable.icon_buy_checked));
        }
    }

    /**
     * textView is assigned in the constructor, so after construction this always redraws the hint.
     * For price "9.9" the hint reads 会员限时抵扣券 ￥9.9.
     */
    public void setPrice(String price) {
        this.price = price;
        if (textView != null) {
            textView.setText(String.format("会员限时抵扣券 ￥%s", price));
        }
    }

    public void setListener(CouponChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            // Tapping an option swaps the icon pair and records the choice. It does not close the
            // dialog or notify anyone until confirm is pressed.
            case R.id.ll_checked:
                ((ImageView) findViewById(R.id.iv_used)).setImageDrawable(UiHandler.getDrawable(R.drawable.icon_buy_checked));
                ((ImageView) findViewById(R.id.iv_unused)).setImageDrawable(UiHandler.getDrawable(R.drawable.icon_buy_unchecked));
                couponChecked = true;
                break;
            case R.id.ll_unchecked:
                ((ImageView) findViewById(R.id.iv_used)).setImageDrawable(UiHandler.getDrawable(R.drawable.icon_buy_unchecked));
                ((ImageView) findViewById(R.id.iv_unused)).setImageDrawable(UiHandler.getDrawable(R.drawable.icon_buy_checked));
                couponChecked = false;
                break;
            // The listener is optional; with none set, confirm just closes the dialog.
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onChoice(couponChecked);
                }
                dismiss();
                break;
        }
    }

    public void setDefaultChecked(boolean checked){
        this.defaultChecked=checked;
    }

    public interface CouponChoiceListener {
        void onChoice(boolean isUsed);
    }
}
