/*
 * Live recording meter that draws peak bars growing leftward from the centre of the view, newest
 * next to the centre. addSamples takes the peak of each 300-sample chunk, keeps peaks above 5 at
 * the front of the list, drops the oldest from the end once it passes maxCount, and recomputes the
 * vertical scale. onMeasure sizes the centre, the bar spacing and the idle bar count. onDraw first
 * draws short idle bars across the whole width, then the peak bars, and then a vertical centre
 * line.
 */
package com.lb.recordIdentify.ui.v2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.audio.AudioFileUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.R;

import java.util.LinkedList;

@SuppressWarnings({"unused", "CommentedOutCode"})
public class WaveFormViewMiddle extends View {
    public int wfColor;
    public int wfWidth = 5;
    public int viewWidth;
    public int viewHeight;
    public int centerY;
    public Paint paint;//笔
    public int scale = 1;//缩放

    // Stored chunk peaks, newest first; index 0 is drawn nearest the centre.
    public LinkedList<Integer> data = new LinkedList<Integer>();

    public int maxCount;
    public int chunkSize = 300;//数据区块大小

    // Both are set in onMeasure: the gap is twice the bar width, and the count is how many idle
    // bars span the view.
    public int barStep;//每根线之间的间距
    public int barCount;//一共显示多少根线

    public int idleHeight;//空闲状态线的高度

    public Paint centerPaint;//笔
    public Paint idlePaint;//笔

    public WaveFormViewMiddle(Context context) {
        this(context, null);
    }

    public WaveFormViewMiddle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveFormViewMiddle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveFormView);
        wfColor = a.getColor(0, Color.BLUE);
        wfWidth = a.getDimensionPixelSize(1, 1);
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(wfColor);
        paint.setStyle(Paint.Style.FILL);

        centerPaint = new Paint();
        centerPaint.setStrokeWidth(UiHandler.dp(1));
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.parseColor("#3A4AFB"));

        idlePaint = new Paint();
        idlePaint.setStyle(Paint.Style.FILL);
        idlePaint.setColor(Color.parseColor("#DCDDE3"));

        // Thickness of the flat idle bars drawn at centerY.
        idleHeight = UiHandler.dp(2);
    }

    public void clearData() {
        data.clear();
        postInvalidate();
    }

    public void addSamples(byte[] buffer) { //采集到的原始数据数组
        short[] sample = AudioFileUtils.toShortSamples(buffer, buffer.length / 2);

        int sampleLen = sample.length;

        if (data != null) {
            // Samples after the last full chunk are dropped; each chunk's peak becomes one bar.
            int chunkCount = sampleLen / chunkSize;
            short tmp = 0;
            short max = 0;
            short min = 1000;//极值
            for (short j = 0; j < chunkCount; j++) {//一个区块
                max = 0;
                min = 1000;
                int start = tmp;
                tmp += chunkSize;
                for (short i = (short) start; i < start + chunkSize; i++) { //一个点取最值
                    if (sample[i] > max) {
                        max = sample[i];
                    } else if (sample[i] < min) {
                        min = sample[i];
                    }
                }
                //当这部分样本的最大值大于某一值时，才添加
                if (max > 5) {//IGNORE_MAX
                    // Newest peaks go to the front and the oldest leave from the end, so the list
                    // holds at most maxCount + 1 peaks.
                    if (data.size() > maxCount) {
                        data.removeLast();
                    }
                    data.addFirst((int) max);
                }
            }
        }

        int max = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) > max) {
                max = data.get(i);
            }
        }
        // Same rule as the left-to-right meter: scale grows at once but shrinks only when the old
        // scale is over 5 times the new one.
        int newScale = 0;
        if (centerY != 0)
            newScale = max / centerY;
        if (newScale > scale || scale / Math.max(newScale, 1) > 5) {
            scale = newScale == 0 ? 1 : newScale;
        }

        //重绘
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制空闲线

        for (int i = 0; i < barCount; i++) {
            // Idle bars repeat every barStep + wfWidth px from an offset of wfWidth; with wfWidth
            // 5 they start at 5, 20, 35.
            int l = barStep * i  + wfWidth * i + wfWidth;
            int t = centerY - idleHeight / 2;
            int b = centerY + idleHeight / 2;
            canvas.drawRect(new RectF(l, t, l + wfWidth, b), idlePaint);
        }

        //绘制录音波形品
        for (int i = 0; i < data.size(); i++) {
            Integer height = data.get(i);

            if (height != null) {
                // tryPaint always returns false, so every stored peak is drawn.
                if (tryPaint(canvas, height, i)) {
                    break;
                }
            }
        }

        //绘制中对齐线
        Rect rect = new Rect();
        rect.left = viewWidth / 2;
        rect.top = viewHeight;
        rect.right = rect.left + wfWidth * 2;
        rect.bottom = getMeasuredHeight();
        // Drawn last so the centre line sits above the bars.
        canvas.drawLine(viewWidth/2, 0, viewWidth/2, viewHeight, centerPaint);
    }

    /**
     * @param height 高度
     * @param index 第几个条
     */
    private boolean tryPaint(Canvas canvas, int height, int index) {//height来自缓存数据
        int right = viewWidth / 2;
        // Bars step leftward from the centre by wfWidth + barStep; with centre 540 and wfWidth 5,
        // index 0 spans 530..535 and index 1 spans 515..520.
        int l = right - wfWidth * index - wfWidth - barStep * index;
        int r = l - wfWidth;
        // Half-height is the peak divided by scale, at least wfWidth, and keeps a wfWidth margin
        // from the top and bottom edges.
        int Top = height / scale;//改变缩放
        if (Top < wfWidth)
            Top = wfWidth;
        int top = centerY - Top;//上方点
        int bottom = centerY + Top;//下方点
        if (top < wfWidth)
            top = wfWidth;
        if (bottom > viewHeight - wfWidth)
            bottom = viewHeight - wfWidth;

        canvas.drawRect(new RectF(l, top, r, bottom), paint);

        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        centerY = h / 2;

        viewWidth = w;
        viewHeight = h;

        if (viewWidth > 0) {
            // Only half the width holds bars, e.g. 1080 px with wfWidth 5 gives (540 - 10) / 10 =
            // 53.
            maxCount = (viewWidth / 2 - 10) / (wfWidth * 2);
        }

        barStep = wfWidth * 2;

        // Bars plus gaps across the full width, e.g. 1080 / 15 = 72 idle bars.
        barCount = viewWidth / (barStep + wfWidth);
    }
}
