/*
 * Declares a binder interface whose nested proxy only holds the IBinder it was built with and
 * hands it back from asBinder.
 */
package app.identifier.aidl;

import android.os.IBinder;
import android.os.IInterface;

public interface MsaIdInterface extends IInterface {

    class MsaIdProxy implements MsaIdInterface {
        public IBinder binder;
        public MsaIdProxy(IBinder b) {
            this.binder = b;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

    }



}
