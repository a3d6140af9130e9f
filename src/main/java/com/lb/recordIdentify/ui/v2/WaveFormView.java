/*
 * Live recording meter that draws peak bars from left to right, oldest first. addSamples reads the
 * byte buffer as 16-bit samples, takes the peak of each 300-sample chunk, appends peaks above 5,
 * drops the oldest once the list passes maxCount, and recomputes the vertical scale. onMeasure
 * sets centerY and maxCount from the view size. onDraw draws one centred bar per stored peak.
 */
package com.lb.recordIdentify.ui.v2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.audio.AudioFileUtils;

import com.lb.recordIdentify.R;

import java.util.LinkedList;

@SuppressWarnings({"unused", "CommentedOutCode"})
public class WaveFormView extends View {
    public int wfColor;
    public int wfWidth = 5;
    public int viewWidth;
    public int viewHeight;
    public int centerY;
    public Paint paint;//笔
    public int scale = 1;//缩放

    // Stored chunk peaks, oldest first.
    public LinkedList<Integer> data = new LinkedList<Integer>();

    public int maxCount;
    public int chunkSize = 300;//数据区块大小

    public WaveFormView(Context context) {
        this(context, null);
    }

    public WaveFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Styled attribute 0 is the bar color (default blue) and attribute 1 is the bar width in
        // pixels (default 1).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveFormView);
        wfColor = a.getColor(0, Color.BLUE);
        wfWidth = a.getDimensionPixelSize(1, 1);
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(wfColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public void clearData() {
        data.clear();
        postInvalidate();
    }

    public void addSamples(byte[] buffer) { //采集到的原始数据数组
        // Two bytes per sample, so the count is half the buffer length.
        short[] sample = AudioFileUtils.toShortSamples(buffer, buffer.length / 2);

        int sampleLen = sample.length;

        if (data != null) {
            // Samples after the last full chunk are dropped; 1000 samples give 3 chunks, and the
            // last 100 are ignored.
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
                // Only peaks above 5 are kept, so quiet chunks add no bar.
                if (max > 5) {//IGNORE_MAX
                    // One is removed before one is added, so the list holds at most maxCount + 1
                    // peaks.
                    if (data.size() > maxCount) {
                        data.removeFirst();
                    }
                    data.addLast((int) max);
                }
            }
        }

        int max = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) > max) {
                max = data.get(i);
            }
        }
        // Scale is how many sample units one pixel holds, e.g. max 5000 with centerY 100 gives 50.
        // It grows at once but shrinks only when the old scale is over 5 times the new one.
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
        //绘制录音波形品
        int left = 0;
        for (int i = 0; i < data.size(); i++) {
            tryPaint(canvas, data.get(i), left);
            // Bars are wfWidth wide with a gap of wfWidth, so one starts every 2 * wfWidth px.
            left = left + wfWidth + wfWidth;
        }
    }

    private boolean tryPaint(Canvas canvas, int height, int left) {//height来自缓存数据
        int l = left;
        int r = l + wfWidth;
        // The half-height is at least wfWidth, and the bar keeps a wfWidth margin from the top and
        // bottom edges.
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
            // How many bars fit across the view less 10 px, e.g. 1090 px with wfWidth 5 gives 108.
            maxCount = (viewWidth - 10) / (wfWidth * 2);
        }
    }
}
