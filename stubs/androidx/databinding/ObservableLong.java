// Stand-in for androidx.databinding.ObservableLong (databinding runtime, not served).
package androidx.databinding;

import java.io.Serializable;

/**
 * Only Serializable here, whereas the library's ObservableLong is also Parcelable.
 */
public class ObservableLong extends BaseObservable implements Serializable {
    private long mValue;

    public ObservableLong(long value) {
        mValue = value;
    }

    public ObservableLong() {
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
