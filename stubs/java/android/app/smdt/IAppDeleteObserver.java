package android.app.smdt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the SMDT SDK's callback interface IAppDeleteObserver (the vendor SDK is not served),
 * with the Stub that SmdtManager's callback classes extend.
 */
public interface IAppDeleteObserver extends IInterface {

    abstract class Stub extends Binder implements IAppDeleteObserver {

        public Stub() {
            attachInterface(this, "android.app.smdt.IAppDeleteObserver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
