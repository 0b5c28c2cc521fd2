/*
 * Drives a vending dispense over the serial port inherited from SerialHelper. Commands go out as
 * hex text: address 01, a command byte, 16 data bytes and a CRC16. Received bytes arrive through
 * onDataReceived and are hex-encoded and parsed, and the parsed state and result codes are stored
 * in two volatile fields. startDJ sends the dispense command, then a background thread polls with
 * command 03 every 200 ms until the state reads 02 or a 20-second timer clears isGo. checkResult
 * then reports the outcome.
 */
package com.lorvitia.classrank.serial

import android.os.SystemClock
import android.util.Log

import com.lorvitia.classrank.data.ComBean
import com.lorvitia.classrank.util.ShellMachineUtil
import com.lorvitia.classrank.util.ToastUtils

import java.util.Timer
import java.util.TimerTask

/**
 * 发货命令
 * 01  M03 000000000000000000000000000000  CRC16
 */
class SellControl : SerialHelper() {

    override fun onDataReceived(data: ComBean) {
        Log.d(TAG, "onDataReceived: ${bytesToHex(data.bRec)}")
        // Parsed without spaces so that parseCmd can count two characters per byte when it takes
        // substrings.
        parseCmd(bytesToHex(data.bRec, false))

    }

    private val STRMADR = "01"
    private val STRMRDATA = "00000000000000000000000000000000"

    /**
     * -1 means no reply yet; the receive callback writes these fields and the polling thread reads
     * them, so they are volatile.
     */
    @Volatile
    private var STR_RESULT: String = "-1"// 出货错误码 不变
    @Volatile
    private var STR_STATE: String = "-1"// 收到的状态  不变


    private var timerDjcs: Timer? = null
    /**
     * Loop flag for the polling thread; it is cleared when state 02 arrives or when the 20-second
     * timer fires.
     */
    @Volatile
    private var isGo: Boolean = true

    companion object {
        val TAG = "SellControl"
    }


    val strResult: String
        get() = STR_RESULT

    val strState: String
        get() = STR_STATE


    private fun parseCmd(cmd: String) {
        Log.d("GoodMachineUtil", "parseCmd: $cmd")

        // 40 hex characters make a 20-byte frame: address, command, 16 data bytes and a two-byte
        // CRC. Frames of any other length are dropped.
        if (cmd.length == 40) {
            val address = cmd.substring(0, 2)
            val command = cmd.substring(2, 4)
            if (STRMADR == command) {

            } else if ("03" == command) {//判断是否是出货
                // In a 03 reply, bytes 3, 4 and 5 hold the state, motor number and result; for
                // example, 0103020500... gives state 02, motor 05 and result 00.
                val state = cmd.substring(4, 6)
                val machineNum = cmd.substring(6, 8)
                val result = cmd.substring(8, 10)
                Log.d(
                    "GoodMachineUtil",
                    "状态：$state，电机号：$machineNum，结果：$result"
                )
                STR_STATE = state
                STR_RESULT = result
            } else if ("05" == command) {//判断是否是回复了
                // This acknowledgement of the dispense command only moves the state off -1, so the
                // polling thread knows the board answered; the result stays -1.
                STR_STATE = "00"

            } else if ("07" == command) {
                //查询是否到位

            }
        } else {
            Log.d("GoodMachineUtil", "长度不是40,无效数据!")
        }
    }

    fun getId() {
        sendCmd("01", STRMRDATA)
    }


    fun startDJ(position: Int) {
        resetStatus()
        isGo = true

        // 初始数据： 01 05 010A0000000000000000000000000000 CA63
        var slotid = String.format("%02X", position)

        // 01：地址，05：出货指令 s1: 机器id到位时长，10 = 16 再加000000000000000000000000000:固定数据
        val data = slotid+"0A0000000000000000000000000000"
        // The position is sent as two uppercase hex digits, so position 10 yields data starting
        // 0A0A.
        sendCmd("05", data)
        // 查询结果
        Thread{
            SystemClock.sleep(200)
            //有反馈
            Log.d("GoodMachineUtil", "startDj getStrState: $strState")
            // If the state is still -1 after 200 ms, no 05 acknowledgement arrived and polling is
            // never started.
            if("-1"==strState){
                ToastUtils.show("命令无回复！")
            }
            else{
                while(isGo){
                    ToastUtils.show("出货中...")
                    if("02"==strState){
                        isGo = false
                    }
                    else{
                        // Each pass asks for status with command 03; parseCmd updates STR_STATE
                        // when the reply arrives.
                        sendCmd("03", STRMRDATA)
                        // 延时 200毫秒，如果200毫秒后，仍然没有到位信息
                        SystemClock.sleep(200)
                    }
                }
                // Reached when the state is 02 or the timer has cleared isGo; checkResult tells
                // the two cases apart.
                checkResult()
            }
        }.start()
        // 启动每20秒结束的定时器
        startTimerDjcs()
    }

    private fun checkResult() {

        if ("02" == strState) {
            // 收到20秒内收到
            var msg = strResult
            val resultStr = strResult
            // Maps the device result code to a message; a code not listed here is shown as its raw
            // hex.
            if ("00" == resultStr) {
                msg = "出货成功"
            } else if ("01" == resultStr) {
                msg = "过流、负载过重,或者卡货"
            } else if ("02" == resultStr) {
                msg = "欠流。一般是电线断开,或者负载未安装。"
            } else if ("03" == resultStr) {
                msg = "超时，指超过7秒仍未检测到电机到位信号。（一般是由于负载过重、卡货或开关电源干扰引起）。"
            } else if ("04" == resultStr) {
                msg = "光幕自检失败，未启动电机。"
            } else if ("05" == resultStr) {
                msg = "有反馈电磁铁门未开。"
            } else if ("0A" == resultStr) {
                msg = "三线制电机通电1.5秒后，微动开关仍未被按下。"
            }
            ToastUtils.show("checkResult: $msg")
        } else {
            // 20秒内无数据，超时
            ToastUtils.show("超时20秒无结果，出货失败！")
        }
    }

    /**
     * * 组装发送命令
     */
    private fun sendCmd(order: String, data: String) {
        var body = STRMADR + order + data
        // The CRC16 is computed over the hex text of address, command and data, then appended.
        var crc16 = ShellMachineUtil.getCRC16(body)
        var cmd = body + crc16
        Log.d("CardDataProcessor", "sendCmd: $cmd")
        sendHex(cmd)
    }

    private fun startTimerDjcs() {
        // Cancels any earlier timer first, so only one 20-second deadline is pending at a time.
        stopTimerDjcs()
        if (timerDjcs == null) {
            timerDjcs = Timer()
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    isGo = false //20秒到期后，停止发送。
                }
            }
            timerDjcs!!.schedule(timerTask, 20 * 1000L)
        }
    }

    private fun stopTimerDjcs() {
        timerDjcs?.run {
            cancel()
            timerDjcs = null
        }
    }

    /**
     * Returns both codes to -1, the no-reply value that startDJ and checkResult test for.
     */
    private fun resetStatus() {
        isGo = false
        STR_RESULT = "-1"
        STR_STATE = "-1"
    }

    /**
     * Cancels the pending deadline so its timer thread does not outlive the port.
     */
    override fun close() {
        super.close()
        resetStatus()
        stopTimerDjcs()
    }

    // 重置状态
    fun setStrResult() {
        STR_RESULT = "-1"
    }

    fun setStrState() {
        STR_STATE = "-1"
    }

    fun bytesToHex(bytes: ByteArray, containSpace: Boolean = true): String {
        val sb = StringBuilder()
        for (b in bytes) {
            if (containSpace) {
                // Formatting a Byte with %02X gives its unsigned value, so -1 prints as FF.
                sb.append(String.format("%02X ", b))
            } else {
                sb.append(String.format("%02X", b))
            }
        }
        return sb.toString()
    }
}
