/*
 * Draws an audio waveform inside a frame, with two draggable handles that mark a cut range and an
 * optional playback marker. All positions are x pixels. The side strips of width handleWidth are
 * reserved for the handles, so leftPos and rightEnd move between handleWidth and
 * viewWidth-handleWidth. The callers' fractions are mapped onto usableWidth, which is only set in
 * onMeasure, so fractions passed in before measuring collapse to handleWidth. Touch-down picks a
 * handle, each move shifts it and asks the listener for label text, and touch-up reports the final
 * fraction.
 */
package com.lb.recordIdentify.ui.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.util.DimenUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音波形图 用于剪切的波形图
 * <p>
 * 无数据时用随机点占位；剪切框外部分用半透明挡板遮挡；
 * 拖动开始点或结束点时上方显示标签文字；显示播放条。
 * <p>
 * 使用：
 * setRange / setListener / setPlayerTimePosition
 */

public class AudioCutWFView extends View {
    /**
     * Maps the fractions to pixels. For example, with usableWidth 600 and handleWidth 20, per1
     * 0.25 gives leftPos 170. Before onMeasure, usableWidth is 0, so both ends become handleWidth;
     * rightEnd is then no longer 0, and onMeasure will not apply its default.
     */
    public void setRange(float per1, float per2) {
        leftPos = (int) (usableWidth * per1) + handleWidth;
        rightEnd = (int) (usableWidth * per2) + handleWidth;
        postInvalidate();
    }

    public void setListener(WaveCutListener listener) {
        this.listener = listener;
    }

    public RectF rectF;
    public Rect rect;
    public Paint paint,textPaint;
    // View宽高 波形有效宽度（排除开始结束占位）
    public int viewWidth, viewHeight, usableWidth;
    // 波形宽度 波形线宽度
    public int barWidth, lineWidth;
    // 文字框宽高
    public int labelWidth, labelHeight;

    // 居中Y坐标 顶部偏移量
    public int centerY, topMargin;

    // <editor-fold defaultstate="collapsed" desc="成员...">

    public Bitmap startHandle, endHandle, playerLine;
    public int handleWidth;
    /**
     * Starts at handleWidth from init; dragging keeps it between handleWidth and rightEnd.
     */
    public int leftPos; // 剪切框的左边x坐标

    /**
     * Stays 0 until onMeasure sets it to viewWidth-handleWidth; dragging keeps it between leftPos
     * and viewWidth-handleWidth.
     */
    public int rightEnd; // 剪切框的右边x坐标

    /**
     * Half-heights of the bars, one bar every 2*barWidth pixels from handleWidth; onDraw clamps
     * each value to the frame.
     */
    public List<Integer> data = new ArrayList<>();


    /**
     * -1 keeps the marker hidden, because onDraw only draws it when playerPos exceeds handleWidth.
     */
    public int playerPos = -1; // 当前播放位置 x坐标


    // 上次一触摸的x点
    public int lastX = 0;

    // touch move threshold
    public int touchSlop = UiHandler.zd(10);

    /**
     * Optional; every call site checks it for null.
     */
    public WaveCutListener listener;

    /**
     * Filled only from formatLabel during a drag, and shown only while the matching handle is
     * being dragged.
     */
    public String leftLabel, rightLabel;

    /**
     * 拖动状态：
     * 0.未拖动
     * 1.拖动左
     * 2.拖动右
     */
    public int dragMode = 0;

    /**
     * Values passed to these callbacks are fractions of usableWidth, measured from handleWidth.
     */
    public interface WaveCutListener {
        /**
         * 取回标签文字
         * @param thumbMode 哪个控制器
         * @param value 数值
         * @return 特定格式的字符串
         */
        String formatLabel(int thumbMode,float value);

        /**
         * 停止拖动
         * @param mode 模式
         * @param value 拖动区域百分比
         */
        void onDragFinished(int mode,float value);

        /**
         * 拖动模式改变
         * @param mode 模式
         */
        void onDragModeChanged(int mode);
    }
    // </editor-fold>

    public AudioCutWFView(Context context) {
        super(context);
        init();
    }

    public AudioCutWFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioCutWFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       init();
    }


    /**
     * viewHeight comes from a fixed dimension, not from measuring, so the waveform height does not
     * follow the layout height.
     */
    public final void init() {

        lineWidth = UiHandler.zd(DimenUtils.xd(R.dimen.dp_1));
        labelHeight = UiHandler.zd(DimenUtils.xd(R.dimen.dp_17));
        labelWidth = UiHandler.zd(DimenUtils.xd(R.dimen.dp_40));
        viewHeight = UiHandler.zd(DimenUtils.xd(R.dimen.dp_44));
        // The maximum bar half-height, taken around the frame's vertical middle.
        centerY = viewHeight / 2;
        topMargin = UiHandler.zd(DimenUtils.xd(R.dimen.dp_8));
        barWidth = lineWidth;


        startHandle = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.cut_start_cp)).getBitmap();
        endHandle = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.cut_end_cp)).getBitmap();
        playerLine = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.player_position_line)).getBitmap();
        Bitmap loading = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.loading01)).getBitmap();
        // The start handle's bitmap width sets the reserved strip on both sides, including for the
        // end handle.
        handleWidth = startHandle.getWidth();
        leftPos = handleWidth;

        paint = new Paint();
        paint.setAntiAlias(true);
        textPaint=new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(UiHandler.getColor(R.color.color_333333));
        textPaint.setTextSize(UiHandler.zd(DimenUtils.yd(R.dimen.sp_9)));
        rectF = new RectF();
        rect=new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(UiHandler.getColor(R.color.color_3A4AFB));
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Leaves the label row plus a margin above the frame.
        int top = labelHeight + topMargin;
        int bottom = top + viewHeight-2*lineWidth;
        rectF.set(handleWidth, top,viewWidth-handleWidth ,bottom);
        canvas.drawRect(rectF, paint);

        int xPos = handleWidth;
        paint.setStyle(Paint.Style.FILL);
        if (data.size() == 0) {
            /* 无数据时用随机点占位 */
            int count = (viewWidth - handleWidth * 2) / (barWidth * 2) + 1;
            data.clear();
            for (int i = 0; i < count; i++) {
                data.add((int) (Math.random() * centerY));

            }
        }
        for (int i = 0; i < data.size(); i++) {
            Integer integer = data.get(i);
            // 高度为0时按线宽画
            if (integer == 0)
                integer = lineWidth;
            // Keeps each bar inside the frame: its half-height is at most centerY-lineWidth.
            if (integer > centerY - lineWidth)
                integer = centerY - lineWidth;
            // Bars are centred on centerY shifted down by top.
            rectF.set(xPos, centerY + top - integer, xPos + barWidth, centerY + top + integer);
            canvas.drawRect(rectF, paint);
            xPos = xPos + barWidth * 2;
        }

        //遮挡，不包含的
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(UiHandler.getColor(R.color.color_50646464));
        // Shades the excluded region from handleWidth to leftPos; that region is empty when
        // leftPos equals handleWidth.
        if (leftPos>0){
            rectF.set(handleWidth,top,leftPos,bottom);
            canvas.drawRect(rectF,paint);
            //开始剪刀
            rectF.set(0,top-lineWidth,handleWidth,bottom+lineWidth);
            canvas.drawBitmap(startHandle,null,rectF,paint);
        }
        // Shades from rightEnd to the frame's right edge and draws an end handle image in the
        // right strip.
        if (rightEnd<viewWidth-handleWidth){
            rectF.set(rightEnd,top,viewWidth-handleWidth,bottom);
            canvas.drawRect(rectF,paint);
            //结束剪刀
            rectF.set(viewWidth-handleWidth,top-lineWidth,viewWidth,bottom+lineWidth);
            canvas.drawBitmap(endHandle,null,rectF,paint);

        }

        /* 画控制剪刀 */
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);
        paint.setColor(UiHandler.getColor(R.color.color_3A4AFB));

        int leftTop = top - lineWidth;
        int leftBottom = bottom + lineWidth;
        int leftleft = leftPos - handleWidth;
        // While dragging, the left handle grows by 2*lineWidth on its top, bottom and outer side,
        // clamped at x 0.
        if (dragMode == 1) {
            leftTop = leftTop - lineWidth * 2;
            leftBottom = leftBottom + lineWidth * 2;
            leftleft = leftleft - lineWidth * 2;
            if (leftleft<0)
                leftleft=0;
            if (!TextUtils.isEmpty(leftLabel)) {
                //框
                int labelLeft = leftPos - labelWidth / 2;
                if (labelLeft < 0)
                    labelLeft = 0;
                rectF.set(labelLeft, 0, labelLeft + labelWidth, labelHeight);
                paint.setColor(UiHandler.getColor(R.color.color_dddddd));
                canvas.drawRoundRect(rectF, labelHeight / 2, labelHeight / 2, paint);

                //字
                textPaint.getTextBounds(leftLabel, 0, leftLabel.length(), rect);
                // Centres the text horizontally in the label box; the baseline at half the box
                // height plus half the text height roughly centres it vertically.
                float left = labelLeft + labelWidth / 2 - rect.width() / 2;
                canvas.drawText(leftLabel, left, labelHeight / 2 + rect.height() / 2, textPaint);
            }
        }

        // The left handle occupies the strip just left of leftPos.
        rectF.set(leftleft, leftTop, leftPos, leftBottom);
        paint.setColor(UiHandler.getColor(R.color.color_1097FF));
        canvas.drawBitmap(startHandle, null, rectF, paint);

        // right
        int rightTop = top - lineWidth;
        int rightBottom = bottom + lineWidth;
        // The right handle occupies the strip just right of rightEnd.
        int rightRight = rightEnd + handleWidth;
        if (dragMode == 2) {
            rightRight = rightRight + lineWidth * 2;
            rightRight = rightRight > viewWidth ? viewWidth : rightRight;
            rightTop = rightTop - lineWidth * 2;
            rightBottom = rightBottom + lineWidth * 2;
            //框
            if (!TextUtils.isEmpty(rightLabel)) {
                //框
                int labelLeft = rightEnd - labelWidth / 2;
                // Shifts the label left so it does not run past the right edge.
                labelLeft = labelLeft + labelWidth > viewWidth ? viewWidth - labelWidth : labelLeft;
                rectF.set(labelLeft, 0, labelLeft + labelWidth, labelHeight);
                paint.setColor(UiHandler.getColor(R.color.color_dddddd));
                canvas.drawRoundRect(rectF, labelHeight / 2, labelHeight / 2, paint);

                //字
                textPaint.getTextBounds(rightLabel, 0, rightLabel.length(), rect);
                float left = labelLeft + labelWidth / 2 - rect.width() / 2;
                canvas.drawText(rightLabel, left, labelHeight / 2 + rect.height() / 2, textPaint);
            }
        }

        rectF.set(rightEnd, rightTop, rightRight, rightBottom);
        paint.setColor(UiHandler.getColor(R.color.color_1097FF));
        canvas.drawBitmap(endHandle, null, rectF, paint);

        /* 画播放线 */
        if (playerPos > handleWidth) {
            // Clamps the marker into the cut range and writes the clamped value back to playerPos.
            if (playerPos > rightEnd) playerPos = rightEnd;
            if (playerPos < leftPos) playerPos = leftPos;

            paint.setColor(UiHandler.getColor(R.color.color_FFCF10));
            rectF.set(playerPos, top, playerPos + playerLine.getWidth(), bottom);
            canvas.drawBitmap(playerLine, null, rectF, paint);
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the width is used; the height of the measure spec is read and discarded.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        usableWidth = viewWidth - handleWidth * 2;
        // Sets the default full range only while rightEnd is still 0, so a range set earlier is
        // kept across re-measures.
        if (rightEnd == 0)
            rightEnd = viewWidth - handleWidth;
        Log.d("WAVE","mainWidth:"+usableWidth + " rightEnd="+rightEnd);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 判断点位置，切换移动的类型
                // left
                int lLeft = leftPos - handleWidth - touchSlop;
                int lRight = leftPos + touchSlop > rightEnd ? rightEnd : leftPos + touchSlop;

                // right
                int rLeft = rightEnd - touchSlop;
                // The right zone never starts before leftPos.
                rLeft = rLeft < leftPos ? leftPos : rLeft;
                int rRight = rightEnd + handleWidth + touchSlop;
                if (x > lLeft && x < lRight) {
                    // left
                    dragMode = 1;
                    lastX = x;
                } else if (x > rLeft && x < rRight) {
                    // right
                    dragMode = 2;
                    lastX = x;
                } else {
                    dragMode = 0;
                }
                if (listener != null)
                    listener.onDragModeChanged(dragMode);

                break;
            case MotionEvent.ACTION_MOVE:
                // 拖动处理
                if (dragMode == 1) {
                    // Moves by the finger's change since the last event, not to the absolute x, so
                    // grabbing off-centre does not make the handle jump.
                    int left = leftPos + x - lastX;
                    left = left < handleWidth ? handleWidth : left;
                    left = left > rightEnd ? rightEnd : left;
                    leftPos = left;
                    lastX = x;

                    // 每次更新回printLabel
                    if (listener != null) {
                        float s = (leftPos - handleWidth);

                        // With leftPos 170, handleWidth 20 and usableWidth 600, the fraction
                        // passed is 150/600 = 0.25.
                        leftLabel = listener.formatLabel(dragMode, s / usableWidth);
                    }
                    postInvalidate();

                } else if (dragMode == 2) {
                    int right = rightEnd + x - lastX;
                    // Clamped between leftPos and the right strip, so the range never inverts.
                    right = right > viewWidth - handleWidth ? viewWidth - handleWidth : right;
                    right = right < leftPos ? leftPos : right;
                    rightEnd = right;
                    lastX = x;
                    // 每次更新回printLabel
                    if (listener != null) {
                        float s = rightEnd - handleWidth;
                        rightLabel = listener.formatLabel(dragMode, s / usableWidth);
                    }
                    postInvalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Stays 0 when no handle was grabbed; onDragFinished is still called, with
                    // mode 0.
                    float value = 0;
                    switch (dragMode) {
                        case 1:
                            // left
                            float s = (leftPos - handleWidth);
                            value = s / usableWidth;
                            break;
                        case 2:
                            // right
                            float m = rightEnd - handleWidth;
                            value = m / usableWidth;
                            break;
                    }
                    listener.onDragFinished(dragMode, value);
                }
                // 松手拖动结束
                dragMode = 0;
                postInvalidate();
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what makes the later move and up events
        // arrive.
        return true;
    }

    /**
     * With usableWidth 640 and handleWidth 20, p 0.5 gives 340. p 0 gives exactly handleWidth,
     * which onDraw does not draw. Clamping to the cut range happens in onDraw.
     */
    public void setPlayerTimePosition(float p) {
        playerPos = (int) (usableWidth * p + handleWidth);
        postInvalidate();
    }


}
