/*
 * Draws an audio waveform strip between two cut-handle bitmaps and lets the user drag a split line
 * across it. onMeasure caches the view size and the inner track width. setPlayerTimePosition and
 * setSplitPosition use that track width to turn a 0–1 fraction into an x pixel. onDraw paints the
 * border, bars, handles, playback marker and split line from these shared fields. onTouchEvent
 * moves splitPosition in pixels and reports each move back as a fraction through the
 * SplitCallback, so the pixel mapping must stay the same in both directions.
 */
package com.lb.recordIdentify.app.audio.split.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.audio.split.ui.SplitCallback;
import app.util.DimenUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class AudioSplitWaveView extends View {


    public Paint paint;
    public RectF rectF;
    /**
     * Bar heights in pixels, measured up and down from centerY; if the list is empty at draw time,
     * onDraw fills it with random values.
     */
    public List<Integer> data = new ArrayList<>();

    public int viewWidth;
    public int viewHeight;
    public int centerY;
    public int strokeWidth;
    public int trackWidth;

    public int cutHandleWidth;
    public Bitmap cutStartBitmap;
    public Bitmap cutEndBitmap;
    public Bitmap playerPositionBitmap;//放音位置的图标

    public Bitmap splitLineBitmap;//分割线
    public int splitLineWidth;


    /**
     * 柱子的宽度
     */
    public int barWidth;

    /**
     * Both are x pixels in view coordinates; -1 is at or below cutHandleWidth, so onDraw skips
     * each marker until it is set.
     */
    public int playerPosition = -1;//放音位置
    public int splitPosition = -1;//分割位置


    public boolean draging;//是否正在拖动
    public float lastTouchX;

    public SplitCallback listener;


    public final void init() {
        strokeWidth = UiHandler.toPixelSize(DimenUtils.getDimension(R.dimen.dp_1));

        cutStartBitmap = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.cut_start_cp)).getBitmap();
        cutEndBitmap = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.cut_end_cp)).getBitmap();
        playerPositionBitmap = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.player_position_line)).getBitmap();

        // Both handles are drawn this wide, and the track and every fraction mapping start and end
        // this far in from the view edges.
        cutHandleWidth = cutStartBitmap.getWidth();

        barWidth = UiHandler.toPixelSize(DimenUtils.getDimension(R.dimen.dp_8));
        barWidth = strokeWidth;
        //创建画笔
        paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
        rectF = new RectF();
        Rect rect = new Rect();


        splitLineBitmap = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.audio_split_line_cp)).getBitmap();
        splitLineWidth = splitLineBitmap.getWidth();
    }


    public AudioSplitWaveView(Context context) {
        super(context);
        init();
    }

    public AudioSplitWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioSplitWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(UiHandler.getColor(R.color.color_3A4AFB));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        //绘制主体边框的矩形
        rectF.set(cutHandleWidth, 0, viewWidth - cutHandleWidth, viewHeight);
        canvas.drawRect(rectF, paint);

        //绘制柱状波形
        int startX = cutHandleWidth;
        int startY = 0;
        paint.setStyle(Paint.Style.FILL);


        //随机绘制数据
        if (data.size() == 0) {
            int numberWidth = barWidth * 2;
            // One bar for each 2*barWidth of track, plus one: with viewWidth 300, cutHandleWidth
            // 20 and barWidth 3, this is 260 / 6 + 1 = 44 bars.
            int numberCount = (viewWidth - cutHandleWidth * 2) / numberWidth + 1;
            data.clear();
            for (int i = 0; i < numberCount; i++) {
                data.add((int) (Math.random() * centerY));
            }
        }

        for (int i = 0; i < data.size(); i++) {
            Integer number = data.get(i);
            // A zero height is raised to strokeWidth so that silent samples still show a visible
            // bar.
            if (number == 0) {
                number = strokeWidth;
            }
            int endX = startX + barWidth;
            // Clamping to centerY - strokeWidth keeps the bar inside the border stroke: with
            // centerY 50, strokeWidth 3 and a value of 60, minusY is 47, giving top 3 and bottom
            // 97.
            int minusY = number > centerY - strokeWidth ? centerY - strokeWidth : number;
            int top = centerY - minusY + startY;
            int bottom = centerY + startY + minusY;
            rectF.set(startX, top, endX, bottom);
            canvas.drawRect(rectF, paint);
            // Each bar is barWidth wide with an equal gap after it, matching the spacing used to
            // count the random bars above.
            startX += barWidth * 2;
        }


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(UiHandler.getColor(R.color.color_3A4AFB));
        //绘制开始截取
        rectF.set(0, 0, cutHandleWidth, viewHeight);
        canvas.drawBitmap(cutStartBitmap, null, rectF, paint);
        //绘制结束截取
        rectF.set(viewWidth - cutHandleWidth, 0, viewWidth, viewHeight);
        canvas.drawBitmap(cutEndBitmap, null, rectF, paint);

        if (playerPosition > cutHandleWidth) {
            paint.setColor(UiHandler.getColor(R.color.color_FFCF10));
            //绘制播放位置线
            rectF.set(playerPosition, startY, playerPosition + playerPositionBitmap.getWidth(), viewHeight);
            canvas.drawBitmap(playerPositionBitmap, null, rectF, paint);
        }

        //绘制分割线
        if (splitPosition > cutHandleWidth) {
            // The split bitmap is centred on splitPosition, whereas the playback bitmap starts at
            // playerPosition.
            rectF.set(splitPosition - splitLineWidth / 2, startY, splitPosition + splitLineWidth / 2, viewHeight);
            canvas.drawBitmap(splitLineBitmap, null, rectF, paint);
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // trackWidth is the span between the two handles and stays 0 until the first measure, so a
        // percent set earlier maps to cutHandleWidth and is not drawn.
        trackWidth = viewWidth - cutHandleWidth * 2;
        centerY = viewHeight / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下位置在分割线附近时开始拖动
                if (touchX > splitPosition - splitLineWidth && touchX < splitPosition + splitLineWidth) {
                    lastTouchX = touchX;
                    draging = true;

                    if (listener != null) {
                        listener.onSplitEnd();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (draging) {
                    float distance = touchX - lastTouchX;
                    // Only whole pixels are applied, and lastTouchX advances by the same amount so
                    // the fraction carries to the next event.
                    int moved = (int) distance;
                    splitPosition += moved;
                    lastTouchX += moved;
                    if (listener != null) {
                        // This is the inverse of setSplitPosition: with cutHandleWidth 20,
                        // trackWidth 260 and splitPosition 150, progress is 130 / 260 = 0.5.
                        float progress = (float) (splitPosition - cutHandleWidth) / trackWidth;
                        listener.onSplitProgress(progress);
                    }
                    // postInvalidate schedules a redraw and, unlike invalidate, may also be called
                    // off the UI thread.
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (draging) {
                    if (listener != null) {
                        listener.onSplitStart();
                    }
                }
                // Cleared on every up, so a move after a down away from the line does nothing.
                draging = false;
                break;

        }
        // Returning true for every action, including a down away from the line, makes this view
        // receive the rest of the gesture.
        return true;
    }

    public void setPlayerTimePosition(float percent) {
        // Maps a fraction onto the track: with trackWidth 260, cutHandleWidth 20 and percent 0.5,
        // this gives 150; the int cast truncates toward zero.
        playerPosition = (int) (trackWidth * percent + cutHandleWidth);
        postInvalidate();
    }

    public void setSplitPosition(float percent) {
        splitPosition = (int) (trackWidth * percent + cutHandleWidth);
        postInvalidate();
    }

    public void setmIAudioSplitWaveView(SplitCallback listener) {
        this.listener = listener;
    }
}
