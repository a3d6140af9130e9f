/*
 * Turns chunks of recorded audio into one bar height per chunk and keeps the per-bar lists that
 * RulerView draws and scrolls over. feed hands each byte chunk to SampleProcessor.process on the
 * caller's thread, which picks a peak sample, adapts the shared scale, prepends the height and
 * timestamp, and posts an empty message. RedrawHandler then calls onRedraw on its listener on the
 * thread whose Looper it was created with. The view writes baseline, visibleCount and positions
 * back into this object, so heights depend on the view having been measured first.
 */
package waveform.ruler;

import android.os.Handler;
import android.os.Message;

import app.audio.AudioFileUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 处理音频数据并生成波形图数据
 */
public class RulerData {
    /**
     * 是否锁住控件
     */
    public boolean locked = false;

    /**
     * 采样数
     */
    public int samplesPerBar = 300;
    /**
     * 缩放级数
     */
    public int scale = 1;

    /**
     * 记录上一采样点
     */
    public int lastTick;
    /**
     * 记录峰值
     */
    public int peakAmplitude;
    /**
     * 可见柱条数
     */
    public int visibleCount;
    /**
     * 当前柱条尖端显示的时间
     */
    public String displayText;
    /**
     * 存储当前柱条顶端对应的时间
     */
    public LinkedList<String> texts = new LinkedList<>();
    /**
     * x坐标集合
     */
    public List<Integer> positions = new ArrayList<>();

    /**
     * 高度集合
     */
    public LinkedList<Integer> volumes = new LinkedList<>();

    /**
     * 可见柱条集合
     */
    public LinkedList<Integer> visibleVolumes = new LinkedList<>();
    /**
     * 时间戳集合
     */
    public LinkedList<Long> timestamps = new LinkedList<>();

    /**
     * Posts redraw requests from process back to the listener's Looper thread.
     */
    public RedrawHandler handler;
    /**
     * Vertical centre in pixels, set by RulerView.onMeasure; 0 until measured, which keeps
     * newScale at 0.
     */
    public int baseline;
    public SampleProcessor processor;

    /**
     * The Handler is built with its no-argument constructor, so it binds to the Looper of the
     * thread constructing this object.
     */
    public RulerData(RedrawListener rdl) {
        handler = new RedrawHandler(rdl);
        processor = new SampleProcessor(handler);
    }

    public static int getScale( RulerData data ) {
        return data.scale;
    }

    private static class RedrawHandler extends Handler {
        public RedrawListener view;

        public RedrawHandler( RedrawListener view ) {
            this.view = view;
        }

        /**
         * Every message, whatever its what, triggers onRedraw(0).
         */
        @Override public void handleMessage( Message msg ) {
            super.handleMessage( msg );
            view.onRedraw( 0 );
        }
    }

    /**
     * Synchronized on this object, so concurrent feeds update the lists one at a time.
     */
    public synchronized void feed( byte[] data, long timeStamp ) {
        processor.process( data, timeStamp );
    }

    public int getPosition( int index ) {
        return positions.get( index );
    }

    public long getTimestamp( int index ) {
        return timestamps.get( index );
    }

    /**
     * Does the per-chunk peak detection and list updates; run repeats process using the mdata and
     * timeStamp stored by the last process call.
     */
    class SampleProcessor implements Runnable {
        public byte[] mdata;
        public RedrawHandler rdh;
        public long timeStamp;

        public SampleProcessor( RedrawHandler handler ) {
            this.rdh = handler;
        }

        /**
         * The sample is the peak of the first group whose maximum exceeds 5; a new running max
         * also updates sample, so it ends equal to that group's peak.
         */
        public void process( byte[] data, long timeStamp ) {
            this.mdata = data;
            this.timeStamp = timeStamp;

            int sample = 0;
            short i = 0;
            short max = 0;
            short min = 1000;
            short[] samples = AudioFileUtils.toShortSamples( mdata, mdata.length / 2 );
            for ( i = 0; i < ( samples.length / samplesPerBar ); ++i ) {
                max = 0;
                min = 1000;
                for ( short j = (short) ( i * samplesPerBar ); j < ( (short) ( i * samplesPerBar ) + samplesPerBar ); ++j ) {
                    if ( samples[j] > max ) {
                        max = samples[j];
                        sample = max;
                    }
                    else if ( samples[j] < min ) {
                        min = samples[j];
                    }
                }
                if ( max > 5 ) {
                    break;
                }
            }
            // 所有柱条都未超过阈值时采样记为0
            if ( i >= samples.length / samplesPerBar ) {
                sample = 0;
            }

            // Converts the timestamp to tick units; for example, 250 gives tick 2 and 99 gives
            // tick 0, which never adds a bar.
            int tick = (int) ( timeStamp / 100 );

            if ( ( tick >= 1 ) && ( tick > lastTick ) ) {
                // 峰值变大时重新计算缩放级数
                if ( sample > peakAmplitude ) {

                    peakAmplitude = sample;
                    int oldScale = scale;
                    // Example: baseline 60 and peak 600 give newScale 10; with oldScale 1 the
                    // scale becomes 10, and a stored sample of 600 becomes height 60.
                    int newScale = baseline != 0 ? ( peakAmplitude / baseline ) : 0;
                    // The scale rises with the peak, or drops when the new value is less than a
                    // fifth of the old one; earlier stored heights are not rescaled.
                    if ( ( newScale > oldScale ) || ( ( newScale > 0 ) && ( ( oldScale / newScale ) > 5 ) ) ) {

                        oldScale = newScale != 0 ? newScale : 1;
                        scale = oldScale;

                    }

                }
                // Newest bars go at the head, so index 0 is always the latest bar in volumes,
                // timestamps and visibleVolumes.
                volumes.addFirst( sample / RulerData.getScale( RulerData.this ) );
                timestamps.addFirst( timeStamp );
                // Drops the oldest visible bar once the view's capacity is reached.
                if ( visibleVolumes.size() >= visibleCount ) {
                    visibleVolumes.removeLast();
                }
                visibleVolumes.addFirst( sample / RulerData.getScale( RulerData.this ) );
            }
            // Updated even when no bar was added, so a smaller timestamp lowers the threshold for
            // the next chunk.
            lastTick = tick;
            rdh.sendEmptyMessage( 0 );
        }

        @Override public void run() {
            int sample = 0;
            short i = 0;
            short max = 0;
            short min = 1000;
            short[] samples = AudioFileUtils.toShortSamples( mdata, mdata.length / 2 );
            for ( i = 0; i < ( samples.length / samplesPerBar ); ++i ) {
                max = 0;
                min = 1000;
                for ( short j = (short) ( i * samplesPerBar ); j < ( (short) ( i * samplesPerBar ) + samplesPerBar ); ++j ) {
                    if ( samples[j] > max ) {
                        max = samples[j];
                        sample = max;
                    }
                    else if ( samples[j] < min ) {
                        min = samples[j];
                    }
                }
                if ( max > 5 ) {
                    break;
                }
            }
            // 所有柱条都未超过阈值时采样记为0
            if ( i >= samples.length / samplesPerBar ) {
                sample = 0;
            }

            int tick = (int) ( timeStamp / 100 );

            if ( ( tick >= 1 ) && ( tick > lastTick ) ) {
                // 峰值变大时重新计算缩放级数
                if ( sample > peakAmplitude ) {

                    peakAmplitude = sample;
                    int oldScale = scale;
                    int newScale = baseline != 0 ? ( peakAmplitude / baseline ) : 0;
                    if ( ( newScale > oldScale ) || ( ( newScale > 0 ) && ( ( oldScale / newScale ) > 5 ) ) ) {

                        oldScale = newScale != 0 ? newScale : 1;
                        scale = oldScale;

                    }

                }
                volumes.addFirst( sample / RulerData.getScale( RulerData.this ) );
                timestamps.addFirst( timeStamp );
                if ( visibleVolumes.size() >= visibleCount ) {
                    visibleVolumes.removeLast();
                }
                visibleVolumes.addFirst( sample / RulerData.getScale( RulerData.this ) );
            }
            lastTick = tick;
            rdh.sendEmptyMessage( 0 );
        }
    }
}
