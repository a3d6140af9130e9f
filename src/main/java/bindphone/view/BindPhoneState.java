/*
 * Observable phone and code strings that a data-bound phone-binding form reads and updates.
 */
package bindphone.view;

import androidx.databinding.ObservableField;

public class BindPhoneState {
    public ObservableField<String> phone = new ObservableField<>();

    public ObservableField<String> code = new ObservableField<>();
}
