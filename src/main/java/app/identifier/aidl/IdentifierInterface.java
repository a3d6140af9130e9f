/*
 * Declares a binder interface whose nested proxy only stores the IBinder it is given and returns
 * it from asBinder; it sends no transactions.
 */
package app.identifier.aidl;

import android.os.IBinder;
import android.os.IInterface;

public interface IdentifierInterface extends IInterface {

    final class IdentifierProxy implements IdentifierInterface {
        public IBinder iBinder;
        public IdentifierProxy(IBinder binder) {
            this.iBinder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.iBinder;
        }
    }

}
