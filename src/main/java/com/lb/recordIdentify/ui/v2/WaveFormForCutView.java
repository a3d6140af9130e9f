/*
 * Shows a parsed audio waveform between two draggable cut handles, with a playback marker and a
 * spinning loading image while parsing runs. setDataSource sets status to in progress, starts a
 * timer and hands the path to an AudioParseRunnable on a single-thread executor. buildWaveform
 * smooths, trims, normalizes and downsamples the data into samples, one value per waveform column,
 * then cancels the timer and sets status to success. onDraw turns samples into cached pixel
 * heights on first use. Touches are ignored until parsing succeeds; dragging moves cutStartX or
 * cutEndX inside the waveform area and reports each as a 0..1 fraction of wfWidth to the
 * CutListener.
 */
package com.lb.recordIdentify.ui.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.thread.ThreadPools;
import app.util.UiHandler;
import app.view.task.AudioParseRunnable;
import app.view.task.RotateTimerTask;

import com.lb.recordIdentify.web.R;

import java.util.Timer;

@SuppressWarnings("FieldCanBeLocal")
public class WaveFormForCutView extends View {

    /**
     * Values of status: nothing loaded, parsing under way (spinner drawn, touches ignored), and
     * waveform ready.
     */
    private static final int IDLE = 0;
    private static final int PARSING_IN_PROGRESS = 1;
    private static final int PARSE_SUCCESS = 2;

    /**
     * handleId is the drag mode, 1 for the start handle and 2 for the end handle; positions are
     * fractions of wfWidth, from 0 to 1.
     */
    public interface CutListener {
        public void onHandleGrabbed(int handleId);

        public void onStartChanged(float position);

        public void onEndChanged(float position);

        public void onDragEnd();
    }

    public int viewWidth, viewHeight;
    public int wfWidth;
    /**
     * Pixel x of the inner edges of the handles; touch clamping keeps handleWidth <= cutStartX <=
     * cutEndX <= viewWidth - handleWidth.
     */
    public int cutStartX, cutEndX;
    public int wfColor = UiHandler.getColor(R.color.color_3A4AFB);
    /**
     * Only a starting value: the constructor and onDraw replace it with the start bitmap's width.
     */
    public int handleWidth = UiHandler.dp(10);

    /**
     * Pixel x of the playback marker; a value at or below handleWidth hides it.
     */
    public int playerX;

    public int loadingAngle = 0;

    public int touchSlop = UiHandler.dp(10);
    /**
     * 0 means no handle is held, 1 the start handle, 2 the end handle.
     */
    public int dragMode = 0;
    public int lastTouchX = 0;

    public int onePx = UiHandler.dp(1);
    public int strokeWidth = onePx;

    public Paint wavePaint = new Paint();

    public double[] samples;//样本
    /**
     * volatile because setDataSource and buildWaveform write it while onDraw and onTouchEvent read
     * it.
     */
    public volatile int status;//解析状态
    /**
     * Cached half-heights in pixels, one per column, built from samples on the first draw after
     * parsing succeeds.
     */
    public int[] waveHeights;

    public Paint maskPaint;
    public Bitmap startBitmap, endBitmap, positionBitmap, loadingBitmap;
    public Matrix matrix;

    public CutListener listener;

    public Timer timer;

    public WaveFormForCutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        wavePaint.setAntiAlias(true);
        wavePaint.setColor(wfColor);
        wavePaint.setStyle(Paint.Style.FILL);

        maskPaint = new Paint();
        startBitmap = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.cut_start_cp)).getBitmap();
        endBitmap = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.cut_end_cp)).getBitmap();
        positionBitmap = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.player_position_line)).getBitmap();
        loadingBitmap = ((BitmapDrawable) UiHandler.getDrawable(R.drawable.loading01)).getBitmap();

        // Tying handleWidth to the bitmap makes the waveform margins and handle hit zones match
        // the drawn handles.
        handleWidth = startBitmap.getWidth();
        matrix = new Matrix();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The waveform fills the width between the two handle margins, e.g. 1080 px wide with 30
        // px handles gives 1020 columns.
        wfWidth = viewWidth - handleWidth * 2;

        // Set only while still zero, so a later measure pass keeps a cut range the user has
        // already dragged.
        if (cutStartX == 0)
            cutStartX = handleWidth;
        if (cutEndX == 0)
            cutEndX = handleWidth + wfWidth;
    }

    /**
     * 重置剪切范围
     */
    public void resetCut() {
        // playerX 0 hides the marker; the cut range goes back to the whole waveform.
        playerX = 0;
        cutStartX = handleWidth;
        cutEndX = handleWidth + wfWidth;
        postInvalidate();
    }

    public void cancelTimer() {
        timer.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        maskPaint.setColor(UiHandler.getColor(R.color.color_3A4AFB));
        maskPaint.setStrokeWidth(strokeWidth);
        maskPaint.setStyle(Paint.Style.STROKE);

        // Outline of the waveform area, drawn first so the waveform and shading cover it.
        canvas.drawRect(
                new RectF(
                        handleWidth,
                        0,
                        handleWidth + wfWidth,
                        viewHeight
                ),
                maskPaint
        );

        if (status == PARSE_SUCCESS && samples != null) {
            if (waveHeights == null) {
                // midLine is the largest half-height; with height 200 it is 99, so a sample of 0.5
                // gives 49 px above and below the centre.
                int midLine = getMeasuredHeight() / 2 - 1;
                waveHeights = new int[wfWidth];
                for (int i = 0; i < wfWidth; i++) {
                    waveHeights[i] = (int) (samples[i] * (double) midLine);
                }
            }

            int mh = viewHeight / 2;
            for (int i = 0; i < wfWidth; i++) {
                // Each column spans from mh - h to mh + 1 + h, so a zero sample still leaves a 1
                // px line.
                canvas.drawLine(i + handleWidth, mh - waveHeights[i], i + handleWidth, mh + 1 + waveHeights[i], wavePaint);
            }
        }

        //mask
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(UiHandler.getColor(R.color.color_50646464));
        // Shades the part of the waveform left of the cut range.
        if (cutStartX > 0) {
            canvas.drawRect(
                    new RectF(
                            handleWidth,
                            0,
                            cutStartX,
                            viewHeight
                    ),
                    maskPaint
            );
        }
        // Shades the part of the waveform right of the cut range.
        if (cutEndX < viewWidth - handleWidth) {
            canvas.drawRect(
                    new RectF(
                            cutEndX,
                            0,
                            viewWidth - handleWidth,
                            viewHeight
                    ),
                    maskPaint
            );
        }


        handleWidth = startBitmap.getWidth();
        maskPaint.setColor(UiHandler.getColor(R.color.color_3A4AFB));
        // The start handle sits wholly left of cutStartX and the end handle wholly right of
        // cutEndX, so the cut range between them stays uncovered.
        canvas.drawBitmap(startBitmap, null,
                new RectF(
                        cutStartX - handleWidth,
                        0,
                        cutStartX,
                        viewHeight
                ),
                maskPaint);
        canvas.drawBitmap(endBitmap, null,
                new RectF(
                        cutEndX,
                        0,
                        cutEndX + handleWidth,
                        viewHeight
                ),
                maskPaint);

        //绘制播放位置
        if (playerX > handleWidth) {
            // The marker is clamped into the cut range and the clamped value is stored back into
            // playerX.
            if (playerX > cutEndX)
                playerX = cutEndX;
            if (playerX < cutStartX)
                playerX = cutStartX;

            maskPaint.setColor(UiHandler.getColor(R.color.color_FFCF10));
            canvas.drawBitmap(
                    positionBitmap,
                    null,
                    new RectF(
                            playerX,
                            0,
                            playerX+positionBitmap.getWidth(),
                            viewHeight
                    ),
                    maskPaint
            );
        }

        //更新loading
        if (status == PARSING_IN_PROGRESS) {
            matrix.setRotate(0);
            matrix.setRotate(loadingAngle);
            // A rotated copy of the loading image is made each frame from loadingAngle and centred
            // in the view.
            Bitmap bitmap = Bitmap.createBitmap(loadingBitmap, 0, 0, loadingBitmap.getWidth(), loadingBitmap.getHeight(), matrix, true);
            canvas.drawBitmap(bitmap,
                    viewWidth / 2 - bitmap.getWidth() / 2, viewHeight / 2 - bitmap.getHeight() / 2,
                    maskPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but do nothing until parsing has succeeded.
        if (status == PARSING_IN_PROGRESS || status == IDLE) {
            return true;
        }

        int touchX = (int) event.getX();
        int touchY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start zone runs from the handle's outer edge minus touchSlop to cutStartX
                // plus touchSlop, capped at cutEndX. With cutStartX 30, handleWidth 30 and
                // touchSlop 10 it is (-10, 40).
                int lowerBoundStart = cutStartX - handleWidth - touchSlop;
                int upperBoundStart = cutStartX + touchSlop;
                if (upperBoundStart > cutEndX)
                    upperBoundStart = cutEndX;

                int lowerBoundEnd = cutEndX - touchSlop;
                int upperBoundEnd = cutEndX + handleWidth + touchSlop;
                if (lowerBoundEnd < cutStartX)
                    lowerBoundEnd = cutStartX;

                // The start handle is tested first, so where the zones overlap it wins. Bounds are
                // strict, so a touch exactly at a zone edge grabs nothing.
                if (touchX > lowerBoundStart && touchX < upperBoundStart) {
                    dragMode = 1;
                    lastTouchX = touchX;
                    if (listener != null) {
                        listener.onHandleGrabbed(dragMode);
                    }
                } else if (touchX > lowerBoundEnd && touchX < upperBoundEnd) {
                    dragMode = 2;
                    lastTouchX = touchX;
                    if (listener != null) {
                        listener.onHandleGrabbed(dragMode);
                    }
                } else {
                    dragMode = 0;
                }

                break;
            case MotionEvent.ACTION_UP:
                // Ends any drag; onDragEnd is sent even when no handle was held.
                dragMode = 0;
                if (listener != null) {
                    listener.onDragEnd();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement is measured from the last handled touch, and lastTouchX advances only
                // while a handle is dragged.
                int delta = touchX - lastTouchX;
                if (dragMode == 1) {
                    cutStartX += delta;
                    if (cutStartX < handleWidth)
                        cutStartX = handleWidth;
                    if (cutStartX > cutEndX) {
                        cutStartX = cutEndX;
                    }
                    lastTouchX = touchX;

                    if (listener != null) {
                        // Position as a fraction of the waveform, e.g. cutStartX 540, handleWidth
                        // 30, wfWidth 1020 gives 510 / 1020 = 0.5.
                        listener.onStartChanged((float) (cutStartX - handleWidth) / (float) wfWidth);
                    }

                    postInvalidate();
                } else if (dragMode == 2) {
                    cutEndX += delta;
                    // The end handle stops at the right margin and never passes the start handle.
                    if (cutEndX > viewWidth - handleWidth) {
                        cutEndX = viewWidth - handleWidth;
                    }
                    if (cutEndX < cutStartX) {
                        cutEndX = cutStartX;
                    }
                    lastTouchX = touchX;

                    if (listener != null) {
                        listener.onEndChanged((float) (cutEndX - handleWidth) / (float) wfWidth);
                    }
                    postInvalidate();
                }
                break;
        }
        return true;
    }

    public void setDataSource(String path) {
        // Set before the parse starts, so touches are blocked and the spinner shows at once.
        status = PARSING_IN_PROGRESS;

        timer = new Timer();
        // RotateTimerTask runs with no delay and then every 32 ms until the timer is cancelled.
        timer.schedule(new RotateTimerTask(this), 0, 32);

        ThreadPools.getInstance().singleExecutor.execute(new AudioParseRunnable(this, path));
    }

    public void setListener(CutListener l) {
        listener = l;
    }

    public void setPlayerPosition(float seconds) {
        // The value is multiplied by wfWidth, so it works as a fraction of the waveform: 0.25 with
        // wfWidth 1020 and handleWidth 30 gives 285.
        playerX = (int)((float)wfWidth * seconds + (float)handleWidth);
        postInvalidate();
    }

    // Hides the play marker: a playerX at or below handleWidth is not drawn.
    public void resetPlayerPosition() {
        playerX = 0;
        postInvalidate();
    }

    public static int getLoadingAngle(WaveFormForCutView view) {
        return view.loadingAngle;
    }

    /**
     * Returns the angle it stored.
     */
    public static int setLoadingAngle(WaveFormForCutView view, int angle) {
        view.loadingAngle = angle;
        return angle;
    }

    /**
     * Static form that calls the instance method on the given view.
     */
    public static void buildWaveform(final WaveFormForCutView view, final int sampleCount, final int data[]) {
        view.buildWaveform(sampleCount, data);
    }

    public final void buildWaveform(int sampleCount, int data[]) {
        if (wfWidth == 0) {
            // not measured yet: the columns are counted once the view has its width
            post(() -> buildWaveform(sampleCount, data));
            return;
        }
        // Smoothing step: counts of 0 leave dataD empty, and 1 or 2 samples are copied unchanged.
        double[] dataD = new double[sampleCount];

        if (sampleCount == 1) {
            dataD[0] = data[0];
        } else if (sampleCount == 2) {
            dataD[0] = data[0];
            dataD[1] = data[1];
        } else if (sampleCount > 2) {
            //重叠移动平均
            dataD[0] = (data[0] / 2.0) + (data[1] / 2.0);
            for (int i = 1; i < sampleCount - 1; i++) {
                // Three-point average, e.g. neighbours 3, 6, 9 give 6; the first and last values
                // average with their one neighbour.
                dataD[i] = (data[i - 1] / 3.0) + (data[i] / 3.0) + (data[i + 1] / 3.0);
            }
            dataD[sampleCount - 1] = (data[sampleCount - 2] / 2.0) + (data[sampleCount - 1] / 2.0);
        }

        //寻找最大值
        double max = 1;
        for (int i = 0; i < sampleCount; i++) {
            if (dataD[i] > max) {
                max = dataD[i];
            }
        }
        double scaleFactor = 1;

        if (max > 255) {
            // Scales values into the 0..255 histogram range, e.g. max 510 gives factor 0.5.
            scaleFactor = 255 / max;
        }

        //填充直方图
        int hist[] = new int[256];
        double lowerTrim = 0;
        double upperTrim = 0;
        for (int i = 0; i < sampleCount; i++) {
            int value = (int) (dataD[i] * scaleFactor);
            if (value < 0) {
                value = 0;
            }
            if (value > 255) {
                value = 255;
            }
            // upperTrim starts at the highest bucket actually used.
            if (value > upperTrim) {
                upperTrim = value;
            }
            hist[value]++;
        }

        //根据直方图找到图形的上下界，剔除异常值
        int loopcount = 0;
        // Raises lowerTrim past the quietest buckets until about 1/20 of the samples are passed;
        // with 1000 samples it stops once 50 are counted.
        while (lowerTrim < 255 && loopcount < (sampleCount / 20)) {
            loopcount += hist[(int) (lowerTrim)];
            lowerTrim++;
        }
        loopcount = 0;
        // Lowers upperTrim past the loudest buckets until about 1/100 of the samples are passed,
        // never going below 2.
        while (upperTrim > 2 && loopcount < (sampleCount / 100)) {
            loopcount += hist[(int) (upperTrim)];
            upperTrim--;
        }

        //归一化plotData
        double[] plotData = new double[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            // Maps the trimmed range to 0..1, clamps, then squares; with trims 10 and 110, a value
            // of 60 gives 0.5 and then 0.25, which makes quiet parts smaller.
            double pd = ((dataD[i] * scaleFactor) - lowerTrim) / (upperTrim - lowerTrim);
            if (pd < 0) {
                pd = 0;
            }
            if (pd > 1) {
                pd = 1;
            }
            plotData[i] = (pd * pd);
        }

        //按波形宽度降低采样点数量

        samples = new double[wfWidth];//缩小样本采样数据数量 = 素材数据长度 / 屏幕有效区域宽度
        // count is the rounded-up number of source points per column, e.g. 2500 points over 1000
        // columns gives 3.
        int count = sampleCount / wfWidth;
        if (sampleCount % wfWidth > 0)
            count++;

        for (int i = 0; i < wfWidth; i ++) {
            int startIndex = i * count;
            //取样区间的平均值
            int counter = 0;
            double sum = 0;
            for (int k = startIndex; k < startIndex + count; k ++) {
                if (k < plotData.length) {
                    sum += plotData[k];
                    counter ++;
                }
            }

            // Columns past the end of the data have no points and are set to 0.
            if (counter == 0)
                samples[i] = counter;
            else
                samples[i] = sum / (double)counter;
        }

        if (timer != null)
            timer.cancel();

        // Set after samples is filled, so a draw that sees success also sees the whole array.
        status = PARSE_SUCCESS;

        postInvalidate();
    }

}
