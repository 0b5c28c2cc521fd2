/*
 * Declares the input stream, output stream and close operation every concrete serial port subclass
 * must supply.
 */
package android_serialport_api;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 基础串口抽象类
 */
public abstract class BaseSerialPort {

    public abstract InputStream getInputStream();

    public abstract OutputStream getOutputStream();

    public abstract void close();

}
