/*
 * Shows recent volume levels as bars scrolling in from the right edge. updateVolume stores the
 * loudest level seen since the last pass and starts a WaveFormRefresher thread if none runs.
 * Through the static accessors, that thread reads pendingValue, writes it back and appends levels
 * with setDrawnValue. onDraw reads the same list on the UI thread, so every access to levels locks
 * it.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.view.WaveFormRefresher;

import java.util.LinkedList;

/**
 * Volume bars for the voice translator: updateVolume hands in the latest level (0..100); while it
 * runs, a WaveFormRefresher thread publishes the pending level once per refresh interval and the
 * view scrolls one bar per level. clearView stops it and empties the bars.
 */
public class WaveFormView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds at most 200 levels, oldest first; setDrawnValue drops the oldest ones past that.
     */
    private final LinkedList<Integer> levels = new LinkedList<>();
    private volatile boolean running;
    private volatile int pendingValue;
    private final int refreshInterval = 50;
    private Thread refresher;

    public WaveFormView(Context context) {
        this(context, null);
    }

    public WaveFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3A4AFB);
    }

    public static boolean isRunning(WaveFormView view) {
        return view.running;
    }

    public static int getPendingValue(WaveFormView view) {
        return view.pendingValue;
    }

    public static void setPendingValue(WaveFormView view, int value) {
        view.pendingValue = value;
    }

    public static void setDrawnValue(WaveFormView view, int value) {
        synchronized (view.levels) {
            view.levels.addLast(value);
            while (view.levels.size() > 200) {
                view.levels.removeFirst();
            }
        }
    }

    public static int getRefreshInterval(WaveFormView view) {
        return view.refreshInterval;
    }

    public void updateVolume(int volume) {
        // Between passes of the refresher, only the loudest level handed in is kept.
        pendingValue = Math.max(pendingValue, volume);
        // A view stopped by clearView or by detaching starts a new thread on its next update.
        if (!running) {
            running = true;
            refresher = new Thread(new WaveFormRefresher(this));
            refresher.start();
        }
    }

    public void clearView() {
        running = false;
        if (refresher != null) {
            // The interrupt can end a refresher that is sleeping between passes.
            refresher.interrupt();
            refresher = null;
        }
        pendingValue = 0;
        synchronized (levels) {
            levels.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = 3 * getResources().getDisplayMetrics().density;
        float centerY = getHeight() / 2f;
        float x = getWidth();
        synchronized (levels) {
            for (int i = levels.size() - 1; i >= 0 && x > 0; i--) {
                // The level is capped at 100 and each half-bar is at least 1 px: with height 200,
                // level 50 draws from 50 to 150.
                float half = Math.max(1f, Math.min(100, levels.get(i)) / 100f * centerY);
                canvas.drawRect(x - barWidth, centerY - half, x, centerY + half, paint);
                // Bars are spaced two bar widths apart: at density 2 that is 12 px, so a 720 px
                // view shows the newest 60 levels.
                x -= 2 * barWidth;
            }
        }
    }
}
