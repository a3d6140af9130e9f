/*
 * Draws the cut range and a play cursor, and turns drags near either edge of the range into new
 * start or end pixels. The player feeds positions through setPlayerPosition into pendingValue. A
 * refresher thread, started by the first setDuration, reaches the view through the static
 * accessors and publishes positions to drawnValue, which onDraw turns into the cursor's x. release
 * clears running and drops the listener, so a later setDuration starts a new refresher.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.view.WaveFormForCutRefresher;

/**
 * The cut player's range view: two handles mark the start and end of the cut (in pixels of the view
 * width, reported to the WaveFormListener when a drag ends) and a cursor shows the play position.
 * While a duration is set, a WaveFormForCutRefresher thread moves the cursor to the latest position.
 */
public class WaveFormForCutView extends View {

    public interface WaveFormListener {
        void onStartPositionChanged(int x);

        void onEndPositionChanged(int x);

        void onPausePlayback();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WaveFormListener listener;
    private volatile boolean running;
    private volatile int pendingValue;
    /**
     * Only positive values are stored here, so it holds the last position above 0.
     */
    private volatile int drawnValue;
    private final int refreshInterval = 50;
    private long duration;
    private int startX;
    /**
     * -1 means the end has not been set yet, and the full view width is used instead.
     */
    private int endX = -1;
    /**
     * 0 while no drag is going on, 1 while the start handle is dragged, 2 while the end handle is.
     */
    private int dragging;

    public WaveFormForCutView(Context context) {
        this(context, null);
    }

    public WaveFormForCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These static accessors are how the refresher thread reads and writes the view's state.
     */
    public static boolean isRunning(WaveFormForCutView view) {
        return view.running;
    }

    public static int getPendingValue(WaveFormForCutView view) {
        return view.pendingValue;
    }

    public static void setPendingValue(WaveFormForCutView view, int value) {
        view.pendingValue = value;
    }

    public static void setDrawnValue(WaveFormForCutView view, int value) {
        // A pass without a new position keeps the cursor where it is.
        if (value > 0) {
            view.drawnValue = value;
        }
    }

    public static int getRefreshInterval(WaveFormForCutView view) {
        return view.refreshInterval;
    }

    public void setCutPositionListener(WaveFormListener listener) {
        this.listener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // A refresher is started only while none is running, so calling setDuration again just
        // changes the scale.
        if (!running) {
            running = true;
            new Thread(new WaveFormForCutRefresher(this)).start();
        }
        // postInvalidate, unlike invalidate, can be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setPlayerPosition(int position) {
        pendingValue = position;
    }

    public int getViewWidth() {
        // Before layout the width is 0; the floor of 1 keeps the clamped touch range and the reset
        // end point above 0.
        return Math.max(1, getWidth());
    }

    public void resetCut() {
        startX = 0;
        endX = getViewWidth();
        if (listener != null) {
            listener.onStartPositionChanged(startX);
            listener.onEndPositionChanged(endX);
        }
        invalidate();
    }

    public void release() {
        running = false;
        listener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches past either side are clamped to 0 and the view width.
        int x = Math.max(0, Math.min(getViewWidth(), (int) event.getX()));
        int end = endX < 0 ? getViewWidth() : endX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle is grabbed and a tie goes to the start: with start 100 and end
                // 300, a touch at 200 drags the start.
                dragging = Math.abs(x - startX) <= Math.abs(x - end) ? 1 : 2;
                if (listener != null) {
                    listener.onPausePlayback();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // The start cannot pass the end, and in the next branch the end cannot go
                    // below the start.
                    startX = Math.min(x, end);
                } else if (dragging == 2) {
                    endX = Math.max(x, startX);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && dragging == 1) {
                    listener.onStartPositionChanged(startX);
                } else if (listener != null && dragging == 2) {
                    // end is worked out again on each event, so by now it holds the end point the
                    // moves left.
                    listener.onEndPositionChanged(end);
                }
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int end = endX < 0 ? w : endX;
        paint.setColor(0x333A4AFB);
        canvas.drawRect(startX, 0, end, h, paint);
        paint.setColor(0xFF3A4AFB);
        canvas.drawRect(startX, 0, startX + 4, h, paint);
        canvas.drawRect(end - 4, 0, end, h, paint);
        if (duration > 0) {
            // The position and the duration must use the same unit: position 30000 of 60000 on a
            // 600 px view puts the cursor at 300.
            float cursor = (float) drawnValue * w / duration;
            paint.setColor(0xFFFF5A5A);
            canvas.drawRect(cursor - 1, 0, cursor + 1, h, paint);
        }
    }
}
