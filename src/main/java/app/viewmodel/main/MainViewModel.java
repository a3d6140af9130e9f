/*
 * Observable data-binding state for the main screen, built on the toolbar model. It holds progress
 * and total counts, title and status text, and flags for visibility, enabling and pay options.
 */
package app.viewmodel.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base.toolbar.ToolbarViewModel;

public class MainViewModel extends ToolbarViewModel {

    /**
     * progress and total start null, not 0, until they are set.
     */
    public ObservableField<Integer> progress = new ObservableField<>();
    public ObservableField<Integer> total = new ObservableField<>();
    public ObservableBoolean showTitle = new ObservableBoolean(true);
    public ObservableBoolean showSubtitle = new ObservableBoolean(true);
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableBoolean showProgress = new ObservableBoolean(true);
    /**
     * hidden and payClosed start false while every other flag starts true, so the screen begins
     * visible and enabled with payment open.
     */
    public ObservableBoolean hidden = new ObservableBoolean(false);
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableBoolean enabled = new ObservableBoolean(true);
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableBoolean payOpen = new ObservableBoolean(true);
    public ObservableBoolean payClosed = new ObservableBoolean(false);
    public ObservableBoolean payOptionsShown = new ObservableBoolean(true);
}
