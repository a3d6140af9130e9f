/*
 * Toolbar view model for the join screen, exposing an observable flag for an empty file list.
 */
package app.audio.join.task;

import androidx.databinding.ObservableBoolean;

import app.base.toolbar.ToolbarViewModel;

/**
 * 音频合并
 */
public class JoinViewModel extends ToolbarViewModel {
    
    public ObservableBoolean empty = new ObservableBoolean();
    
    
    public JoinViewModel() {
    
    }
    
    
}
