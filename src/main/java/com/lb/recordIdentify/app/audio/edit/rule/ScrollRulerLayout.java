/*
 * Hosts a RulerView and a thin cursor view, lays them out by hand, and draws two horizontal lines
 * over them. onFinishInflate creates both children. onMeasure and onLayout size the ruler to the
 * padded area and centre the cursor horizontally. dispatchDraw paints the lines after the
 * children, so the lines stay on top. Most public methods forward to the ruler, which exists only
 * from onFinishInflate until onDetachedFromWindow sets it to null, so those calls belong inside
 * that window.
 */
package com.lb.recordIdentify.app.audio.edit.rule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import waveform.ruler.RulerView;
import app.util.UiHandler;

import com.lb.recordIdentify.web.R;

/**
 * 标尺 layout
 */
public class ScrollRulerLayout extends ViewGroup {
    public RulerView ruler;
    public TextView cursorView;//游标模拟
    public int cursorMargin; //游标左右偏移间距用来模拟 文本 输入游标
    public int strokeWidth;//线的宽度
    public Paint linePaint;
    public Paint cursorPaint;
    public boolean interceptTouch = false;
    /**
     * Vertical position in pixels of the upper line drawn in dispatchDraw, converted once from
     * 26dp at construction.
     */
    public int lineOffset = UiHandler.dip2px(26);//偏移


    public ScrollRulerLayout(Context context) {
        this(context, null, 0);
    }

    public ScrollRulerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollRulerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        //根据需要设置具体尺寸
        strokeWidth = dpToPx(1);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#dddddd"));

        // Applied as the ruler's left and right margins in onFinishInflate; onLayout does not read
        // it.
        cursorMargin = dpToPx(10);


        cursorPaint = new Paint();
        cursorPaint.setStrokeWidth(strokeWidth);
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(Color.parseColor("#3A4AFB"));

    }

    public void setScrollCallBackListener(ScrollCallBackListener listener) {
        // The listener goes straight to the ruler, which reports time through
        // ScrollCallBackListener.onTimeChanged.
        ruler.setScollCallBack(listener);
    }


    public void setScrollEnabled(boolean enabled) {
        ruler.resetScroll(enabled);
    }

    /**
     * Passes raw audio bytes and the duration read so far on to the ruler.
     */
    public void onAudio(byte[] data, long readDuration) {
        ruler.onAudioData(data, readDuration);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        //画线
        canvas.drawLine(0, lineOffset, getWidth(), lineOffset, linePaint);
        // The bottom line lies on the last row, which onLayout leaves uncovered by stopping the
        // ruler strokeWidth pixels short.
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), linePaint);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * 取得差异分割点时间戳
     */
    public long getDifferRecogFileTimeStamp() {
        return ruler.getDifferCutFileTimeStamps();
    }

    /**
     * 取得分割内容的播放时长
     */
    public long getSplitDuration() {
        return ruler.getSplitDuration();
    }

    /**
     * 移除开始前的时间刻度
     */
    public void startScroll() {
        ruler.trimLeadingBars();
    }

    public void stopScroll() {
        ruler.trimVisibleBars();
    }

    public void finishScroll() {
        ruler.resetPlayback();
    }

    public void seekTo(long parseLong) {
        ruler.onPlaybackTime(parseLong);
    }

    public void setInterceptTouchEvent(boolean e) {
        interceptTouch = e;
    }

    public void setPlayerDuration(long playerDuration) {
        ruler.setPlayerDuration(playerDuration);
    }


    @Override
    public void onDetachedFromWindow() {
        // Destroys the ruler and clears both children; the forwarding methods need the ruler, so
        // they must not run after this.
        ruler.destroy();
        ruler = null;
        cursorView = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //在XML文件中配置的view都加载完时回调
        if (ruler != null)
            ruler = null;
        // Both children are created in code rather than from XML; any earlier ruler reference is
        // dropped first.
        ruler = new RulerView(getContext());
        cursorView = new TextView(getContext());
        cursorView.setWidth(dpToPx(2));
        cursorView.setBackgroundColor(UiHandler.getColor(R.color.color_3A4AFB));
        //修改游标的高度
        ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = layoutParams.rightMargin = cursorMargin;

        ruler.setLayoutParams(layoutParams);
        layoutParams.width = dpToPx(4);
        layoutParams.height = LayoutParams.MATCH_PARENT;
        cursorView.setLayoutParams(layoutParams);
        // The ruler is added first, so the cursor, added second, is drawn on top of it.
        addView(ruler);
        addView(cursorView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //可以根据具体条件控制是否拦截
        return interceptTouch ? interceptTouch : super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        //手动布局RulerView
        if (ruler != null) {
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) ruler.getLayoutParams();
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getMeasuredWidth() - getPaddingRight();
            // The ruler fills the padded area but stops strokeWidth pixels above the bottom
            // padding.
            int bottom = getMeasuredHeight() - getPaddingBottom() - strokeWidth;
            this.ruler.layout(left, top, right, bottom);
        }
        if (cursorView != null) {
            int customCursorMeasuredWidth = cursorView.getMeasuredWidth();
            //重新布局遮盖视图，需要在RulerView滚动中定位
            int right = getWidth() + getPaddingLeft();
            int centerX = (right + getPaddingRight()) / 2;
            int left = centerX - customCursorMeasuredWidth / 2;
            right = centerX + customCursorMeasuredWidth / 2;
            cursorView.layout(left, ruler.getDisTop(), right, getHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ruler != null) {
            // The ruler is measured with this layout's own specs, so it can take as much room as
            // this layout may.
            ruler.measure(widthMeasureSpec, heightMeasureSpec);
        }
        if (cursorView != null) {
            ViewGroup.LayoutParams lps = cursorView.getLayoutParams();
            int width = lps.width;
            cursorView.measure(width, heightMeasureSpec);
        }
    }

    /**
     * Passed to the ruler through setScrollCallBackListener; the time arrives as a String.
     */
    public static interface ScrollCallBackListener {
        public void onTimeChanged(String microseconds);
    }


    public final int dpToPx(float dp) {
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 1dp at density 2.75 gives 3.25, so 3px.
        return (int) (density * dp + 0.5f);
    }


    public void release() {
        // Forwards to the ruler without a null check, like the other delegating methods.
        ruler.release();
    }

    public void reset() {
        ruler.reset();
    }
}
