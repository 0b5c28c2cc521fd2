/*
 * Owns one serial port. open() builds a SerialPort at the configured path and speed (by default
 * /dev/ttyS3 at 9600), starts a thread that polls the port and hands each read to the subclass's
 * onDataReceived, and enables sending. sendHex turns hex text into bytes and writes them while
 * sending is enabled; close() and stopSend() disable sending. The port and speed setters take
 * effect only on the next open().
 */
package com.lorvitia.classrank.serial;

import android.util.Log;

import com.lorvitia.classrank.data.ComBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android_serialport_api.SerialPort;

/**
 * 串口辅助类: opens a port, hands each chunk it reads to onDataReceived on its read thread, and
 * writes hex commands to it.
 */
public abstract class SerialHelper {

    private static final String TAG = "SerialHelper";
    private SerialPort mSerialPort;
    private OutputStream mOutputStream;
    private ReadThread mReadThread;
    private String sPort = "/dev/ttyS3";
    private int iBaudRate = 9600;
    /**
     * Written by open, close and stopSend and read by send, possibly on different threads, so it
     * is volatile.
     */
    private volatile boolean bSending;

    public void open() throws IOException {
        mSerialPort = new SerialPort(new File(sPort), iBaudRate);
        mOutputStream = mSerialPort.getOutputStream();
        mReadThread = new ReadThread(mSerialPort.getInputStream());
        mReadThread.start();
        // If new SerialPort throws, no thread starts and this flag keeps its previous value.
        bSending = true;
    }

    public void close() {
        bSending = false;
        if (mReadThread != null) {
            // Interrupting ends the read loop at its next isInterrupted check or during its sleep;
            // close does not wait for the thread to finish.
            mReadThread.interrupt();
            mReadThread = null;
        }
        if (mSerialPort != null) {
            mSerialPort.close();
            mSerialPort = null;
        }
    }

    public void sendHex(String sHex) {
        send(MyFunc.HexToByteArr(sHex));
    }

    private void send(byte[] bOutArray) {
        // Writes are dropped silently before open, after close and after stopSend, and the caller
        // gets no error.
        if (!bSending) {
            return;
        }
        try {
            mOutputStream.write(bOutArray);
            mOutputStream.flush();
        } catch (IOException e) {
            Log.e(TAG, "send " + sPort, e);
        }
    }

    /**
     * Nothing more is written to the port until it is opened again.
     */
    public void stopSend() {
        bSending = false;
    }

    private class ReadThread extends Thread {
        private final InputStream mInputStream;

        ReadThread(InputStream inputStream) {
            mInputStream = inputStream;
        }

        @Override
        public void run() {
            // The same 512-byte array is handed to every ComBean together with the count read, so
            // a chunk longer than 512 bytes arrives over several calls.
            byte[] buffer = new byte[512];
            // Polls rather than blocks, so that close() ends the thread; the pause lets a frame arrive whole.
            while (!isInterrupted()) {
                try {
                    if (mInputStream.available() > 0) {
                        int size = mInputStream.read(buffer);
                        if (size > 0) {
                            onDataReceived(new ComBean(sPort, buffer, size));
                        }
                    }
                    Thread.sleep(50);
                } catch (IOException e) {
                    Log.e(TAG, "read " + sPort, e);
                    return;
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public int getBaudRate() {
        return iBaudRate;
    }

    public void setBaudRate(int iBaud) {
        iBaudRate = iBaud;
    }

    public void setBaudRate(String sBaud) {
        // Throws NumberFormatException for text that is not a decimal integer.
        setBaudRate(Integer.parseInt(sBaud));
    }

    public String getPort() {
        return sPort;
    }

    public void setPort(String sPort) {
        this.sPort = sPort;
    }

    protected abstract void onDataReceived(ComBean ComRecData);
}
