package android.app.smdt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the SMDT SDK's callback interface IOnclickListener (the vendor SDK is not served),
 * with the Stub that SmdtManager's callback classes extend.
 */
public interface IOnclickListener extends IInterface {

    abstract class Stub extends Binder implements IOnclickListener {

        public Stub() {
            attachInterface(this, "android.app.smdt.IOnclickListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
