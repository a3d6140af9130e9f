/*
 * Holds one observable flag, initially true, for data-binding layouts.
 */
package app.audio.cut.callbacks;

import androidx.databinding.ObservableBoolean;

public class CutListState {

    public ObservableBoolean enabled = new ObservableBoolean(true);
}
