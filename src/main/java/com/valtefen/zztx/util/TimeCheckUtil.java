/*
 * Fetches network time on a background thread that the constructor starts, trying each
 * SntpClient.NTP_SERVERS entry in order until one answers. The result is posted to the Handler as
 * a Long in Message.obj, or 0L when every server fails.
 */
package com.valtefen.zztx.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class TimeCheckUtil {
    private Handler handler;
    private int requestTimeCount=0;
    public TimeCheckUtil(Handler handler){
        this.handler=handler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                digui(SntpClient.NTP_SERVERS[requestTimeCount]);
            }
        }).start();
    }

    private void digui(String service) {
        SntpClient sntpClient = new SntpClient();
        if (requestTime(sntpClient,service)){
            // Adds the time elapsed since the NTP sample: ntpTime 1,000,000, reference 5,000 and
            // elapsedRealtime 8,000 give 1,003,000.
            long currentTime = sntpClient.getNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getNtpTimeReference();
            sendMessage(currentTime);
        }else {
            // The counter is never reset, so each instance makes one pass; recursion depth is at
            // most the server count.
            requestTimeCount++;
            if (requestTimeCount>=SntpClient.NTP_SERVERS.length){
                sendMessage(0L);
                return;
            }
            digui(SntpClient.NTP_SERVERS[requestTimeCount]);
        }
    }

    private void sendMessage(long time) {
        if (null!=handler){
            Message message=new Message();
            message.obj=time;
            handler.sendMessage(message);
        }
    }

    private boolean requestTime(SntpClient sntpClient, String service) {
        return sntpClient.requestTime(service, 3000);
    }
}
