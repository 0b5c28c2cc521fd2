/*
 * Opens a serial device file as one read stream and one write stream, then runs stty on the same
 * path to set the requested speed, raw mode and no echo. If stty exits non-zero, or the wait for
 * it is interrupted, both streams are closed and an IOException carries either stty's combined
 * output or the interruption.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 串口: the device file opened for reading and writing, its line set to the given speed, raw.
 */
public class SerialPort extends BaseSerialPort {

    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate) throws IOException {
        // Both streams are opened before stty runs, so a missing or unreadable device fails here
        // and no process is started.
        mFileInputStream = new FileInputStream(device);
        mFileOutputStream = new FileOutputStream(device);
        try {
            Process stty = new ProcessBuilder("stty", "-F", device.getPath(), String.valueOf(baudrate), "raw", "-echo")
                    .redirectErrorStream(true).start();
            if (stty.waitFor() != 0) {
                close();
                throw new IOException("stty " + device + ": " + new String(stty.getInputStream().readAllBytes()).trim());
            }
        } catch (InterruptedException e) {
            close();
            throw new IOException(e);
        }
    }

    @Override
    public InputStream getInputStream() {
        return mFileInputStream;
    }

    @Override
    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    @Override
    public void close() {
        try {
            mFileInputStream.close();
            mFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
