package app.record.base.feature.dalnonex.listener;

/**
 * Receives the output format chosen in ExportCompoundTypeDialog ("MP3", "WAV", or null when none).
 */
public interface OnTypeSelectedListener {
    void onTypeSelected(String type);
}
