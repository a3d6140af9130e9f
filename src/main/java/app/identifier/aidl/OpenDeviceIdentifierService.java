/*
 * Calls a remote identifier service over a raw IBinder through a nested proxy. isSupported sends
 * transaction code 2 and getIdentifier sends code 1, each with the same interface token and no
 * arguments. Each method obtains a request parcel and a reply parcel, writes the token, transacts
 * synchronously, and rethrows any remote exception through readException before reading one value.
 * Both parcels are recycled in finally even when transact throws. Failures are swallowed, so
 * callers see false or null instead of an exception.
 */
package app.identifier.aidl;

import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdentifierService extends IInterface {


    final class OpenDeviceIdentifierProxy implements OpenDeviceIdentifierService {
        public IBinder iBinder;
        public OpenDeviceIdentifierProxy(IBinder binder) {
            this.iBinder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.iBinder;
        }


        public boolean isSupported() {
            android.os.Parcel data = android.os.Parcel.obtain();
            android.os.Parcel reply = android.os.Parcel.obtain();
            boolean supported = false;

            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                iBinder.transact(2, data, reply, 0);
                reply.readException();
                // The reply int is read as a status where 0 means supported. Any other value, such
                // as 1, yields false.
                supported = reply.readInt() == 0;
            } catch (Throwable e) {
                // a failed call leaves the result at false
            } finally {
                data.recycle();
                reply.recycle();
            }

            return supported;
        }

        public String getIdentifier() {
            android.os.Parcel data = android.os.Parcel.obtain();
            android.os.Parcel reply = android.os.Parcel.obtain();
            String identifier = null;

            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                iBinder.transact(1, data, reply, 0);
                reply.readException();
                identifier = reply.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                data.recycle();
                reply.recycle();
            }

            return identifier;
        }
    }


}
