// Stand-in for androidx.databinding.ObservableField (databinding runtime, not served).
package androidx.databinding;

import java.io.Serializable;

/**
 * The library class also has a constructor taking dependent Observables, absent here.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
