/*
 * Keeps setter values in one synchronized map, keyed by the setter's name without its prefix and
 * often with a screen, port, GPIO or interface number appended. Getters read the same key back
 * with a default: flag-based getters report 1 until set false, backlight reads 255 and volume 10.
 * Fixed values stand in for screen size, serial ports and MAC address, and several version strings
 * come from Build or the JVM. Partitions are byte arrays that grow with zero padding to cover any
 * read or write range. Powering off only clears poweredOn, which isBinderAlive reports.
 */
package android.app.smdt;

import android.app.ActivityThread;
import android.app.smdt.util.ErrorCode;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SMDT board's device service (there is no board here): a plain
 * ISmdtManagerNew.Stub that keeps what it is set and answers it back. The host registers it under
 * MethodUtil.SERVICENAME before the application starts, as the board's system does at boot; on
 * Robolectric: ShadowServiceManager.addBinderService(MethodUtil.SERVICENAME, ISmdtManagerNew.class,
 * device). Powering it off ends its service (its binder is no longer alive).
 */
public class SmdtDevice extends ISmdtManagerNew.Stub {

    private static final int OK = ErrorCode.RET_API_OK;

    private final Map<String, Object> settings = new HashMap<>();
    private final String serialNumber;
    private boolean poweredOn = true;

    public SmdtDevice(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /** What the device was last set to under that key (the setter's name less its prefix), or null. */
    public synchronized Object setting(String key) {
        return settings.get(key);
    }

    private synchronized int set(String key, Object value) {
        settings.put(key, value);
        return OK;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T get(String key, T unset) {
        return settings.containsKey(key) ? (T) settings.get(key) : unset;
    }

    private int flag(String key) {
        return get(key, true) ? 1 : 0;
    }

    @Override
    public boolean isBinderAlive() {
        return poweredOn;
    }

    // display
    @Override public int disp_getScreenModel() { return 1; }
    @Override public int disp_getHdmiInStatus() { return 0; }
    @Override public int disp_getScreenWidth(int screen) { return 1920; }
    @Override public int disp_getScreenHeight(int screen) { return 1080; }
    @Override public int disp_setGestureBar(boolean enable) { return set("GestureBar", enable); }
    @Override public int disp_getGestureBar() { return flag("GestureBar"); }
    @Override public int disp_setStatusBar(boolean enable) { return set("StatusBar", enable); }
    @Override public int disp_getStatusBar() { return flag("StatusBar"); }
    @Override public int disp_setStatusBarDrag(boolean enable) { return set("StatusBarDrag", enable); }
    @Override public int disp_setNavigationBar(boolean enable) { return set("NavigationBar", enable); }
    @Override public int disp_getNavigationBar() { return flag("NavigationBar"); }
    @Override public int disp_setLcdBackLight(int screen, int level, int reg, boolean save) { return set("LcdBackLight" + screen, level); }
    @Override public int disp_getLcdBackLight(int screen) { return get("LcdBackLight" + screen, 255); }
    @Override public int disp_setLcdBackLightEnable(int screen, boolean enable) { return set("LcdBackLightEnable" + screen, enable); }
    @Override public int disp_getLcdBackLightEnable(int screen) { return flag("LcdBackLightEnable" + screen); }
    @Override public int disp_getLcdPwmFrequency(int screen) { return 20000; }
    @Override public int disp_setHdmiInAudio(boolean enable) { set("HdmiInAudio", enable); return 1; }
    @Override public void disp_setDisplayRotation(int screen, int rotation) { set("DisplayRotation" + screen, rotation); }
    @Override public Bitmap disp_getScreenShotBitmap() { return null; }
    @Override public void disp_getScreenShot(String path) { }

    // storage and ports
    @Override public String dev_getSDcardPath() { return ""; }
    @Override public List<String> dev_getUdiskPath() { return new ArrayList<>(); }
    @Override public void dev_unmountExternalStorage(String path, boolean force, boolean removeEncryption) { }
    @Override public String dev_getUartPath(String portType) { return get("UartPath" + portType, ""); }
    @Override public String[] dev_getSerialPorts() { return new String[]{"/dev/ttyS3", "/dev/ttySMT4"}; }
    @Override public int dev_setUSBEnable(boolean enable) { return set("USBEnable", enable); }
    @Override public int dev_setUsbPower(int port, int type, boolean enable) { return set("UsbPower" + port, enable); }
    @Override public byte[] dev_readPrivatePartition(int type, int offset, int size, int off, int len) { return read("Private", off, len); }
    @Override public int dev_writePrivatePartition(int type, int offset, int size, int off, int len, byte[] buf) { return write("Private", off, len, buf); }
    @Override public byte[] dev_readPublicPartition(int type, int offset, int size, int off, int len) { return read("Public", off, len); }
    @Override public int dev_writePublicPartition(int type, int offset, int size, int off, int len, byte[] buf) { return write("Public", off, len, buf); }
    @Override public byte[] dev_readMipsPartition(int type, int offset, int size, int off, int len) { return read("Mips", off, len); }
    @Override public int dev_writeMipsPartition(int type, int offset, int size, int off, int len, byte[] buf) { return write("Mips", off, len, buf); }

    private synchronized byte[] read(String partition, int off, int len) {
        byte[] data = get(partition, new byte[0]);
        return Arrays.copyOfRange(Arrays.copyOf(data, Math.max(data.length, off + len)), off, off + len);
    }

    private synchronized int write(String partition, int off, int len, byte[] buf) {
        byte[] data = get(partition, new byte[0]);
        data = Arrays.copyOf(data, Math.max(data.length, off + len));
        System.arraycopy(buf, 0, data, off, len);
        return set(partition, data);
    }

    // system
    @Override public void sys_printApiDebug(int level, String log) { }
    @Override public int sys_setInVolume(int channel, boolean enable) { return set("InVolume" + channel, enable); }
    @Override public void sys_setPowerOff() { poweredOn = false; }
    @Override public void sys_setReboot() { }
    @Override public void sys_rebootRecovery() { }
    @Override public void sys_setAdbDebug(int port, boolean enable) { set("AdbDebug" + port, enable); }
    @Override public void sys_setNtpServer(String ntp) { set("NtpServer", ntp); }
    @Override public String sys_getNtpServer() { return get("NtpServer", ""); }
    @Override public void sys_setKeyReport(boolean enable) { set("KeyReport", enable); }
    @Override public void sys_setTouchReport(boolean enable) { set("TouchReport", enable); }
    @Override public void sys_setSoftKeyboard(boolean enable) { set("SoftKeyboard", enable); }
    @Override public void sys_doUpdatePackage(int type, String path) { set("UpdatePackage", path); }
    @Override public void sys_doSuCmd(String cmd) { set("SuCmd", cmd); }
    @Override public void setAllowInstallOrUnInstall(int type, boolean enable) { set("AllowInstallOrUnInstall" + type, enable); }
    @Override public int getAllowInstallOrUnInstall(int type) { return flag("AllowInstallOrUnInstall" + type); }
    @Override public void sys_setOnKeyListener(IOnclickListener listener) { set("OnKeyListener", listener); }
    @Override public int sys_setTime(long millis) { return set("Time", millis); }
    @Override public int sys_setNetworkTimeSync(boolean enable) { return set("NetworkTimeSync", enable); }
    @Override public int sys_getGpioValue(int gpio) { return get("GpioValue" + gpio, 0); }
    @Override public int sys_setGpioDirection(int gpio, int mode, int value) { set("GpioDirection" + gpio, mode); return set("GpioValue" + gpio, value); }
    @Override public int sys_getGpioDirection(int gpio) { return get("GpioDirection" + gpio, 0); }
    @Override public int sys_setExGpioDirection(int gpio, int mode, int value) { set("ExGpioDirection" + gpio, mode); return set("ExGpioValue" + gpio, value); }
    @Override public int sys_getExGpioValue(int gpio) { return get("ExGpioValue" + gpio, 0); }
    @Override public int sys_getExGpioDirection(int gpio) { return get("ExGpioDirection" + gpio, 0); }
    @Override public int sys_setControl(int type, boolean enable) { return set("Control" + type, enable); }
    @Override public int sys_getControl(int type) { return get("Control" + type, false) ? 1 : 0; }
    @Override public int sys_setAutoPowerOnOffOld(char hour, char minute, char switchHour, char switchMinute, char mode) {
        return set("AutoPowerOnOffOld", new int[]{hour, minute, switchHour, switchMinute, mode});
    }
    @Override public int sys_setAutoPowerOnOff(boolean enable, int[] week, int onHour, int onMinute, int offHour, int offMinute) {
        return set("AutoPowerOnOff", new Object[]{enable, week.clone(), onHour, onMinute, offHour, offMinute});
    }
    @Override public void sys_setPowerOffOnAlarm(String onTime, String offTime, String enabled) { set("PowerOffOnAlarm", new String[]{onTime, offTime, enabled}); }
    @Override public void sys_setVolumeStates(int mute) { set("VolumeStates", mute); }
    @Override public int sys_setVolume(int volume) { return set("Volume", volume); }
    @Override public int sys_getVolume() { return get("Volume", 10); }
    @Override public int sys_setOTGMode(int mode) { return set("OTGMode", mode); }
    @Override public int sys_setWatchDogFeed() { return set("WatchDogFeed", System.currentTimeMillis()); }
    @Override public int sys_setWatchDog(boolean enable, int timeout) { return set("WatchDog", enable); }
    @Override public int sys_getPreviewDegree() { return 0; }
    @Override public int sys_setSystemBootApp(String packageName) { return set("SystemBootApp", packageName); }
    @Override public int sys_setDaemonsActivity(String packageName, long interval, boolean enable) {
        return set("DaemonsActivity", new Object[]{packageName, interval, enable});
    }

    @Override public synchronized void sys_addBlackWhiteList(String packageName, int list, int type) { blackWhiteList(list, type).add(packageName); }
    @Override public synchronized void sys_delBlackWhiteList(String packageName, int list, int type) { blackWhiteList(list, type).remove(packageName); }
    @Override public synchronized List<String> sys_getBlackWhiteList(int list, int type) { return new ArrayList<>(blackWhiteList(list, type)); }

    private List<String> blackWhiteList(int list, int type) {
        List<String> packages = get("BlackWhiteList" + list + type, null);
        if (packages == null) {
            set("BlackWhiteList" + list + type, packages = new ArrayList<>());
        }
        return packages;
    }

    /** Installs the package: records it as installed and tells the observer its name, with success. */
    @Override
    public int sys_doSilentInstallApp(String filePath, IAppInstallObserver observer) throws RemoteException {
        PackageInfo info = ActivityThread.currentApplication().getPackageManager().getPackageArchiveInfo(filePath, 0);
        if (info == null) {
            return ErrorCode.RET_API_ERR_NG;
        }
        set("InstalledPackage", info.packageName);
        if (observer != null) {
            observer.onInstallFinished(info.packageName, 1, "success");
        }
        return OK;
    }

    @Override public void sys_doSilentUninstallApp(String packageName, IAppDeleteObserver observer) { set("UninstalledPackage", packageName); }

    // information
    @Override public String info_getSerialNumber() { return serialNumber; }
    @Override public String info_getCpuFrequency() { return "1800000"; }
    @Override public String info_getCpuUsage() { return "0"; }
    @Override public String info_getAvailMemory() { return String.valueOf(Runtime.getRuntime().freeMemory()); }
    @Override public String info_getAppUsedMemory(int pid) { return String.valueOf(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()); }
    @Override public String info_getTotalMemory() { return String.valueOf(Runtime.getRuntime().maxMemory()); }
    @Override public String info_getTotalStorage() { return "0"; }
    @Override public String info_getHardwareVersion() { return Build.HARDWARE; }
    @Override public String info_getKernelVersion() { return System.getProperty("os.version"); }
    @Override public String info_getAndroidVersion() { return Build.VERSION.RELEASE; }
    @Override public String info_getMCUVersion() { return ""; }
    @Override public String info_getApiVersion() { return String.valueOf(Build.VERSION.SDK_INT); }
    @Override public String info_getSoftwareVersion() { return Build.DISPLAY; }
    @Override public String info_getModel() { return Build.MODEL; }
    @Override public String info_getBoardType() { return Build.BOARD; }

    // network
    @Override public NetworkInfoData net_getNetWorkInf(String name) { return new NetworkInfoData(get("NetWorkIp" + name, "")); }
    @Override public String net_getMacAddress(String name) { return "00:00:00:00:00:00"; }
    @Override public int net_setNetWork(String name, boolean enable) { return set("NetWork" + name, enable); }
    @Override public int net_getNetWork(String name) { return flag("NetWork" + name); }
    @Override public String net_getCurrentNetType() { return get("NetWorkwlan0", false) ? "WIFI" : "ETH"; }
    @Override public void net_setNetWorkModel(String name, int mode, String ip, String dns, String netmask, String gateway, String dns2) {
        set("NetWorkIp" + name, ip);
    }

    // custom
    @Override public int custom_getEncryptionResult(int type) { return OK; }
    @Override public int custom_sendWiegandCardHIDPID(String hid, String pid, int type) { return set("WiegandCard", hid + pid); }
    @Override public int custom_sendWiegandCard(String card, int type) { return set("WiegandCard", card); }
    @Override public String custom_readWiegandDataStr() { return get("WiegandCard", ""); }
}
