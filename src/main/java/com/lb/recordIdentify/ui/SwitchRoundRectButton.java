/*
 * Draws a switch as a rounded-rectangle track with a rounded thumb, both with the corner radius
 * from setRoundRectRadio. setChecked starts a 200 ms animation from the thumb's present spot to
 * the new end, and each onDraw reads the animated value. Clicks are handled through a separate
 * click listener, and an animation listener is attached to the animator.
 */
package com.lb.recordIdentify.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import app.view.SwitchRoundRectAnimListener;
import app.view.SwitchRoundRectClickListener;

/**
 * An on/off switch drawn as rounded rectangles: the track takes the off or on colour of
 * setSwitchColors, the thumb slides across on each toggle.
 */
public class SwitchRoundRectButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Thumb place from 0, fully off at the left, to 1, fully on at the right; onDraw sets it from
     * the animator or the checked state.
     */
    private float position;
    /**
     * Starts at 0, so the corners are square until setRoundRectRadio is called.
     */
    private int radius;
    private int offColor = 0xFFDCDDE3;
    private int onColor = 0xFF3A4AFB;

    public SwitchRoundRectButton(Context context) {
        this(context, null);
    }

    public SwitchRoundRectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setButtonDrawable(null);
        animator.setDuration(200);
        animator.addUpdateListener(new SwitchRoundRectAnimListener(this));
        setOnClickListener(new SwitchRoundRectClickListener(this));
    }

    public void setRoundRectRadio(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setSwitchColors(int offColor, int onColor) {
        this.offColor = offColor;
        this.onColor = onColor;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the state it already has starts no animation.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // setChecked can run from the superclass constructor, before the field initializers, while
        // animator is still null.
        if (changed && animator != null) {
            animator.cancel();
            // Starting from the current position lets a toggle made during a slide turn back from
            // where the thumb is.
            animator.setFloatValues(position, checked ? 1f : 0f);
            animator.start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 44 by 24 dp: at density 3 that is 132 by 72 px, unless the parent's spec limits
        // it.
        setMeasuredDimension(resolveSize((int) (44 * d), widthMeasureSpec), resolveSize((int) (24 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator.isRunning()) {
            position = (Float) animator.getAnimatedValue();
        } else {
            position = isChecked() ? 1f : 0f;
        }
        float w = getWidth(), h = getHeight();
        paint.setColor(isChecked() ? onColor : offColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        // The thumb is h-4 square with a 2 px margin; with w 132 and h 72 its left edge goes from
        // 2 when off to 62 when on, so its right edge reaches 130.
        float left = 2 + position * (w - h);
        rect.set(left, 2, left + h - 4, h - 2);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
