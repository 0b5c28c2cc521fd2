package android.app.smdt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the SMDT SDK's callback interface IAppInstallObserver (the vendor SDK is not served),
 * with the Stub that SmdtManager's callback classes extend.
 */
public interface IAppInstallObserver extends IInterface {

    void onInstallFinished(String packageName, int code, String msg) throws RemoteException;

    abstract class Stub extends Binder implements IAppInstallObserver {

        public Stub() {
            attachInterface(this, "android.app.smdt.IAppInstallObserver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
