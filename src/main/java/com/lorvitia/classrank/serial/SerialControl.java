/*
 * Receives bytes from a serial port, turns them into a hex string and logs them, and decodes IC
 * card reads into student or teacher numbers. onDataReceived drops empty frames and frames
 * starting with zeros, then posts a LogInfoEvent with the port, baud rate and data. Only when the
 * port and baud rate match the card reader does it pass the frame to handleICCard. That method
 * drops a 4-byte header and branches on the next byte. The student and teacher parsers convert hex
 * back to characters and publish a StudentNoEvent or TeacherNoEvent through EventBus.
 */
package com.lorvitia.classrank.serial;

import android.text.TextUtils;

import com.lorvitia.classrank.data.ComBean;
import com.lorvitia.classrank.data.LogInfoEvent;
import com.lorvitia.classrank.data.StudentNoEvent;
import com.lorvitia.classrank.data.TeacherNoEvent;
import com.lorvitia.classrank.util.LogFileUtil;
import com.lorvitia.classrank.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 串口控制类
 */
public class SerialControl extends SerialHelper {

    private static final String TAG = "SerialControl";

    public SerialControl() {
    }

    @Override
    protected void onDataReceived(final ComBean ComRecData) {
        String hex = MyFunc.ByteArrToHex(ComRecData.bRec);
        LogFileUtil.saveLog( "收到的数据: "+ hex);
        if (TextUtils.isEmpty(hex)) {
            return;
        }
        // Frames that begin with three zero bytes are dropped before any event is posted.
        if (hex.startsWith("000000")) {//00000005
            return;
        }
        String port = getPort();
        String baudRate = String.valueOf(getBaudRate());
        StringBuilder stringBuilder = new StringBuilder();
        String s = stringBuilder.append("当前串口: ").append(port).append(" 当前波特率: ").append(baudRate).append(" 接受到的数据: \n").append(hex).toString();
        EventBus.getDefault().post(new LogInfoEvent(s));
        if (ICCardManage.isCurrentMode(port, baudRate)) {
            try {
                // Parse errors land here and are shown as a toast, such as a teacher payload that
                // decodes to fewer than 15 characters.
                handleICCard(hex,ComRecData.bRec);
            } catch (Exception e) {
                ToastUtils.show("刷卡异常：" + e.getMessage());
            }
        }
    }

    private void handleICCard(String hex, byte[] bRec) {
        // Removes the first 8 hex digits, which is 4 bytes, when the frame is longer than that; a
        // frame of 8 digits or fewer is checked unchanged.
        if (hex.length() > 8) {
            hex = hex.substring(8);
        }
        if (hex.startsWith("73")) {
            handleStudentICCard(hex);
        } else if (hex.startsWith("74")) {
            handleTeacherICCard(hex);
        } else {
            ToastUtils.show("非正常卡");
        }
    }


    /**
     * 解析教师卡数据
     */
    private void handleTeacherICCard(String hex) {
        // The teacher number is the first 15 decoded characters.
        String teacherId = getASCIIStringFrmHexStr(hex).substring(0, 15);
        LogFileUtil.saveLog( "teacherID:" + teacherId);
        EventBus.getDefault().post(new LogInfoEvent("教师卡:" + teacherId));
        EventBus.getDefault().post(new TeacherNoEvent(teacherId));
    }

    /**
     * 解析学生卡数据
     */
    private void handleStudentICCard(String hex) {
        try {
            int firstDash = hex.indexOf("2D");

            // Returns without posting an event when the "2D" marker is missing or sits at the very
            // start, since schoolNo would then be empty.
            if(firstDash<=0) return;

            String schoolNo = hex.substring(0, firstDash);
            LogFileUtil.saveLog( "schoolNo:" + schoolNo);
            int lastDash = hex.lastIndexOf("2D");
            // The student number lies between the first and last "2D". With only one marker the
            // range is reversed, substring throws, and the catch below only prints the trace.
            String studentNo = hex.substring(firstDash + 2, lastDash);
            LogFileUtil.saveLog( "studentNo: "+ studentNo);
            int index = 0;
            // Strips leading '0' hex digits; for example "003132" becomes "3132", which decodes to
            // "12".
            for (int i = 0; i < studentNo.length(); i++) {
                if(studentNo.charAt(i) != '0'){
                    index = i;
                    break;
                }
            }
            studentNo = studentNo.substring(index);
            LogFileUtil.saveLog("移除studentNo前所有0后的studentNo: "+studentNo);

            schoolNo = getASCIIStringFrmHexStr(schoolNo);
            studentNo = getASCIIStringFrmHexStr(studentNo);
            LogFileUtil.saveLog("解析后的schoolNo: "+ schoolNo+" studentNo: "+ studentNo);
            EventBus.getDefault().post(new LogInfoEvent("学生卡:" + schoolNo + studentNo));
            EventBus.getDefault().post(new StudentNoEvent(schoolNo + studentNo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes each pair of hex digits into one char, so "4142" becomes "AB"; an odd-length input
     * makes the last substring throw.
     */
    private static String getASCIIStringFrmHexStr(String result) {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < result.length(); i += 2) {
            String str = result.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }
        return output.toString();
    }
}
