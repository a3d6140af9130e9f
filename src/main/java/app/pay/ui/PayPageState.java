/*
 * Observable flag for data binding that starts as true, so bound views update when it changes.
 */
package app.pay.ui;

import androidx.databinding.ObservableBoolean;

public class PayPageState {
    public ObservableBoolean enabled = new ObservableBoolean(true);
}
