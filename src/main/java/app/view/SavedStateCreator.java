/*
 * Parcelable creator that rebuilds FragmentTabHost.SavedState from a parcel, passing null as the
 * second constructor argument, and allocates arrays of that type.
 */
package app.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.lb.recordIdentify.ui.FragmentTabHost;

public final class SavedStateCreator implements Parcelable.Creator<FragmentTabHost.SavedState> {
    @Override
    public FragmentTabHost.SavedState createFromParcel(Parcel in) {
        return new FragmentTabHost.SavedState(in, null);
    }

    @Override
    public FragmentTabHost.SavedState[] newArray(int size) {
        return new FragmentTabHost.SavedState[size];
    }
}
