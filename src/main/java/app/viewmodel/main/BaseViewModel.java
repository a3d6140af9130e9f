/*
 * Observable title, subtitle, content and user id strings for data binding; each starts with a
 * null value.
 */
package app.viewmodel.main;

import androidx.databinding.ObservableField;

public class BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> userId = new ObservableField<>();
}
