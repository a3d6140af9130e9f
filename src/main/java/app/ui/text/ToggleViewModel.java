/*
 * Observable flag for data binding; it starts collapsed.
 */
package app.ui.text;

import androidx.databinding.ObservableBoolean;

public class ToggleViewModel {
    public ObservableBoolean expanded = new ObservableBoolean(false);
}
