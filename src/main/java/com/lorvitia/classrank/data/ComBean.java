/*
 * Snapshot of one receive: the port name, a copy of the received bytes and the local time of
 * construction.
 */
package com.lorvitia.classrank.data;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ComBean
{
    public byte[] bRec = null;
    public String sComPort = "";
    public String sRecTime = "";
    public ComBean(String sPort,byte[] buffer,int size)
    {
        sComPort = sPort;
        // Copies only the first size bytes, e.g. a 64-byte read buffer with size 5 yields a 5-byte
        // bRec; a size larger than buffer.length throws ArrayIndexOutOfBoundsException.
        bRec = new byte[size];
        for (int i = 0; i < size; i++)
        {
            bRec[i] = buffer[i];
        }
        // hh is the 12-hour clock with no AM/PM marker, so 13:05:09 and 01:05:09 both format as
        // 01:05:09.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("hh:mm:ss") ;
        Date date = new Date();
        sRecTime = sDateFormat.format(date);
    }
}
