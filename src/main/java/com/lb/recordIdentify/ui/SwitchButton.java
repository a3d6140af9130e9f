package com.lb.recordIdentify.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import app.view.SwitchButtonAnimListener;
import app.view.SwitchButtonClickListener;

/**
 * A round on/off switch: a pill track with a sliding thumb. A click toggles it once, through its
 * click listener (SwitchButtonClickListener) alone; the thumb slides through a short animation and
 * the listener set by setOnCheckedChangeListener hears each change.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float position;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setButtonDrawable(null);
        animator.setDuration(200);
        animator.addUpdateListener(new SwitchButtonAnimListener(this));
        setOnClickListener(new SwitchButtonClickListener(this));
    }

    /**
     * A tap runs the click listener only: CompoundButton's own toggle here would flip it back.
     */
    @Override
    public boolean performClick() {
        return callOnClick();
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && animator != null) {
            animator.cancel();
            animator.setFloatValues(position, checked ? 1f : 0f);
            animator.start();
        }
    }

    /**
     * Back to off at once, without the slide.
     */
    public void reset() {
        setChecked(false);
        animator.cancel();
        position = 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * d), widthMeasureSpec), resolveSize((int) (24 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator.isRunning()) {
            position = (Float) animator.getAnimatedValue();
        } else {
            position = isChecked() ? 1f : 0f;
        }
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(isChecked() ? 0xFF3A4AFB : 0xFFDCDDE3);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(r + position * (w - h), r, r - 2, paint);
    }
}
