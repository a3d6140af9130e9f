/*
 * Custom View that draws the recorded audio as vertical bars growing leftward from the centre line
 * and lets the user drag or auto-scroll through them. onAudioData feeds RulerData, whose handler
 * calls onRedraw, and onDraw then paints data.visibleVolumes. onMeasure must run before bars are
 * stored, since it sets data.baseline and data.visibleCount. setPlayerDuration fills
 * data.positions, which onTouchEvent, updateCurrentPosition and onPlaybackTime index from 0, so it
 * has to run after recording and before dragging or playback. All scroll moves go through the
 * Scroller's final X, and scrollOffset shifts every bar after trimLeadingBars.
 */
package waveform.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import app.util.UiHandler;

import com.lb.recordIdentify.app.audio.edit.rule.ScrollRulerLayout;
import com.lb.recordIdentify.web.R;

import java.util.LinkedList;
import java.util.List;

public class RulerView extends View implements RedrawListener {

    public Paint mTextPaint;
    /**
     * 画笔
     */
    public Paint linePaint;
    public int strokeWidth;

    /**
     * 刻度尺距离最外层顶部绘制距离
     */
    public int disTop = UiHandler.dpToPx( 26 );

    /**
     * view宽度
     */
    public int viewWidth;

    /**
     * Its final X is the target scroll position used by every bound check, not the animated
     * current X.
     */
    public Scroller scroller;
    public Rect barRect;

    /**
     * 柱条最大高度
     */
    public int barMaxHeight;

    /**
     * View的X轴中心点指示线和刻度尺的内侧距离
     */
    public int tickInset;

    /**
     * View的中心点
     */
    public int centerX;

    /**
     * Receives the selected bar's time text from updateCurrentPosition.
     */
    public ScrollRulerLayout.ScrollCallBackListener scrollCallback;

    /**
     * 渲染数据
     */
    public RulerData data;

    /**
     * 滚动偏移量
     */
    public int scrollOffset;
    /**
     * X of the last DOWN or MOVE event, so each MOVE scrolls by the increment since the previous
     * one.
     */
    public float startX;
    /**
     * A MOVE scrolls only when its delta differs from this value.
     */
    public float lastDeltaX = -1f;

    /**
     * 上一次的播放时间戳
     */
    public long lastPlaybackTime;
    public Paint barPaint;
    public int lineColor = UiHandler.getColor( R.color.color_DCDFFF );
    /**
     * 柱条间距
     */
    public int barGap;
    /**
     * 柱条宽度
     */
    public int barWidth;
    /**
     * After setPlayerDuration, holds the newest recorded timestamp rather than the passed
     * duration.
     */
    public long playerDuration;
    public long differCutFileTimeStamps;
    /**
     * Pixels of scroll per timestamp unit, used to advance the view during playback.
     */
    public double pixelsPerUnit;
    /**
     * Stops repeated time-0 playback calls from re-running the jump to the oldest bar.
     */
    public boolean autoScrolling;
    /**
     * Timestamp of the bar under the centre line; 0 means none selected.
     */
    public long splitTime;
    public int visibleBarCount;

    public RulerView( Context context ) {
        super( context );
        strokeWidth = dpToPx( 1f );
        tickInset = dpToPx( 0.5f );
        barWidth = dpToPx( 2.5f );
        barGap = dpToPx( 2.5f );

        // Created here so RulerData's Handler binds to this view's constructing thread.
        data = new RulerData( this );

        mTextPaint = new Paint();
        linePaint = new Paint();
        mTextPaint.setAntiAlias( true );
        mTextPaint.setTextSize( dpToPx( 12 ) );
        mTextPaint.setColor( Color.parseColor( "#cccccc" ) );
        mTextPaint.setTextAlign( Paint.Align.CENTER );

        linePaint.setAntiAlias( true );
        linePaint.setStrokeWidth( strokeWidth );
        linePaint.setStyle( Paint.Style.FILL );
        linePaint.setColor( Color.parseColor( "#dddddd" ) );

        scroller = new Scroller( context );
        barRect = new Rect();
        barPaint = new Paint();
        barPaint.setStrokeWidth( barWidth );
        barPaint.setColor( lineColor );
    }

    private int getEndY() {
        return disTop - tickInset;
    }

    /**
     * Fills visibleVolumes from a snapshot of volumes when it lags by two or more, copying up to
     * visibleBarCount entries from its current size. Example: 10 volumes, 3 visible and
     * visibleBarCount 5 copy indices 3 to 7, giving 8 visible. The result can exceed
     * visibleBarCount until trimVisibleBars runs.
     */
    public void syncVolumes() {
        int displayedSize;
        LinkedList<Integer> originVolumes = (LinkedList<Integer>) data.volumes.clone();
        LinkedList<Integer> volumes = data.visibleVolumes;

        displayedSize = originVolumes.size();
        int volumeSize = volumes.size();
        if ( volumeSize < displayedSize - 1 ) {
            int diff = displayedSize - volumeSize;
            List<Integer> subList;
            if ( diff > 0 ) {
                if ( diff > visibleBarCount ) {
                    subList = originVolumes.subList( volumeSize, visibleBarCount + volumeSize );
                }
                else {
                    subList = originVolumes.subList( volumeSize, diff + volumeSize );
                }
            }
            else {
                subList = originVolumes.subList( volumeSize, diff + volumeSize );
            }
            volumes.addAll( volumeSize, subList );
        }
    }

    /**
     * Bar i gets x = centerX - (i*(barGap+barWidth) + barWidth) - scrollOffset, matching onDraw.
     * For example, centerX 540 and gap and width 8 give 532, then 516, so positions decrease from
     * the newest bar, and x values already present are not added again.
     */
    public void updatePositions() {
        for ( int i = 0; i < data.volumes.size(); i++ ) {
            int originWidth = centerX - ( barGap * i + i * barWidth + barWidth ) - scrollOffset;
            if ( !data.positions.contains( originWidth ) ) {
                data.positions.add( originWidth );
            }
        }
    }

    // 根据滚动位置计算当前柱条对应的时间
    public void updateCurrentPosition() {
        int position;
        int index = -1;
        // Uses the final X so the result reflects where a scroll will land.
        int scrollX = scroller.getFinalX();
        int size = data.positions.size();
        position = ( scrollX + centerX );
        // The position lies right of the newest bar, so that bar is chosen; past the oldest bar,
        // the last one is chosen.
        if ( position > data.positions.get( 0 ) ) {
            index = 0;
        }
        else if ( position < data.positions.get( size - 1 ) ) {
            index = size - 1;
        }
        else {
            // Picks the first bar left of the centre line. With positions 532, 516, 500 and
            // scrollX -20, position 520 selects index 1.
            for ( int i = 0; i < size; i++ ) {
                if ( data.positions.get( i ) < position ) {
                    index = i;
                    break;
                }
            }
        }
        if (index > data.timestamps.size()){
            return;
        }
        long splitTime = data.getTimestamp( index );
        data.displayText = splitTime + "";
        this.splitTime = splitTime;

        // Scrolled pixels divided by the time between the newest bar and the selected one.
        pixelsPerUnit = ( Math.abs( scrollX ) + scrollOffset ) / (float) ( data.getTimestamp( 0 ) - splitTime );
        if ( null != scrollCallback ) {
            scrollCallback.onTimeChanged( getCurrentText() );
        }

    }

    /**
     * With lastTick at 0, the next chunk with a timestamp of 100 or more adds a bar.
     */
    public void resetPlayback() {
        data.lastTick = 0;
        data.locked = false;
        splitTime = 0;
    }

    /**
     * postInvalidate lets the handler's thread request a redraw.
     */
    @Override public void onRedraw( int satisfied ) {
        postInvalidate();
    }

    public void resetScroll( boolean always ) {
        lastPlaybackTime = 0;
        pixelsPerUnit = 0;
        // Keeps the Scroller's final X equal to the view scroll so later relative scrolls start
        // from here.
        scrollTo( -scrollOffset, 0 );
        scroller.setFinalX( -scrollOffset );
        splitTime = 0;
        autoScrolling = false;
    }

    /**
     * 提供音频数据，通过它提供的时间戳和音频数据生成柱条
     */
    public void onAudioData( byte[] audioData, long millinSeconds ) {
        // With no trim offset, a moved view snaps back to 0 so the newly added bar next to the
        // centre stays visible.
        if ( scrollOffset == 0 && ( scroller.getFinalX() != 0 || scroller.getCurrX() != 0 ) ) {
            scroller.setFinalX( 0 );
            startScroll( 0, 0, 0 );
            this.scrollTo( 0, 0 );
            invalidate();
        }
        data.feed( audioData, millinSeconds );
        autoScrolling = false;
        lastPlaybackTime = 0;
    }

    // 利用Scroller不停刷新
    @Override public void computeScroll() {
        // Each frame while the Scroller runs, it moves the view and invalidates until the
        // animation ends.
        if ( scroller.computeScrollOffset() ) {
            scrollTo( scroller.getCurrX(), 0 );
            invalidate();
        }
        super.computeScroll();
    }

    public final void startScroll( int dx, int dy, int duration ) {
        // Relative to the final X, so consecutive calls add up from the last target; every caller
        // passes duration 0, so the next frame jumps there.
        scroller.startScroll( scroller.getFinalX(), scroller.getFinalY(), dx, dy, duration );
    }

    public void destroy() {
        data.texts.clear();
        data.volumes.clear();
        data.positions.clear();
        data.timestamps.clear();
        data.visibleVolumes.clear();
        // After this, any call that reads data.volumes, such as onTouchEvent or getVolumeCount,
        // finds null.
        data.volumes = null;
        data.texts = null;
        data.peakAmplitude = 0;
    }

    public String getCurrentText() {
        return data.displayText;
    }

    public long getDifferCutFileTimeStamps() {
        return differCutFileTimeStamps;
    }

    public int getDisTop() {
        return disTop;
    }

    public int getMoveSpace() {
        // One bar step in pixels; for example, 2.5dp at density 3 gives 8 px, so a step is 16.
        return barGap + barWidth;
    }

    public long getSplitDuration() {
        return splitTime;
    }

    public int getVolumeCount() {
        return data.volumes.size();
    }

    public void trimLeadingBars() {
        // Bars passed since the last trim. For example, final X -160 with offset 0 and step 16
        // removes the 10 newest bars from every parallel list.
        int distance = Math.abs( Math.abs( scroller.getFinalX() ) - scrollOffset );
        scrollOffset = Math.abs( Math.abs( scroller.getFinalX() ) );
        int removed = distance / ( barWidth + barGap );
        while ( removed > 0 ) {
            data.volumes.removeFirst();
            data.visibleVolumes.removeFirst();
            removed--;
            data.positions.remove( 0 );
            data.timestamps.remove( 0 );
        }
        lastPlaybackTime = 0;
        autoScrolling = false;
        postInvalidate();
        splitTime = 0;
    }

    public void trimVisibleBars() {
        // Takes the sublist from a copy so that clearing visibleVolumes does not affect it; only
        // the newest visibleBarCount bars remain.
        LinkedList<Integer> originVolumes = (LinkedList<Integer>) data.visibleVolumes.clone();
        LinkedList<Integer> volumes = originVolumes;
        int size = volumes.size();
        if ( size > visibleBarCount ) {
            List<Integer> subList = volumes.subList( 0, visibleBarCount );
            data.visibleVolumes.clear();
            data.visibleVolumes.addAll( subList );
        }
    }

    @Override public void onDraw( Canvas canvas ) {
        super.onDraw( canvas );

// 画柱条
        int currentItem;
        int index;
        int barCount;
        int xLocation;
        int barHeight;
        int baseline = viewWidth / 2;
        LinkedList<Integer> volumes = data.visibleVolumes;
        currentItem = volumes.size();
        for ( index = 0; index < currentItem; index++ ) {
            // 获取高度
            int origin;
            // Bar index's left edge lies this far left of the centre, so index 0 sits just left of
            // the centre line.
            barCount = barGap * index + index * barWidth + barWidth;

            xLocation = baseline - barCount - scrollOffset;

            barRect.left = xLocation;
            int maxVolume = volumes.get( index );
            // Values above the maximum are capped at 80 percent of it, and 0 is drawn as a
            // quarter-height placeholder.
            if ( maxVolume > barMaxHeight ) {
                barHeight = (int) ( barMaxHeight * 0.8 );
            }
            else {
                barHeight = maxVolume;
            }

            origin = barHeight != 0 ? barHeight : barMaxHeight / 4;
            // Half the height goes above and half below the vertical centre; for example,
            // barMaxHeight 84 and value 30 give a bar from centre-15 to centre+15.
            barHeight = origin / 2;
            barRect.top = ( barMaxHeight / 2 + disTop ) - barHeight;
            barRect.right = barRect.left + barWidth;
            barRect.bottom = barMaxHeight / 2 + disTop + barHeight;
            // 绘制柱条
            canvas.drawRect( barRect, barPaint );
            barRect.setEmpty();
        }

    }

    /**
     * 测量控件宽高
     */
    @Override
    public void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {

        // 此处获取的宽高有可能是控件当前所占到的宽高
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        int height = MeasureSpec.getSize( heightMeasureSpec );
        int width = MeasureSpec.getSize( widthMeasureSpec );

        if ( MeasureSpec.getMode( heightMeasureSpec ) == MeasureSpec.AT_MOST ) {
            // Wrap-content height defaults to 54dp.
            height = dpToPx( 54 );
        }
        setMeasuredDimension( width, height );

        viewWidth = MeasureSpec.getSize( widthMeasureSpec );

        barMaxHeight = height - disTop;

        // 获取画布中心线的位置
        int baseline = ( barMaxHeight / 2 ) + disTop;
        centerX = viewWidth / 2;

        data.baseline = baseline;
        // For example, a width of 1080 with a 16 px step gives 67 bars.
        visibleBarCount = viewWidth / ( barWidth + barGap );
        data.visibleCount = visibleBarCount;
    }

    /**
     * 响应触摸事件
     */
    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        // With no bars or while locked, events are still consumed, since true is returned, but
        // nothing scrolls.
        if ( data.volumes.size() > 0 && !data.locked ) {
            int action = event.getAction();
            switch ( action ) {

            case MotionEvent.ACTION_DOWN:
                // Stops any running scroll so the drag starts from the current target.
                scroller.forceFinished( true );
                startX = event.getX();
                break;

            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:
                float locationX;
                float currentLocationX = event.getX();
                float differenceValueX;
                int currentOffset;
                differenceValueX = currentLocationX - startX;
                currentOffset = scroller.getFinalX();

                // 不能往左边滑动
                if ( differenceValueX <= 0
                        && ( ( centerX - barWidth ) + currentOffset ) > data.getPosition( 0 ) ) {
                    splitTime = 0;
                    scroller.setFinalX( -scrollOffset );
                    startScroll( 0, 0, 0 );
                    postInvalidate();

                }
                else if ( differenceValueX > 0 && ( centerX - barWidth ) + currentOffset < data.getPosition( data.positions.size() - 1 ) ) {
                    // 不能往右边滑动
                    splitTime = data.timestamps.getFirst();

                    // Full bar span from the newest to the oldest position; the view scrolls left
                    // by it to land on the oldest bar.
                    int distance = data.positions.get( 0 ) - data.getPosition( data.positions.size() - 1 );

                    scroller.setFinalX( -scrollOffset );
                    startScroll( -distance, 0, 0 );
                    postInvalidate();

                }
                else {

                    // Inside the bounds, the bar under the centre line becomes the selection.
                    updateCurrentPosition();
                }
                break;
            case MotionEvent.ACTION_MOVE:

                locationX = event.getX();
                differenceValueX = locationX - startX;
                currentOffset = scroller.getFinalX();
                // Past either end, a move is consumed without scrolling and startX is not updated.
                if ( differenceValueX <= 0
                        && ( ( centerX - barWidth ) + currentOffset ) > data.getPosition( 0 ) ) {
                    splitTime = 0;
                    return true;
                }

                else if ( differenceValueX > 0 && ( centerX + currentOffset ) < data.getPosition( data.positions.size() - 1 ) ) {
                    return true;
                }
                if ( lastDeltaX != differenceValueX ) {

                    startScroll( (int) -differenceValueX, 0, 0 );
                    invalidate();
                }
                startX = event.getX();
                break;
            }
        }

        return true;
    }

    /**
     * 音频播放时根据播放时间滑动波形图
     */
    public void onPlaybackTime( long time ) {
        // Time 0 marks the start of playback. Without a selection, the view jumps to the oldest
        // bar and derives pixelsPerUnit as bar span divided by the newest timestamp, for example
        // 1000 px over 20000 giving 0.05.
        if ( time == 0 ) {
            if ( !autoScrolling ) {
                autoScrolling = true;
                if ( splitTime == 0 ) {
                    int differX = data.positions.get( 0 ) - data.getPosition( data.positions.size() - 1 );
                    long timeStamps = data.getTimestamp( 0 );
                    pixelsPerUnit = Math.abs( differX ) / (float) timeStamps;
                    scroller.setFinalX( -scrollOffset );
                    startScroll( -differX, 0, 0 );
                    invalidate();
                }
            }
            return;
        }

        final int finalX = centerX + scroller.getFinalX();
        // The first non-zero time only records a reference; later calls scroll right by elapsed
        // time times pixelsPerUnit while the centre has not passed the newest bar.
        if ( !( lastPlaybackTime == 0 ) ) {
            double time_diff = ( time - lastPlaybackTime );
            double distance = time_diff * pixelsPerUnit;

            if ( finalX <= data.getPosition( 0 ) ) {
                startScroll( (int) distance, 0, 0 );
                invalidate();
            }
        }
        lastPlaybackTime = time;
        splitTime = time;

    }

    public final int dpToPx( float dp ) {
        // Rounds to the nearest pixel.
        return (int) ( getContext().getResources().getDisplayMetrics().density * dp + 0.5f );
    }

    /** 清空屏幕数据 */
    public void reset() {
        // data.scale and data.lastTick are left as they are; resetPlayback clears lastTick.
        playerDuration = 0;
        release();
        data.texts.clear();
        data.volumes.clear();
        data.positions.clear();
        data.timestamps.clear();
        data.visibleVolumes.clear();
        data.displayText = null;
        data.peakAmplitude = 0;
        scrollOffset = 0;
        scroller.setFinalX( 0 );
        lastPlaybackTime = 0;
        pixelsPerUnit = 0;
        splitTime = 0;
        differCutFileTimeStamps = 0;
        autoScrolling = false;
        invalidate();
    }

    // 释放其他资源
    public void release() {

    }

    /**
     * 记录当前音频时长并更新柱条位置
     */
    public void setPlayerDuration( long playerDuration ) {
        autoScrolling = false;
        // Needs at least one recorded bar. The passed duration is only compared: for example, a
        // recorded 12500 against 12000 gives a difference of 500.
        this.playerDuration = data.timestamps.get( 0 );
        if ( this.playerDuration > playerDuration ) {
            differCutFileTimeStamps = this.playerDuration - playerDuration;
        }
        updatePositions();
        syncVolumes();
    }

    public void setScollCallBack( ScrollRulerLayout.ScrollCallBackListener scrollCallBack ) {
        this.scrollCallback = scrollCallBack;
    }
}
