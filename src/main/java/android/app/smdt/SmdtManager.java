/*
 * Wraps a system binder service, looked up by name through ServiceManager, behind one process-wide
 * instance that apps use for display, storage, GPIO, network, power, install and device-info
 * calls. Most public methods first call getService, which reconnects when the proxy is null or its
 * binder is dead and registers a death recipient that clears the proxy. They then forward to one
 * or two remote methods and turn a RemoteException into an error code, an empty or null value, or
 * nothing. Failures are reported back to the same service through DEBUG, which also checks
 * getService first. A few members run only locally: camera preview conversion, the string reader
 * over the private partition, and static native methods from a JNI library loaded when the class
 * is initialized.
 */
package android.app.smdt;

import android.app.smdt.util.ErrorCode;
import android.app.smdt.util.MethodUtil;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;

/**
 * Holds no device state of its own besides the service proxy and the system-app flag, so all
 * results come from the remote service or the native library.
 */
public class SmdtManager {

    private static final String TAG = "SMDTAPI";
    /**
     * Remote proxy shared by all calls. getService replaces it when it is null or dead, and the
     * death recipient sets it back to null, so methods test getService before touching it.
     */
    private ISmdtManagerNew mService;
    /**
     * Volatile so the double-checked locking in create never sees a partly built instance from
     * another thread.
     */
    private static volatile SmdtManager instance;
    private Context mContext;
    /**
     * Fixed once in the constructor and never updated. It gates the private-partition read and
     * write and every smdtGetControlStatus type except 5.
     */
    private boolean isSystemApp = false;


    /**
     * Keeps the application context rather than the caller's context, so the process-wide
     * singleton does not hold on to an Activity. If the first getService fails here, construction
     * still succeeds and later calls retry the lookup.
     */
    private SmdtManager(Context mContext){
        this.mContext = mContext.getApplicationContext();
        getService();
        // Outside an incoming binder transaction, Binder.getCallingUid returns this process's own
        // uid, so the flag is true only when the app itself runs as the system uid.
        if(Binder.getCallingUid()== Process.SYSTEM_UID){
            isSystemApp = true;
        }

    }

    /**
     * Double-checked locking: the context is used only by the first successful call, and every
     * later call returns that same instance whatever context it passes.
     */
    public static SmdtManager create(Context context){
        if (instance == null){
            synchronized (SmdtManager.class){
                if (instance == null) {
                    instance = new SmdtManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when a live proxy is available after this call. A null or dead proxy
     * triggers a fresh ServiceManager lookup, so while the service is absent every public call
     * repeats that lookup and then bails out.
     */
    private boolean getService(){

        if (mService == null || !mService.asBinder().isBinderAlive() ){

            IBinder b  = ServiceManager.getService(MethodUtil.SERVICENAME);
            // asInterface yields null when the lookup found no binder, which the check below
            // relies on to skip linkToDeath on a null reference.
            mService = ISmdtManagerNew.Stub.asInterface(b);
            Log.d(TAG,"get service binder :"+mService);
            try{
                // The death link lets binderDied drop the stale proxy so that the next call looks
                // the service up again instead of failing on a dead binder.
                if(mService!=null)
                    b.linkToDeath(mDeathRecipient, 0);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }

        // Checked again after the reconnect attempt, because the freshly fetched binder may
        // already be dead or absent.
        if(mService == null || !mService.asBinder().isBinderAlive())
            return false;
        else
            return true;

    }

    /**
     * Runs when the service process dies. It unlinks itself and clears mService, which makes the
     * next getService perform a new lookup and a new linkToDeath.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (mService != null) {
                Log.e(TAG, "Binder Died!");
                mService.asBinder().unlinkToDeath(mDeathRecipient, 0);
                mService = null;
            }
        }
    };

    /**
     * Sends a log line with a level to the remote service rather than to the local log. When the
     * service is unavailable the message is dropped, and a RemoteException is only printed
     * locally, so logging failures never recurse or reach callers.
     */
    private void DEBUG(int level, String log){
        if(!getService()){
            return;
        }
        try {
            mService.sys_printApiDebug(level, log);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //加载jni库文件
    static {
        // An UnsatisfiedLinkError from this load aborts class initialization, so no SmdtManager
        // can be created and the static native methods below are unusable.
        System.loadLibrary("smdtmanager_old-lib");
    }

    public int smdtSetDispParams(byte[] param, byte[] timeList){
        return ErrorCode.RET_API_ERR_NG;
    }

    public String smdtGetDispParams(String c){
        return "";
    }

    public int getScreenNumber(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        // The initial RET_API_OK is always replaced, either by the remote result or by
        // RET_API_ERR_EXCEPTION, so callers see the raw service value on success.
        int ret = ErrorCode.RET_API_OK;
        try {
            // Returns the service's screen-model value unchanged; the count of screens is whatever
            // that value encodes.
            ret = mService.disp_getScreenModel();

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;

    }
    /**
     * 获取hdmi in status state
     */
    public int getHdmiinStatus(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // The HDMI-in status code from the service is passed through unchanged.
            ret = mService.disp_getHdmiInStatus();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 获取扩展屏幕的宽度
     */
    public int getExtendScreenWidth(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Display index 1 selects the extended screen; smdtGetScreenWidth uses index 0 for the
            // main screen.
            ret = mService.disp_getScreenWidth(1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }
    /**
     * 获取扩展屏幕的高度
     */
    public int getExtendScreenHeight(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Same index 1 as getExtendScreenWidth, so both dimensions come from the same extended
            // display.
            ret = mService.disp_getScreenHeight(1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 获取SD卡路径
     * @return 路径
     */
    public String getSDpath(){
        if(!getService()){
            return "";
        }
        // Stays empty on a RemoteException, so callers cannot tell a failure from a missing card.
        String ret = "";
        try {
            ret = mService.dev_getSDcardPath();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 获取U盘路径
     * @param num 序号
     * @return 路径，不存在时返回空字符串
     */
    public String getUSBpath(int num){
        if(!getService()){
            return "";
        }
        String ret = "";
        try {
            List<String> list = mService.dev_getUdiskPath();
            // The size test keeps num below the list length: with two mounted disks, num 0 and 1
            // return paths and num 2 returns the empty string. A null list also yields the empty
            // string.
            if(list != null && list.size() > num)
                ret = list.get(num);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 卸载外部存储
     * @param path 挂载路径
     */
    public void unmountVolume(String path, boolean force, boolean removeEncryption){
        if(!getService()){
            return;
        }
        try {
            // The force and removeEncryption flags pass straight through; nothing is returned, so
            // success is not reported back.
            mService.dev_unmountExternalStorage(path, force, removeEncryption);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 开启或关闭耳机麦克风
     * @param onOff 1:开启 其他:关闭
     */
    public int setHeadsetMicOnOff(int onOff){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Input channel 0 is used, and only onOff equal to 1 enables it; 0, 2 or -1 all
            // disable.
            ret = mService.sys_setInVolume(0, onOff == 1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 关机
     */
    public void shutDown(){
        if(!getService()){
            return;
        }
        try {
            mService.sys_setPowerOff();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 选通或者关闭ADB调试
     * @param enable
     */
    public void setUSBDebug(boolean enable){
        if(!getService()){
            return;
        }
        // Port 1 is the only difference from setNetworkDebug, which sends port 0 to the same
        // remote method.
        int port = 1;
        try {
            mService.sys_setAdbDebug(port,enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 选通或者关闭网络ip ADB调试
     * @param enable
     */
    public void setNetworkDebug(boolean enable){
        if(!getService()){
            return;
        }
        // Port 0 here versus port 1 in setUSBDebug is what separates the two ADB modes on the
        // service side.
        int port = 0;
        try {
            mService.sys_setAdbDebug(port,enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 选通或者关闭上滑手势条
     * @param enable
     */
    public void setGestureBar(boolean enable){
        if(!getService()){
            return;
        }
        try {
            mService.disp_setGestureBar(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }
    /**
     * 上滑手势条状态
     */
    public boolean getGestureBar(){
        if(!getService()){
            return false;
        }
        boolean isshow = false;
        try {
            // Only a remote value of exactly 1 counts as shown; 0, any other value, or a
            // RemoteException all give false.
            if(mService.disp_getGestureBar() == 1)
                isshow = true;
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return isshow;
    }

    /**
     * 设置服务器
     *
     * @param ntp
     *            NTP服务器
     */
    public void setNtpServer(String ntp){
        if(!getService()){
            return;
        }
        try {
            mService.sys_setNtpServer(ntp);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    public String getNtpServer(){
        if(!getService()){
            return "";
        }
        // Returns null after a RemoteException but the empty string when the service is
        // unavailable, so callers need to handle both.
        String ntp = null;
        try {
            ntp = mService.sys_getNtpServer();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ntp;
    }

    public void setKeyReject(boolean enable){
        if(!getService()){
            return;
        }
        try {
            // The flag is inverted: rejecting keys means asking the service not to report them, so
            // enable true sends false.
            mService.sys_setKeyReport(!enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    public void setTouchReject(boolean enable){
        if(!getService()){
            return;
        }
        try {
            // Same inversion as setKeyReject: true stops touch reporting by sending false.
            mService.sys_setTouchReport(!enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    public void hideSoftKeyboard(boolean enable){
        if(!getService()){
            return;
        }
        try {
            // Inverted as well: hiding the keyboard sends false to the soft-keyboard setting.
            mService.sys_setSoftKeyboard(!enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 静默安装apk
     * @param filePath
     */
    public void installApp(String filePath, InstallCallback callback) {
        if(!getService()){
            return;
        }
        try {
            // The callback is a binder stub, so the service can report the install result back
            // into this process across the binder.
            mService.sys_doSilentInstallApp(filePath, callback);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

    }

    /**
     * 静默卸载apk
     * @param packagename
     */

    public void uninstallApp(String packagename, DeleteCallback callback) {
        if(!getService()){
            return;
        }
        try {
            // The DeleteCallback stub is handed to the service, which uses it to report the
            // uninstall result to this process.
            mService.sys_doSilentUninstallApp(packagename, callback);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

    }

    /**
     * 设置是否允许安装apk
     * @param enable
     */
    public void setAllowinstall(boolean enable) {
        if(!getService()){
            return;
        }
        try {
            // Selector 0 addresses installation; setAllowUninstall and isAllowUninstall use
            // selector 1 on the same pair of remote methods.
            mService.setAllowInstallOrUnInstall(0,enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

    }

    public boolean isAllowinstall() {
        if(!getService()){
            return false;
        }
        int ret = 0;
        try {
            ret = mService.getAllowInstallOrUnInstall(0);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        // Only a remote value of 1 means allowed. A RemoteException leaves ret at 0, so a failure
        // reads the same as installation being disallowed.
        if(ret == 1)
            return true;
        else
            return false;
    }

    /**
     * 禁止卸载apk
     * @param enable
     */
    public void setAllowUninstall(boolean enable) {
        if(!getService()){
            return;
        }
        try {
            mService.setAllowInstallOrUnInstall(1,enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

    }
    /**
     * 禁止卸载apk 状态是否允许卸载
     * @return true表示允许卸载
     */
    public boolean isAllowUninstall() {
        if(!getService()){
            return false;
        }
        int ret = 0;
        try {
            ret = mService.getAllowInstallOrUnInstall(1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        // Like isAllowinstall, a RemoteException leaves ret at 0 and is reported as uninstall not
        // allowed.
        if(ret == 1)
            return true;
        else
            return false;

    }


    /**
     * 加安装白名单
     * @param packagename
     */
    public void addInstallWhiteList(String packagename){
        if(!getService()){
            return;
        }
        try {
            // The trailing 1, 1 pair is the same in add, remove and get, so all three operate on
            // one list kept by the service.
            mService.sys_addBlackWhiteList(packagename,1,1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 删除安装白名单
     * @param packagename
     */
    public void removeInstallWhiteList(String packagename){
        if(!getService()){
            return;
        }
        try {
            // Uses the same list selectors as addInstallWhiteList, so it removes from the list
            // that call fills.
            mService.sys_delBlackWhiteList(packagename,1,1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }
    /**
     * 获取安装白名单
     */
    public List<String> getInstallWhiteList(){
        if(!getService()){
            return null;
        }
        List<String> datas = null;
        try {
            // Returns whatever list the service sends, or null after a RemoteException or when the
            // service is unavailable.
            datas = mService.sys_getBlackWhiteList(1, 1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return datas;
    }


    /**
     * 获取cpu频率
     * @return cpu频率
     */
    public String getCpuFreq(){
        if(!getService()){
            return "";
        }
        String cpufreq = null;
        try {
            // The frequency string is returned as given; null after a RemoteException, empty when
            // there is no service.
            cpufreq = mService.info_getCpuFrequency();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return cpufreq;
    }

    /**
     * 获取系统已使用的CPU百分比
     */
    public double getSystemCpuUsed(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        // The int error codes are widened to double, so callers compare the result against
        // RET_API_ERR_EXCEPTION as a double.
        double ret = ErrorCode.RET_API_OK;
        try {
            // Only RemoteException is caught here; a string that Double.parseDouble rejects
            // reaches the caller as NumberFormatException, and a null string as
            // NullPointerException.
            ret =Double.parseDouble(mService.info_getCpuUsage());
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 获取系统能用内存使用情况
     */
    public String getSystemAvailableMemory(){
        if(!getService()){
            return null;
        }
        String ret =null;
        try {
            // The memory figure stays a string in whatever format the service produces; no parsing
            // happens here.
            ret = mService.info_getAvailMemory();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }


    /**
     * 查询指定进程的内存占用
     * @param pid 进程号
     */
    public double getAppMemory(int pid){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        double mem = ErrorCode.RET_API_OK;
        try {
            // Same parsing as getSystemCpuUsed: the service string becomes a double, and a
            // non-numeric or null reply surfaces as an unchecked exception.
            mem =Double.parseDouble(mService.info_getAppUsedMemory(pid));
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            mem = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return mem;
    }

    /**
     * 按键接收接口
     */
   public static abstract class OnClickListener extends IOnclickListener.Stub {
   }

    /**
     * Abstract binder stub for install results; subclasses implement the observer methods and pass
     * the object to installApp.
     */
    public static abstract class InstallCallback extends IAppInstallObserver.Stub {
    }

    /**
     * Abstract binder stub for uninstall results, passed to uninstallApp.
     */
    public static abstract class DeleteCallback extends IAppDeleteObserver.Stub {
    }


    public void setOnKeyListener(OnClickListener listener){
        if(!getService()){
            return;
        }
        try {
            // The listener object is registered with the service, which calls it back on a binder
            // thread of this process.
            mService.sys_setOnKeyListener(listener);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }


    /**
     * 获取加密运算结果
     * @param type 算法类型
     */
    public int getEncryptionResult(int type){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret;
        try {
            // The algorithm type passes straight through and the service result is returned
            // unchanged.
            ret = mService.custom_getEncryptionResult(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 发送卡号韦根输出
     * @param hid 卡号
     * @param pid 密码
     */
    public int smdtSendCard(String hid, String pid, int type){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        // Starts at -1 and stays -1 after a RemoteException, while an unavailable service gives
        // RET_API_ERR_EXCEPTION, so the two failures return different values.
        int ret = -1;
        try {
            ret = mService.custom_sendWiegandCardHIDPID(hid, pid, type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 发送卡号韦根输出
     * @param card 输出内容
     */
    public int smdtSendCard(String card, int type){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = -1;
        try {
            // Same -1 default as the two-string overload; here the whole card content goes in one
            // string.
            ret = mService.custom_sendWiegandCard(card, type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }


    /**
     * 读取韦根信息
     * @return 韦根信息
     */
    public String smdtReadWiegandData(){
        if(!getService()){
            return null;
        }
        String ret = null;
        try {
            // The Wiegand data string is returned as sent by the service, or null on any failure.
            ret = mService.custom_readWiegandDataStr();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }


    /**
     * 设置手动方式时间
     * @return 2月30日返回-1
     */
    public int setTime(Context context, int year, int month, int day, int hour, int minute){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        Calendar c = null;
        try {
            // Only February 30 is rejected locally with -1. Other impossible dates go to a lenient
            // Calendar that rolls them over, so 2023-02-31 becomes March 3.
            if(month == 2 && day == 30)
                return -1;
            // getInstance starts from the current moment, so seconds and milliseconds keep their
            // present values and only the fields set below change.
            c = Calendar.getInstance(); 
            c.set(Calendar.YEAR, year);  
            // Callers pass months as 1 to 12 while Calendar counts from 0, so month 3 is stored as
            // 2 for March.
            c.set(Calendar.MONTH, month-1);  
            c.set(Calendar.DAY_OF_MONTH,day);  
            c.set(Calendar.HOUR_OF_DAY,hour);  
            c.set(Calendar.MINUTE,minute); 
            ret = mService.sys_setTime(c.getTimeInMillis());
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;

    }


    public int smdtSetStatusBar(Context context, boolean enable){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {

            boolean statusbar = false;
            boolean navigationbar = false;

            // The status bar is set first; the navigation bar is only attempted when that
            // succeeded.
            statusbar = mService.disp_setStatusBar(enable) == ErrorCode.RET_API_OK ? true : false;
            // 状态栏设置失败时不再设置导航栏
            if(statusbar)
                navigationbar = mService.disp_setNavigationBar(enable) == ErrorCode.RET_API_OK ? true : false;
            // RET_API_OK only when both bars were set. A status-bar failure returns RET_API_ERR_NG
            // and leaves the navigation bar untouched.
            if(statusbar && navigationbar)
                ret = ErrorCode.RET_API_OK;
            else
                ret = ErrorCode.RET_API_ERR_NG;
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;

    }

    public int smdtGetStatusBar(Context context){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            int statusbar = mService.disp_getStatusBar();
            // Reports 1 only when both bars report 1. The && skips the navigation-bar query when
            // the status bar is not 1, so any other combination returns 0.
            if(statusbar == 1 &&  mService.disp_getNavigationBar() == 1)
                ret = 1;
            else 
                ret = 0;
        } catch (RemoteException e) {
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;

    }

    /**
     * 静默安装
     * @param filePath   apk文件路径
     * @param context
     */
    public void smdtSilentInstall(String filePath,Context context){
        if(!getService()){
            return;
        }
        try {
            // A null callback means the caller receives no completion or failure notice for this
            // install.
            mService.sys_doSilentInstallApp(filePath, null);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 读取外部gpio
     * @param gpioNO gpio编号
     * @return gpio 状态 1:高电平  0:低电平
     */
    public int smdtReadExtrnalGpioValue(int gpioNO){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {

            // Reads through the same remote method as smdtReadGpioValue, so external and internal
            // GPIO reads differ only by the number passed.
            ret = mService.sys_getGpioValue(gpioNO);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 设置外部gpio
     * @param gpioNO gpio编号
     * @param value gpio 状态 1:高电平  0:低电平
     */
    public int smdtSetExtrnalGpioValue(int gpioNO,boolean value){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Passes mode 1 and the level as 1 or 0, the same call smdtSetGpioValue makes.
            ret = mService.sys_setGpioDirection(gpioNO,1,(value?1:0));
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }



    /**
     * 获取外部SDCard路径
     * @return 路径
     */
    public String smdtGetSDcardPath(Context context){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            // Returns null after a RemoteException, unlike getSDpath, which keeps the empty string
            // in that case.
            ret = mService.dev_getSDcardPath();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

        return ret;

    }

    /**
     * 获取USB Mount路径
     * @param num 序号
     * @return 路径
     */
    public String smdtGetUSBPath(Context context,int num){
        if(!getService()){
            return "";
        }
        String ret = null;
        List<String> s = null;
        try {
            s = mService.dev_getUdiskPath();
            // An index at or past the list size returns the four-letter string "null", not an
            // empty string or a null reference; getUSBpath returns the empty string instead.
            if(num >= s.size())
                ret = "null";
            else
                ret = s.get(num).toString();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 获取com口路径
     * @param portType 串口类型
     * @return 路径
     */
    public String getUartPath(String portType){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            // The port type string goes to the service unchanged, which resolves it to a device
            // path.
            ret = mService.dev_getUartPath(portType);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }


    public String getRunningMemory(){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            // Despite the getter's name, the value comes from the service's total-memory query.
            ret = mService.info_getTotalMemory();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }




    public String getInternalStorageMemory(){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            // Forwards the total-storage query; the string format is set by the service.
            ret = mService.info_getTotalStorage();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 获取固件版本
     * @return 版本号
     */
    public String getFirmwareVersion() {
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            // The firmware version here is the service's hardware-version string.
            ret = mService.info_getHardwareVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 获取kernel版本
     * @return 版本号
     */
    public String getFormattedKernelVersion() {
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            ret = mService.info_getKernelVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 获取Android系统版本
     * @return 版本号
     */
    public String getAndroidVersion(){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            ret = mService.info_getAndroidVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     *
     * 获取MCU固件版本号
     *
     */

    public String getMCUVersion(){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            ret = mService.info_getMCUVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }


    /**
     * Calls the same remote method as getApiplatformVersion, so both return the same string.
     */
    public String smdtGetAPIVersion(){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            ret = mService.info_getApiVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    public String getApiplatformVersion(){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            ret = mService.info_getApiVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 获取Android图形系统版本
     * @return 版本号
     */
    public String getAndroidDisplay(){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            // The display version comes from the service's software-version query.
            ret = mService.info_getSoftwareVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 获取机器型号
     */
    public String getAndroidModel(){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            ret = mService.info_getModel();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 设置GPIO管脚:mode为模式,模式有输出模式和输入模式,PIN为GPIO管脚,需要查看原理图已确定,val表示是高电平还是低电平
     */
    public int smdtSetGpioDirection(int PIN, int mode, int val){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        try {
			// Returns the service result directly, or RET_API_ERR_EXCEPTION when the call fails;
			// nothing is cached locally.
			return mService.sys_setGpioDirection(PIN,mode,val);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
			return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    public int smdtGetGpioDirection(int PIN){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        try {
			return mService.sys_getGpioDirection(PIN);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
			return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    /**
     * 设置GPIO管脚:PIN为GPIO管脚,需要查看原理图已确定,val表示是高电平还是低电平
     */
    public int smdtSetXrm117xGpioValue(int PIN, int val){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        try {
			// Sets the expander pin by calling the direction method with mode 1 and the level, the
			// same shape smdtSetGpioValue uses for on-board pins.
			return mService.sys_setExGpioDirection(PIN, 1, val);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
			return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    public int smdtGetXrm117xGpioValue(int PIN){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        try {
			return mService.sys_getExGpioValue(PIN);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
			return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    public int smdtSetXrm117xGpioDirection(int PIN, int mode, int val){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        try {
			return mService.sys_setExGpioDirection(PIN, mode, val);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
			return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    public int smdtGetXrm117xGpioDirection(int PIN){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        try {
			return mService.sys_getExGpioDirection(PIN);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
			return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    /**
     * 获取系统状态
     */
    public int smdtGetControlStatus(int type){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        // Type 5 is open to any caller. Every other type needs isSystemApp and is refused locally
        // with RET_API_ERR_NG before any remote call.
        if (type != 5)
        {
            if (!isSystemApp)
            {
                DEBUG(MethodUtil.DEBUG_LEVEL2, "Prohibited use method (sys_getControl) , only support system app!");
                return ErrorCode.RET_API_ERR_NG;
            }
        }
        try {
            return mService.sys_getControl(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }


    /**
     * 读内部gpio
     * @param gpioNO gpio编号
     * @return gpio 状态 1:高电平  0:低电平
     */
    public int smdtReadGpioValue(int gpioNO){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            ret = mService.sys_getGpioValue(gpioNO);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 设置内部gpio
     * @param gpioNO gpio编号
     * @param value gpio 状态 1:高电平  0:低电平
     */
    public int smdtSetGpioValue(int gpioNO, boolean value){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            ret = mService.sys_setGpioDirection(gpioNO,1,value?1:0);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * The five char values are passed through unchanged. Unlike most methods here, both an
     * unavailable service and a RemoteException return RET_API_ERR_NG.
     */
    public int smdtSetPowerOnOff(char cHour,char cMinute,char cSwitchHour,char cSwitchMinute, char cPowerMode){
        if(!getService()){
            return ErrorCode.RET_API_ERR_NG;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            ret = mService.sys_setAutoPowerOnOffOld(cHour, cMinute, cSwitchHour, cSwitchMinute, cPowerMode);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_NG;
        }
        return ret;
    }

    // LED颜色
    public static final String LED_WHITE = "LED_WHITE";
    public static final String LED_RED = "LED_RED";
    public static final String LED_GREEN = "LED_GREEN";

    /**
     * 设置LED灯亮灭
     * @param ledColor LED_WHITE / LED_RED / LED_GREEN
     * @param isLighted 是否点亮
     * @return 不支持的颜色返回-1
     */
    public int setLedLighted(String ledColor, boolean isLighted) {
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = -1;
        // The request is logged to the service before dispatch, so even an unsupported color
        // leaves a record.
        DEBUG(MethodUtil.DEBUG_LEVEL2, "ledColor:"+ledColor+",lighted:"+isLighted);
        try {
            // Calling equals on the constant makes the match exact and case-sensitive, and lets a
            // null color fall through to the unsupported branch, which returns -1.
            if(LED_WHITE.equals(ledColor))
            {
                // White, red and green map to control codes 25, 24 and 23; the code and the on/off
                // flag go to sys_setControl.
                ret = mService.sys_setControl(25,isLighted);
            }
            else if(LED_RED.equals(ledColor))
            {
                ret = mService.sys_setControl(24,isLighted);
            }else if(LED_GREEN.equals(ledColor))
            {
                ret = mService.sys_setControl(23,isLighted);
            }
            else {
                DEBUG(MethodUtil.DEBUG_LEVEL2, "failed, error, unsupport led Color.");
            }
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 设置PWM背光亮度
     */
    public int smdtSetPwmReg(int reg, char u8Level){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Backlight index 1 with the caller's register; the char level is widened to an int,
            // so level 200 is sent as 200.
            ret = mService.disp_setLcdBackLight(1,u8Level,reg,true);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 使能 or 关闭 eDP 背光控制
     * @param port 1:使能 其他:关闭
     */
    public int smdtSetEDPBackLight(int port){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Index 1 is the eDP backlight; smdtSetLcdBackLight uses index 0 on the same remote
            // method. Only port equal to 1 enables.
            ret = mService.disp_setLcdBackLightEnable(1,port==1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * get状态 eDP 背光控制
     */
    public int smdtGetEDPBackLight(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Reads enable state for index 1, pairing with smdtSetEDPBackLight.
            ret = mService.disp_getLcdBackLightEnable(1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     *使能 or 关闭 pwm背光控制
     * @param val       0关闭  1打开
     * @return              int
     */
    public int smdtSetLcdBackLight(int val){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Index 0 here; only val equal to 1 turns the backlight on, any other value turns it
            // off.
            ret = mService.disp_setLcdBackLightEnable(0,val==1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }
    /**
     *关闭 or 启用 pwm背光控制状态
     */
    public int smdtGetLcdLightStatus(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            ret = mService.disp_getLcdBackLightEnable(0);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 获取PWM背光亮度
     */
    public int smdtGetPwmRatio(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Reads level index 1, matching the index smdtSetPwmReg writes; getScreenBrightness
            // reads index 0.
            ret = mService.disp_getLcdBackLight(1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }
    /**
     * 获取PWM频率
     */
    public int smdtGetPwmRate(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Frequency is queried for index 1, the same index the PWM ratio uses.
            ret = mService.disp_getLcdPwmFrequency(1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }
    /**
     * These static native methods run in the JNI library loaded by the static block and do not go
     * through the binder service.
     */
    public static native int setLedState(int index, int val);
    public static native int getLedState(int index);
    public static native int setRelayIoValue(int val);
    public static native int getRelayIoValue();
    public static native int setRelayIoMode(int index, int val);
    public static native int getRelayIoMode();


    /**
     * 读取系统信息私有分区
     * @param len 读取的长度
     * @param off 读取的地址偏移量
     */
    public byte[] smdtPrivateReadInfo(int len, int off){
        if(!getService()){
            return null;
        }
        // The system-app check comes after getService, so a refused caller still triggers a
        // service lookup before getting null.
        if (!isSystemApp)
        {
            DEBUG(MethodUtil.DEBUG_LEVEL2, "Prohibited use method (dev_readPrivatePartition) , only support system app!");
            return null;
        }
        byte[] buff = null;
        try {
            // The three leading zeros are the same in read and write; offset and length go in the
            // last two positions.
            buff = mService.dev_readPrivatePartition(0,0, 0, off, len);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return buff;
    }

    /**
     * 写入系统信息私有分区
     * @param off 写入的地址偏移量
     * @param len 写入的长度
     */
    public int smdtPrivateWriteInfo(byte[] buf, int len,  int off){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        if (!isSystemApp)
        {
            DEBUG(MethodUtil.DEBUG_LEVEL2, "Prohibited use method (dev_writePrivatePartition) , only support system app!");
            return ErrorCode.RET_API_ERR_NG;
        }
        int ret = -1;
        try {
            // Note the argument order: the method takes len before off, but the remote call
            // receives off before len, followed by the data buffer.
            ret = mService.dev_writePrivatePartition(0, 0, 0, off, len, buf);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 读取系统信息共有分区
     * @param len 长度
     * @param off 地址偏移量
     */
    public byte[] smdtCustomerReadInfo(int len, int off){
        if(!getService()){
            return null;
        }
        byte[] buff = null;
        try {
            // Same argument layout as the private read: zeros, then offset and length.
            buff = mService.dev_readPublicPartition(0, 0, 0, off, len);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return buff;
    }

    /**
     * 写系统信息共有分区
     * @param buf 写入内容
     * @param len 写入长度
     * @param off 地址偏移量
     */
    public int smdtCustomerWriteInfo(byte[] buf, int len, int off){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = -1;
        try {
            // Stays -1 after a RemoteException, while a missing service returns
            // RET_API_ERR_EXCEPTION.
            ret =  mService.dev_writePublicPartition(0, 0, 0, off, len, buf);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 读取mips信息
     * @param len 读取长度
     * @param off 地址偏移量
     */
    public  byte[] smdtPublicReadInfo(int len,int off){
        if(!getService()){
            return null;
        }
        byte[] buff = null;
        try {
            // Same argument layout as the other partition reads, aimed at the mips partition
            // method.
            buff = mService.dev_readMipsPartition(0,0, 0, off, len);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return buff;
    }

    /**
     * 写入mips信息
     * @param buf 写入内容
     * @param len 写入长度
     * @param off 地址偏移量
     */
    public int smdtPublicWriteInfo(byte[] buf, int len, int off){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = -1;
        try {
            ret = mService.dev_writeMipsPartition(0, 0, 0, off, len, buf);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }


    /**
     * 读取扩展ROM信息
     * @param offset 地址偏移量
     * @param size  长度
     */
    public byte[] smdtReadExtROM(int offset,int size, int time, int delay){
        if(!getService()){
            return null;
        }
        byte[] buff = null;
        try {
            // First argument 1 selects the extended ROM and moves offset and size into the second
            // and third positions, with time and delay in the last two. The customer region call
            // sends 0, 0, 0, offset, length instead.
            buff = mService.dev_readPublicPartition(1,offset, size, time, delay);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return buff;
    }

    /**
     * 写入扩展ROM信息
     * @param buf 写入内容
     * @param size 写入长度
     * @param offset 地址偏移量
     */
    public int smdtWriteExtROM(int offset, int size,int time, int delay,  byte[] buf){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = -1;
        try {
            // Mirrors smdtReadExtROM: selector 1, offset, size, time and delay, then the data.
            ret = mService.dev_writePublicPartition(1, offset, size, time, delay, buf);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }


    public String GetWeVersion(){
        // Reads 32 bytes at 28672; GetWeType reads at 28704, exactly 32 bytes later, so the two
        // fields sit side by side without overlap. Because readSmdt uses the private partition, a
        // non-system caller gets the empty string.
        String version = readSmdt(32,28672);
        return version;
    }

    public String GetWeType(){
        String type = readSmdt(32,28704);
        return type;
    }

    /**
     * 从私有分区读取字符串，全为0时返回空字符串
     * @param len 读取长度
     * @param off 地址偏移量
     */
    private String readSmdt(int len, int off){
        // Returns the empty string when the read fails or when all len bytes are zero. Otherwise
        // it decodes UTF-8 and strips characters.
        try {
            byte[] buff = smdtPrivateReadInfo(len, off);
            if(buff == null)
                return "";
            int zeroCount = 0;
            // Counts zero bytes over the first len bytes; only an all-zero block is treated as
            // unset, so a single non-zero byte leads to decoding.
            for(int i = 0; i < len; i++){
                if(buff[i] == 0)
                    zeroCount++;
            }
            if(zeroCount == len)
                return "";
            // The character class removes whitespace, NUL bytes and also '+'. For example, "V1.2"
            // followed by 28 zero bytes decodes and trims to "V1.2", and "A+B " becomes "AB".
            return new String(buff, "UTF-8").replaceAll("[\\s+\r\n\t\\x00]", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取网线IP地址
     */
    public String smdtGetEthIPAddress(){
        if(!getService()){
            return "";
        }
        String ip = "";
        try {
            // The interface name is fixed to eth0; a null info object leaves the empty string.
            NetworkInfoData b = mService.net_getNetWorkInf("eth0");
            if(b != null)
                ip =b.getIp();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ip;
    }

    /**
     * 获取网线mac地址
     */
    public String smdtGetEthMacAddress(){
        if(!getService()){
            return "";
        }
        String mac = "";
        try {
            // Same fixed eth0 interface as the IP query; the MAC string is returned as sent.
            mac = mService.net_getMacAddress("eth0");
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return mac;
    }

    /**
     * 以太网状态设置,开启或关闭以太网
     * @param opt true:开启 false:关闭
     */
    public void smdtSetEthernetState(boolean opt){
        if(!getService()){
            return;
        }
            try {
				// The remote return value is discarded, so callers get no success indication.
				mService.net_setNetWork("eth0", opt);
            } catch (RemoteException e) {
				DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            }
    }
    
	/**
     * 以太网状态获取,以太网是否开启
     */
    public boolean smdtGetEthernetState(){
        if(!getService()){
            return false;
        }
        boolean isOpen = false;
            try {
                // Only a remote value of 1 means enabled; any other value or a failure gives
                // false.
                isOpen = mService.net_getNetWork("eth0") == 1 ?true:false;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            }
        return isOpen;
    }

    /**
     * 设置Mobile state
     * @param enabled true:开启 false:关闭
     * @return 是否设置成功
     */
    public boolean smdtSetMobileDataEnabled(Context context, boolean enabled){
        if(!getService()){
            return false;
        }
        int ret = ErrorCode.RET_API_ERR_EXCEPTION;
        try {
            // Uses the same network switch as Ethernet, with the name "mobile" instead of eth0.
            ret = mService.net_setNetWork("mobile",enabled);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        // A RemoteException leaves ret at RET_API_ERR_EXCEPTION, so it reports false, the same as
        // a refusal by the service.
        return ret == ErrorCode.RET_API_OK ? true:false;
    }

    /**
     * 获取当前网络类型
     */
    public String getCurrentNetType(){
        if(!getService()){
            return "";
        }
        String ret = null;
        try {
            ret = mService.net_getCurrentNetType();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 获取串口列表
     */
    public String[] smdtGetSerialPorts(){
        if(!getService()){
            return null;
        }
        String[] ret = null;
        try {
            // The array comes straight from the service; null on any failure.
            ret = mService.dev_getSerialPorts();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 重启
     */

    public void smdtReboot(){
        if(!getService()){
            return;
        }
        try {
            // The service performs the reboot; if it succeeds this call may not return normally.
            mService.sys_setReboot();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }


    public void smdtReboot(String reason){
        if(!getService()){
            return;
        }
        try {
            mService.sys_setReboot();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 开启或关闭USB
     * @param enable 1:开启 其他:关闭
     */
    public int smdtSetUSBEnable(int enable){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Only 1 enables USB; any other value disables it.
            ret = mService.dev_setUSBEnable(enable == 1);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 设置是否自动同步网络时间
     * @param enable true:开启 false:关闭
     */
    public boolean setTimeFromNetwork(boolean enable, Context context){
        if(!getService()){
            return false;
        }
        boolean ret = false;
        try {
            // True only when the service returns RET_API_OK; a RemoteException leaves false.
            ret = mService.sys_setNetworkTimeSync(enable) == ErrorCode.RET_API_OK ? true : false;
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 安静或静音模式
     * @param shouldMute 音量状态
     */
    public void setVolumeStates(int shouldMute){
        if(!getService()){
            return;
        }
        try {
            // The value passes unchanged; its meaning is defined by the service.
            mService.sys_setVolumeStates(shouldMute);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

    }

    /**
     * 设置音量
     * @param volume 音量值
     */
    public boolean smdtSetVolume(Context context, int volume){
        if(!getService()){
            return false;
        }
        boolean ret = false;
        try {
            // True only for RET_API_OK; any other code or a RemoteException gives false.
            if(mService.sys_setVolume(volume) == ErrorCode.RET_API_OK)
                ret = true;
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return ret;
    }

    /**
     * 获取音量
     */
    public int smdtGetVolume(Context context){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            ret = mService.sys_getVolume();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 设置usb模式
     * @param port 未使用
     * @param mode Usb的模式
     */
    public int setUsbMode(int port,int mode){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = -1;
        try {
            // Only mode reaches the service, as the OTG mode value.
            ret = mService.sys_setOTGMode(mode);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 开启或关闭HDMI IN音频
     * @param enable  false:关闭 , true: 开启
     */
    public boolean setHdmiInAudioEnable(Context context, boolean enable){
        if(!getService()){
            return false;
        }
        boolean ret = false;
        int result = -1;
        try {
			result = mService.disp_setHdmiInAudio(enable);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        // Success here means the service returned exactly 1, not RET_API_OK as in most setters; a
        // RemoteException leaves -1 and gives false.
        ret = (result == 1)?true:false;
        return ret;
    }

    /**
     * @desc    定时开关机
     * @param onTime 开机时间
     * @param offTime 关机时间
     */
    public void setPowerOffOnAlarm(String onTime,String offTime){
        if(!getService()){
            return;
        }
        try {
            // The enable flag is fixed to "1"; smdtSetTimingSwitchMachine sends the same call with
            // a caller-chosen flag.
            mService.sys_setPowerOffOnAlarm(onTime, offTime, "1");
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 定时自动开机的参数
     * @param poweronTime 启动时间
     * @param poweroffTime 关机时间
     * @param enabled   定时开关机是否生效
     *
     */
    public void smdtSetTimingSwitchMachine(String poweronTime,String poweroffTime, String enabled){
        if(!getService()){
            return;
        }
        try {
            mService.sys_setPowerOffOnAlarm(poweronTime, poweroffTime, enabled);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 设置网线IP地址
     * @param ip IP地址
     * @param netmask TCP/IP的网络掩码
     * @param dns dns地址
     * @param gw 网关地址
     */
    public void smdtSetEthIPAddress(String ip,String netmask, String dns, String gw){
        if(!getService()){
            return;
        }
        try {
            // Mode 1 on eth0. The remote call takes dns before netmask, the reverse of this
            // method's parameter order, and an empty final string.
            mService.net_setNetWorkModel("eth0", 1, ip, dns, netmask, gw, "");
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }

    /**
     * 以root权限运行cmd
     * @param cmd cmd命令
     */
    public void execSuCmd(String cmd){
        if(!getService()){
            return;
        }
        try {
            mService.sys_doSuCmd(cmd);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }


    /**
     * 获取屏幕亮度
     * @return 亮度值
     */
    public int getScreenBrightness(Context context){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int screenBrightvalue = -1;
        try {
            // Brightness is read from backlight index 0, the main panel, which setBrightness also
            // writes.
            screenBrightvalue = mService.disp_getLcdBackLight(0);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            screenBrightvalue = ErrorCode.RET_API_ERR_EXCEPTION;
        }

        return screenBrightvalue;
    }



    /**
     * 获取Android类型
     * @return 类型
     */
    public String getAndroidBoardType(){
        if(!getService()){
            return "";
        }
        String ret = "";
        try {
            ret = mService.info_getBoardType();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

        return ret;

    }


    /**
     * 设置主屏和副屏的旋转角度
     * @param rotation 旋转角度
     */
    public void setRotation(String rotation){
        if(!getService()){
            return;
        }
        try {
            // Both displays get the same angle. A non-numeric rotation throws
            // NumberFormatException before any call, and a RemoteException on display 0 skips
            // display 1.
            mService.disp_setDisplayRotation(0,Integer.parseInt(rotation));
            mService.disp_setDisplayRotation(1,Integer.parseInt(rotation));
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
    }
    /**
     * 设置屏幕亮度
     * @param resolver 未使用
     * @param brightness  亮度值
     */
    public void setBrightness(ContentResolver resolver,int brightness){
        if(!getService()){
            return;
        }
        try {
            // Writes index 0 with register 0; the same remote method with index 1 serves
            // smdtSetPwmReg.
            mService.disp_setLcdBackLight(0,brightness,0,true);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

    }
    /**
     * 安装程序
     * @param context 上下文对象
     * @param apkfile 文件对象
     */
    public void smdtInstallPackage(Context context, File apkfile) throws IOException {
        if(!getService()){
            return;
        }
        try {
            // getCanonicalPath resolves the file path locally and may throw the declared
            // IOException before any remote call; update type 0 is sent.
            mService.sys_doUpdatePackage(0,apkfile.getCanonicalPath());
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

    }

    /**
     *  打开recovery模式
     */
    public void smdtRebootRecovery(){
        if(!getService()){
            return;
        }
        try {
            // Asks the service to reboot into recovery; nothing is returned either way.
            mService.sys_rebootRecovery();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

    }

    /**
     *屏幕宽度
     * @param context 上下文对象
     * @return 屏幕宽度
     */
    public int smdtGetScreenWidth(Context context){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // Index 0 is the main screen; getExtendScreenWidth asks for index 1.
            ret = mService.disp_getScreenWidth(0);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }
    /**
     *屏幕高度

     * @return 屏幕高度
     */
    public int smdtGetScreenHeight(Context context){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            ret = mService.disp_getScreenHeight(0);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 喂看门狗
     */
    public int smdtWatchDogFeed(){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // The service's feed result is returned; the watchdog has to be fed periodically while
            // enabled.
            ret = mService.sys_setWatchDogFeed();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 开启或关闭看门狗
     * @param enable 1:开启 其他:关闭
     */
    public int smdtWatchDogEnable(char enable){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = ErrorCode.RET_API_OK;
        try {
            // The char is compared with the value 1, not the character '1': passing (char) 1
            // enables, while '1' (code 49) disables.
            boolean isEnable = enable == 1;
            // The second argument is fixed at 0 in this call.
            ret = mService.sys_setWatchDog(isEnable, 0);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
            ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * 当前手机全屏截图
     * @param context 上下文对象
     * @return bitmap
     */
    public Bitmap smdtScreenShot(Context context){
        if(!getService()){
            return null;
        }
        Bitmap bit = null;
        try {
            // The bitmap is unparcelled from the service reply, or null on failure.
            bit = mService.disp_getScreenShotBitmap();
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }
        return bit;
    }
    /**
     * 将相机捕获到的图片转化成bitmap
     * @param data 相机捕获到的图片
     * @param camera 相机对象
     * @return bitmap
     */
    public Bitmap onPreview(byte[] data, Camera camera) {
        // Works locally without the service. It treats the frame as NV21 whatever the preview
        // format, compresses the full preview size to JPEG at quality 100 and decodes that back
        // into a Bitmap.
        Bitmap resultBitmap = null;
        YuvImage yuvImage = null;

        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        int width = size.width;
        int height = size.height;
        int imageFormat = ImageFormat.NV21;
        yuvImage = new YuvImage(data, imageFormat, width, height, null);
        // Sized to the raw frame length as a starting capacity; the stream grows if the JPEG is
        // larger.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
        Rect rect = new Rect(0, 0, width, height);
        int quality = 100;
        boolean bte=yuvImage.compressToJpeg(rect, quality, baos);
        // A failed compression returns null rather than a partial image.
        if(!bte) return null;
        byte[] rawImage = baos.toByteArray();
        resultBitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
        return resultBitmap;
    }

    /**
     * 保存截屏
     * @param path 保存路径
     * @param fileName 保存截屏的名字
     */
    public void smdtTakeScreenshot(String path, String fileName, Context context){

        if(!getService()){
            return;
        }
        // Plain concatenation with no separator added: "/sdcard/" plus "a.png" gives
        // "/sdcard/a.png", but "/sdcard" plus "a.png" gives "/sdcarda.png".
        String realPath = path + fileName;
        DEBUG(MethodUtil.DEBUG_LEVEL2, "smdtTakeScreenshot realPath"+realPath);
        try {
            // The service writes the file itself, so the path must be writable by the service
            // process.
            mService.disp_getScreenShot(realPath);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
        }

    }
    /**
     *获取预览画面旋转角度
     * @return degree
     */
    public int getPreviewDegree(Context context){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = -1;
        try {
            // The preview rotation comes from the service rather than from the camera API.
            ret = mService.sys_getPreviewDegree();
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
			ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     *获取Android日志保存的相关接口
     *@return LogcatFileManager实例
     */
    public LogcatFileManager getLogcatInterface(){
        // Needs no service connection; returns the LogcatFileManager singleton.
        return LogcatFileManager.getInstance();
    }

    /**
     * 获取系统调试日志
     * @param path
     */
    public void smdtGetSystemLogcat(String path){
        // The log request goes to the service only if it is reachable, but the local capture
        // starts regardless.
        DEBUG(MethodUtil.DEBUG_LEVEL2, "smdtGetSystemLogcat, path:" + path);
        // Each call builds a new SystemLogcat with its own timer writing to the given path.
        SystemLogcat mSystemLog = new SystemLogcat();
        mSystemLog.setupTimer(path);
    }

    /**
     * 获取Wifi的相关接口
     *@return WifiUtils实例
     */
    public WifiUtils getWifiInterface(Context context){
        // A new WifiUtils is built on every call with the caller's context.
        return new WifiUtils(context);
    }


    /**
     * 系统相关控制
     * @param controlFlag 控制类型
     * @param enable 1:enable，0:disable
     */
    public int smdtSetControl(int controlFlag,int enable){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = -1;
        try {
            // Only 1 maps to true; the control flag passes unchanged, as in setLedLighted.
            ret = mService.sys_setControl(controlFlag, (enable==1)?true:false);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
			ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

    /**
     * Usb口电源控制
     * @param port 端口选择
     * @param type 控制类型
     * @param enable 1:enable，0:disable
     */
    public int smdtSetUsbPower(int port,int type,int enable){
        if(!getService()){
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        int ret = -1;
        try {
            // Port and type pass through unchanged; only an enable value of 1 switches power on.
            ret = mService.dev_setUsbPower(port, type, (enable==1)?true:false);
        } catch (RemoteException e) {
			DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:"+e.toString());
			ret = ErrorCode.RET_API_ERR_EXCEPTION;
        }
        return ret;
    }

}
