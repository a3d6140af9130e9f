/*
 * Bindable state for the split list screen's empty view.
 */
package app.audio.split;

import androidx.databinding.ObservableBoolean;

public class SplitListState {
    public ObservableBoolean empty = new ObservableBoolean();

}
