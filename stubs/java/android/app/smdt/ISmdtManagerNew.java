/*
 * Declares the device service methods, grouped as display, storage and ports, system, information,
 * network and custom. It also declares a Stub whose asInterface finds an implementation only
 * through queryLocalInterface.
 */
package android.app.smdt;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in for the SMDT SDK's device service interface (the vendor SDK is not served): the
 * methods that SmdtManager and SmdtManagerNew call on the board's system service, in the form
 * they call them. The board's system registers the service under MethodUtil.SERVICENAME.
 */
public interface ISmdtManagerNew extends IInterface {

    // display
    int disp_getScreenModel() throws RemoteException;
    int disp_getHdmiInStatus() throws RemoteException;
    int disp_getScreenWidth(int screen) throws RemoteException;
    int disp_getScreenHeight(int screen) throws RemoteException;
    int disp_setGestureBar(boolean enable) throws RemoteException;
    int disp_getGestureBar() throws RemoteException;
    int disp_setStatusBar(boolean enable) throws RemoteException;
    int disp_getStatusBar() throws RemoteException;
    int disp_setStatusBarDrag(boolean enable) throws RemoteException;
    int disp_setNavigationBar(boolean enable) throws RemoteException;
    int disp_getNavigationBar() throws RemoteException;
    int disp_setLcdBackLight(int screen, int level, int reg, boolean save) throws RemoteException;
    int disp_getLcdBackLight(int screen) throws RemoteException;
    int disp_setLcdBackLightEnable(int screen, boolean enable) throws RemoteException;
    int disp_getLcdBackLightEnable(int screen) throws RemoteException;
    int disp_getLcdPwmFrequency(int screen) throws RemoteException;
    int disp_setHdmiInAudio(boolean enable) throws RemoteException;
    void disp_setDisplayRotation(int screen, int rotation) throws RemoteException;
    Bitmap disp_getScreenShotBitmap() throws RemoteException;
    void disp_getScreenShot(String path) throws RemoteException;

    // storage and ports
    String dev_getSDcardPath() throws RemoteException;
    List<String> dev_getUdiskPath() throws RemoteException;
    void dev_unmountExternalStorage(String path, boolean force, boolean removeEncryption) throws RemoteException;
    String dev_getUartPath(String portType) throws RemoteException;
    String[] dev_getSerialPorts() throws RemoteException;
    int dev_setUSBEnable(boolean enable) throws RemoteException;
    int dev_setUsbPower(int port, int type, boolean enable) throws RemoteException;
    byte[] dev_readPrivatePartition(int type, int offset, int size, int off, int len) throws RemoteException;
    int dev_writePrivatePartition(int type, int offset, int size, int off, int len, byte[] buf) throws RemoteException;
    byte[] dev_readPublicPartition(int type, int offset, int size, int off, int len) throws RemoteException;
    int dev_writePublicPartition(int type, int offset, int size, int off, int len, byte[] buf) throws RemoteException;
    byte[] dev_readMipsPartition(int type, int offset, int size, int off, int len) throws RemoteException;
    int dev_writeMipsPartition(int type, int offset, int size, int off, int len, byte[] buf) throws RemoteException;

    // system
    void sys_printApiDebug(int level, String log) throws RemoteException;
    int sys_setInVolume(int channel, boolean enable) throws RemoteException;
    void sys_setPowerOff() throws RemoteException;
    void sys_setReboot() throws RemoteException;
    void sys_rebootRecovery() throws RemoteException;
    void sys_setAdbDebug(int port, boolean enable) throws RemoteException;
    void sys_setNtpServer(String ntp) throws RemoteException;
    String sys_getNtpServer() throws RemoteException;
    void sys_setKeyReport(boolean enable) throws RemoteException;
    void sys_setTouchReport(boolean enable) throws RemoteException;
    void sys_setSoftKeyboard(boolean enable) throws RemoteException;
    int sys_doSilentInstallApp(String filePath, IAppInstallObserver observer) throws RemoteException;
    void sys_doSilentUninstallApp(String packageName, IAppDeleteObserver observer) throws RemoteException;
    void sys_doUpdatePackage(int type, String path) throws RemoteException;
    void sys_doSuCmd(String cmd) throws RemoteException;
    void setAllowInstallOrUnInstall(int type, boolean enable) throws RemoteException;
    int getAllowInstallOrUnInstall(int type) throws RemoteException;
    void sys_addBlackWhiteList(String packageName, int list, int type) throws RemoteException;
    void sys_delBlackWhiteList(String packageName, int list, int type) throws RemoteException;
    List<String> sys_getBlackWhiteList(int list, int type) throws RemoteException;
    void sys_setOnKeyListener(IOnclickListener listener) throws RemoteException;
    int sys_setTime(long millis) throws RemoteException;
    int sys_setNetworkTimeSync(boolean enable) throws RemoteException;
    int sys_getGpioValue(int gpio) throws RemoteException;
    int sys_setGpioDirection(int gpio, int mode, int value) throws RemoteException;
    int sys_getGpioDirection(int gpio) throws RemoteException;
    int sys_setExGpioDirection(int gpio, int mode, int value) throws RemoteException;
    int sys_getExGpioValue(int gpio) throws RemoteException;
    int sys_getExGpioDirection(int gpio) throws RemoteException;
    int sys_setControl(int type, boolean enable) throws RemoteException;
    int sys_getControl(int type) throws RemoteException;
    int sys_setAutoPowerOnOffOld(char hour, char minute, char switchHour, char switchMinute, char mode) throws RemoteException;
    int sys_setAutoPowerOnOff(boolean enable, int[] week, int onHour, int onMinute, int offHour, int offMinute) throws RemoteException;
    void sys_setPowerOffOnAlarm(String onTime, String offTime, String enabled) throws RemoteException;
    void sys_setVolumeStates(int mute) throws RemoteException;
    int sys_setVolume(int volume) throws RemoteException;
    int sys_getVolume() throws RemoteException;
    int sys_setOTGMode(int mode) throws RemoteException;
    int sys_setWatchDogFeed() throws RemoteException;
    int sys_setWatchDog(boolean enable, int timeout) throws RemoteException;
    int sys_getPreviewDegree() throws RemoteException;
    int sys_setSystemBootApp(String packageName) throws RemoteException;
    int sys_setDaemonsActivity(String packageName, long interval, boolean enable) throws RemoteException;

    // information
    String info_getSerialNumber() throws RemoteException;
    String info_getCpuFrequency() throws RemoteException;
    String info_getCpuUsage() throws RemoteException;
    String info_getAvailMemory() throws RemoteException;
    String info_getAppUsedMemory(int pid) throws RemoteException;
    String info_getTotalMemory() throws RemoteException;
    String info_getTotalStorage() throws RemoteException;
    String info_getHardwareVersion() throws RemoteException;
    String info_getKernelVersion() throws RemoteException;
    String info_getAndroidVersion() throws RemoteException;
    String info_getMCUVersion() throws RemoteException;
    String info_getApiVersion() throws RemoteException;
    String info_getSoftwareVersion() throws RemoteException;
    String info_getModel() throws RemoteException;
    String info_getBoardType() throws RemoteException;

    // network
    NetworkInfoData net_getNetWorkInf(String name) throws RemoteException;
    String net_getMacAddress(String name) throws RemoteException;
    int net_setNetWork(String name, boolean enable) throws RemoteException;
    int net_getNetWork(String name) throws RemoteException;
    String net_getCurrentNetType() throws RemoteException;
    void net_setNetWorkModel(String name, int mode, String ip, String dns, String netmask, String gateway,
                             String dns2) throws RemoteException;

    // custom
    int custom_getEncryptionResult(int type) throws RemoteException;
    int custom_sendWiegandCardHIDPID(String hid, String pid, int type) throws RemoteException;
    int custom_sendWiegandCard(String card, int type) throws RemoteException;
    String custom_readWiegandDataStr() throws RemoteException;

    /** The service side: the binder that the board's system registers. */
    abstract class Stub extends Binder implements ISmdtManagerNew {
        private static final String DESCRIPTOR = "android.app.smdt.ISmdtManagerNew";

        /**
         * This Stub has no onTransact, so transactions arriving from another process are not
         * dispatched to these methods, unlike an AIDL-generated Stub.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Only a binder living in the same process resolves here; any other binder gives null,
         * whereas an AIDL-generated Stub wraps a remote binder in a proxy.
         */
        public static ISmdtManagerNew asInterface(IBinder obj) {
            return obj == null ? null : (ISmdtManagerNew) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
