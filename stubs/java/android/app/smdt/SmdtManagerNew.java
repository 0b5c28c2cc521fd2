/*
 * Hands out one cached instance and ignores the Context. getService looks up
 * MethodUtil.SERVICENAME again whenever the held binder is missing or not alive. Each public
 * method runs through call, which gives RET_API_ERR_EXCEPTION, or an empty serial number, when no
 * live service is found or a RemoteException is thrown.
 */
package android.app.smdt;

import android.app.smdt.util.ErrorCode;
import android.app.smdt.util.MethodUtil;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * Stand-in for the SMDT SDK's newer manager (the vendor SDK is not served): the members the app
 * calls, each handed on to the device service's method of the same name. The service is found as
 * SmdtManager finds it; without one the calls answer SmdtManager's error values.
 */
public class SmdtManagerNew {

    private static final String TAG = "SmdtManagerNew";
    private static SmdtManagerNew instance;
    private ISmdtManagerNew mService;

    public static abstract class InstallCallback extends IAppInstallObserver.Stub {
    }

    private interface Call<T> {
        T on(ISmdtManagerNew service) throws RemoteException;
    }

    private SmdtManagerNew() {
    }

    public static synchronized SmdtManagerNew getInstance(Context context) {
        if (instance == null) {
            instance = new SmdtManagerNew();
        }
        return instance;
    }

    private synchronized boolean getService() {
        if (mService == null || !mService.asBinder().isBinderAlive()) {
            IBinder b = ServiceManager.getService(MethodUtil.SERVICENAME);
            mService = ISmdtManagerNew.Stub.asInterface(b);
            try {
                if (mService != null) {
                    b.linkToDeath(mDeathRecipient, 0);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return mService != null && mService.asBinder().isBinderAlive();
    }

    private final IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e(TAG, "Binder Died!");
            mService = null;
        }
    };

    private <T> T call(T error, Call<T> call) {
        if (!getService()) {
            return error;
        }
        try {
            return call.on(mService);
        } catch (RemoteException e) {
            Log.e(TAG, "Remote Exception e:" + e);
            return error;
        }
    }

    private int call(Call<Integer> call) {
        return call(ErrorCode.RET_API_ERR_EXCEPTION, call);
    }

    public int disp_getGestureBar() {
        return call(s -> s.disp_getGestureBar());
    }

    public int disp_setGestureBar(boolean enable) {
        return call(s -> s.disp_setGestureBar(enable));
    }

    public int disp_setStatusBar(boolean enable) {
        return call(s -> s.disp_setStatusBar(enable));
    }

    public int disp_setStatusBarDrag(boolean enable) {
        return call(s -> s.disp_setStatusBarDrag(enable));
    }

    public int disp_setNavigationBar(boolean enable) {
        return call(s -> s.disp_setNavigationBar(enable));
    }

    public String info_getSerialNumber() {
        return call("", s -> s.info_getSerialNumber());
    }

    public int sys_setSystemBootApp(String packageName) {
        return call(s -> s.sys_setSystemBootApp(packageName));
    }

    public int sys_setDaemonsActivity(String packageName, long interval, boolean enable) {
        return call(s -> s.sys_setDaemonsActivity(packageName, interval, enable));
    }

    public int sys_setAutoPowerOnOff(boolean enable, int[] week, int onHour, int onMinute, int offHour, int offMinute) {
        return call(s -> s.sys_setAutoPowerOnOff(enable, week, onHour, onMinute, offHour, offMinute));
    }

    public int net_setNetWork(String name, boolean enable) {
        return call(s -> s.net_setNetWork(name, enable));
    }

    public int sys_doSilentInstallApp(String filePath, InstallCallback callback) {
        return call(s -> s.sys_doSilentInstallApp(filePath, callback));
    }
}
