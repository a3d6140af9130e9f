// Stand-in for androidx.databinding.ObservableBoolean (databinding runtime, not served).
package androidx.databinding;

import java.io.Serializable;

/**
 * Only Serializable here, whereas the library's ObservableBoolean is also Parcelable.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
