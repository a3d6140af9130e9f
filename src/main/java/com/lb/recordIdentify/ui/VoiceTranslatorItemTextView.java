/*
 * A TextView that never measures wider than 70% of the screen width minus the dp_44 dimension. It
 * caps the width size the parent offers before normal measuring runs, and the height spec is
 * passed on unchanged.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.util.DimenUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.web.R;

public class VoiceTranslatorItemTextView extends TextView {

	public double mMaxWidth;

	public VoiceTranslatorItemTextView(Context context) {
		super(context);
		// Computed once per instance from the screen width at construction; for a 1080 px screen
		// this is 756 minus the dp_44 value.
		mMaxWidth = IApplication.instance.getScreenWidth() * 0.7 - DimenUtils.xd(R.dimen.dp_44);
	}
	
	public VoiceTranslatorItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxWidth = IApplication.instance.getScreenWidth() * 0.7 - DimenUtils.xd(R.dimen.dp_44);
    }

    public VoiceTranslatorItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxWidth =IApplication.instance.getScreenWidth() * 0.7 - DimenUtils.xd(R.dimen.dp_44);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取模式和尺寸 
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        // 宽度不超过最大宽度
        if (widthSize > mMaxWidth) {
            // Only the size is lowered; the parent's mode is kept, so the cap acts through
            // whatever mode was given.
            widthSize = (int) mMaxWidth;
        }
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
