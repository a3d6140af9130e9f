/*
 * Wraps a remote IBinder and reads one string identifier from it through a single synchronous
 * binder transaction. Any failure during the call is swallowed, so the caller gets null rather
 * than an exception.
 */
package app.identifier.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class MsaIdClient implements IInterface {
    public IBinder binder;

    public MsaIdClient(IBinder b) {
        this.binder = b;
    }

    public String getMsaId(){
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        String msaId = null;
        try {
            // The interface token goes first so the receiving stub can check it. Code 3 picks the
            // remote method, and readException rethrows a remote error, which the catch turns into
            // null.
            data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            binder.transact(3, data, reply, 0);
            reply.readException();
            msaId = reply.readString();
        } catch (Throwable e) {
            // a failed call yields null
        } finally {
            reply.recycle();
            data.recycle();
        }
        return msaId;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
