package stubserver;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the internet time servers (SNTP, UDP port 123 of 127.0.0.1; the tests' hosts file
 * points the time servers' names here): answers each request with this machine's clock.
 */
class TimeServer {
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;
    private static boolean started;

    /** Once per process; where port 123 can't be had (not root) the time checks fail as offline. */
    static synchronized void start() {
        if (started) return;
        started = true;
        try {
            DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 123));
            Thread t = new Thread(() -> {
                byte[] b = new byte[48];
                while (true) {
                    try {
                        DatagramPacket p = new DatagramPacket(b, b.length);
                        socket.receive(p);
                        long now = System.currentTimeMillis();
                        System.arraycopy(b, 40, b, 24, 8);
                        b[0] = 0x1C;
                        b[1] = 1;
                        stamp(b, 32, now);
                        stamp(b, 40, now);
                        socket.send(new DatagramPacket(b, b.length, p.getSocketAddress()));
                    } catch (Exception e) {
                        if (socket.isClosed()) return;
                    }
                }
            }, "time-server");
            t.setDaemon(true);
            t.start();
        } catch (Exception e) {
            System.err.println("time server not started: " + e);
        }
    }

    private static void stamp(byte[] b, int at, long millis) {
        long s = millis / 1000 + OFFSET_1900_TO_1970, f = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (s >> (24 - 8 * i));
            b[at + 4 + i] = (byte) (f >> (24 - 8 * i));
        }
    }
}
