/*
 * Mirrors the companion alt interface with its own stub and proxy. asInterface looks for a local
 * implementation under the same descriptor string and otherwise wraps the remote binder in a
 * proxy. The proxy's requestOpenId marshals three strings after the interface token, sends
 * transaction code 1 synchronously, and rethrows any remote exception through readException. It
 * returns the reply string, or null when anything fails.
 */
package app.identifier.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdInterface extends IInterface {


    abstract public static class OpenIdStub extends Binder implements OpenIdAltInterface {

        public static OpenIdInterface asInterface(IBinder binder)
        {
            if (binder == null)
                return null;
            IInterface localIInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // The instanceof check guards the cast: a local object under this descriptor that is
            // not an OpenIdInterface falls through to the proxy path.
            if ((localIInterface != null) && ((localIInterface instanceof OpenIdInterface))) {
                return (OpenIdInterface)localIInterface;
            }
            OpenIdStubProxy proxy = new OpenIdStubProxy(binder);
            return (OpenIdInterface) proxy;
        }



        public static class OpenIdStubProxy implements OpenIdAltInterface, OpenIdInterface {
            public IBinder iBinder;
            public OpenIdStubProxy(IBinder binder) {
                this.iBinder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.iBinder;
            }

            public String requestOpenId(String pkg, String token, String extra) {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                String openId = null;
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");

                    // Parcel contents are read back by position, so reordering these writes
                    // changes which argument the remote side receives.
                    data.writeString(pkg);
                    data.writeString(token);
                    data.writeString(extra);

                    iBinder.transact(1, data, reply, 0);
                    reply.readException();

                    openId = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
                return openId;
            }
        }

    }





}
