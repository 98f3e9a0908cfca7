/*
 * Queries an NTP server over UDP and keeps the corrected time together with the elapsedRealtime
 * tick at which it was taken. requestTime writes the client time into the transmit field, then
 * reads the echoed originate time and the server's receive and transmit times from the reply to
 * compute the clock offset. A success stores both values, which the two getters return. A failure
 * leaves them at the previous success, or at 0 before any success.
 */
package com.valtefen.zztx.util;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 简单的SNTP客户端：requestTime成功后，当前时间 = getNtpTime() + (SystemClock.elapsedRealtime() - getNtpTimeReference())
 */
public class SntpClient {
    private static final String TAG = "SntpClient";

    /**
     * 依次尝试的NTP服务器
     */
    public static final String[] NTP_SERVERS = {"ntp.aliyun.com", "ntp1.aliyun.com", "cn.pool.ntp.org", "time.windows.com"};

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    /**
     * Byte offsets of the 64-bit originate, receive and transmit timestamps within the 48-byte NTP
     * packet.
     */
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    /**
     * 1900年到1970年的秒数
     */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private long mNtpTime;
    private long mNtpTimeReference;

    /**
     * 向host请求时间，timeout为毫秒；成功返回true
     */
    public boolean requestTime(String host, int timeout) {
        // Any exception, such as a failed host lookup or a receive timeout, makes the method
        // return false; the finally block closes the socket on both paths.
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
            // The first byte packs mode 3 into the low three bits and version 3 into the next
            // three bits: 3 | (3 << 3) = 27.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

            long requestTime = System.currentTimeMillis();
            // The elapsedRealtime ticks measure the round trip, so a wall-clock change during the
            // request does not distort it.
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(request);

            // The reply is read into the same buffer, overwriting the request, so the offsets
            // below read the server's fields.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // The local arrival time is the send time plus the elapsed ticks, not a fresh
            // currentTimeMillis reading.
            long responseTime = requestTime + (responseTicks - requestTicks);

            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            // The offset averages the delay on each leg. With originate 1000, receive 1600,
            // transmit 1610 and response 1210, it is (600 + 400) / 2 = 500 ms.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            mNtpTime = responseTime + clockOffset;
            // The elapsedRealtime tick of the reply, kept so that callers can add the time passed
            // since it.
            mNtpTimeReference = responseTicks;
            return true;
        } catch (Exception e) {
            Log.d(TAG, "request time failed: " + host + " " + e);
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * 请求得到的NTP时间（毫秒）
     */
    public long getNtpTime() {
        return mNtpTime;
    }

    /**
     * 得到NTP时间时的SystemClock.elapsedRealtime()
     */
    public long getNtpTimeReference() {
        return mNtpTimeReference;
    }

    /**
     * Reads a big-endian unsigned 32-bit value; masking with 0xFFL stops byte sign extension, so
     * 0xFF reads as 255, not -1.
     */
    private long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    /**
     * Converts an NTP timestamp (seconds since 1900 plus a 32-bit fraction of a second) to Unix
     * milliseconds; a fraction of 0x80000000 adds 500 ms.
     */
    private long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    /**
     * Writes Unix milliseconds as an NTP timestamp: the seconds are shifted to the 1900 epoch and
     * the milliseconds are scaled to a 32-bit fraction, so 500 ms becomes 0x80000000.
     */
    private void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) seconds;
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (Math.random() * 255.0);
    }
}
