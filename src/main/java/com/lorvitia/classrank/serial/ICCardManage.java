/*
 * Opens and drives two serial ports at 9600 baud: an IC card reader on /dev/ttyS3 and a vending
 * port on /dev/ttySMT4. init opens both off the main thread, starting with the card reader, which
 * then receives a fixed setup sequence. Incoming data is handled by SerialControl, which calls
 * isCurrentMode to recognise the card port. sendStartDJCmd forwards to the vending port once it
 * exists, and closeListener shuts both ports down.
 */
package com.lorvitia.classrank.serial;

import android.util.Log;

import com.lorvitia.classrank.util.LogFileUtil;
import com.lorvitia.classrank.util.ThreadPoolUtil;

/**
 * IC卡读取
 */
public class ICCardManage {

    private static ICCardManage instance = new ICCardManage();
    public static final String PORT = "/dev/ttyS3";
    public static final String BAUD_RATE = "9600";
    public static final String TAG = "ICCardManage";
    private SellControl mSellControl;

    /**
     * 判断当前模式
     */

    public static boolean isCurrentMode(String port, String baudRate) {
        // Compares both values as strings, so the caller must pass the baud rate formatted as
        // "9600" for a match.
        return PORT.equals(port) && BAUD_RATE.equals(baudRate);
    }


    private ICCardManage() {
    }

    private SerialControl mSerialControl;

    public static ICCardManage getInstance() {
        return instance;
    }

    public void init() {
        // Both ports are opened in order on one pool thread, because each step sleeps and would
        // otherwise block the caller.
        ThreadPoolUtil.execute(()->{
            startICCardPort();
            startSellPort();
        });
    }

    private void startSellPort() {
        try {
            Thread.sleep(200);
            mSellControl = new SellControl();
            mSellControl.setPort("/dev/ttySMT4");/*串口名称*/
            mSellControl.setBaudRate(9600);
            mSellControl.open();
            Thread.sleep(200);
            Log.d(TAG,"mSellControl open" );
            LogFileUtil.saveLog( "售货机 打开串口!");
        } catch (Exception e) {
            LogFileUtil.saveLog( "售货机 打开串口失败!" + e);
        }
    }

    public void sendStartDJCmd(int dj){
        // Does nothing until startSellPort has created the controller, so calls made right after
        // init are dropped.
        if(mSellControl != null){
            Log.d(TAG,"===sendStartDJCmd" );
            mSellControl.startDJ(dj);
        }
    }

    private void startICCardPort() {
        try {
            mSerialControl = new SerialControl();
            mSerialControl.setPort(PORT);
            mSerialControl.setBaudRate(BAUD_RATE);
            mSerialControl.open();
            LogFileUtil.saveLog( "IC卡 打开串口!");
            //初始化读卡器
            mSerialControl.sendHex("AABB0600000001060502");
            // Each setup command is followed by a 300 ms pause before the next one is sent.
            Thread.sleep(300);//延时300ms

            String channelSetCmd = "AA190103%s55";
            // Fills the %s slot of the template with a fixed hex payload to form the channel-set
            // command.
            channelSetCmd = String.format(channelSetCmd, "323031393036");
            mSerialControl.sendHex(channelSetCmd);
            Thread.sleep(300);

            String reStartTmd = "AA18000155";
            mSerialControl.sendHex(reStartTmd);



        } catch (Exception e) {
            LogFileUtil.saveLog( "IC卡 打开串口失败!" + e);
        }
    }

    /**
     * Stops sending and closes each port that was created, skipping any that never got a
     * controller.
     */
    public void closeListener() {
        if (mSerialControl != null) {
            mSerialControl.stopSend();
            mSerialControl.close();
        }

        if (mSellControl != null) {
            mSellControl.stopSend();
            mSellControl.close();
        }
    }

}
