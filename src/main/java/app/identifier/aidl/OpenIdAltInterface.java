/*
 * Defines a binder interface for requesting an open ID string, plus a stub whose asInterface
 * returns either a local implementation or a proxy around a remote binder. The proxy implements
 * both this interface and OpenIdInterface, so either type can be obtained from the same object.
 * requestOpenId writes the interface token and then three strings in fixed order, sends
 * transaction code 1, and reads back a single string. Any exception leaves the result null.
 */
package app.identifier.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdAltInterface extends IInterface {

    abstract class OpenIdAltStub extends Binder implements OpenIdInterface {

        public static class OpenIdAltStubProxy implements OpenIdInterface, OpenIdAltInterface {
            public IBinder iBinder;
            public OpenIdAltStubProxy(IBinder binder) {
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

        public static OpenIdAltInterface asInterface(IBinder binder)
        {
            if (binder == null)
                return null;
            IInterface localIInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // queryLocalInterface returns an object when the binder is backed by an implementation
            // in this process; that object is used directly, so no transaction is needed. A null
            // binder has already returned null above.
            if ((localIInterface != null) && ((localIInterface instanceof OpenIdAltInterface))) {
                return (OpenIdAltInterface)localIInterface;
            }
            OpenIdAltStubProxy proxy = new OpenIdAltStubProxy(binder);
            return (OpenIdAltInterface) proxy;
        }

    }





}
