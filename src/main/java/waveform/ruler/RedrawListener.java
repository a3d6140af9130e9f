/*
 * Callback through which the waveform data asks its view to redraw.
 */
package waveform.ruler;

public interface RedrawListener {
    /**
     * 当Data中的接收到息时波形图重新渲染
     */
    void onRedraw(int satisfied);
}
