// Stand-in for the EZVIZ video SDK's AdThread, which showed an ad image on the play surface before
// the video; the stand-in draws nothing and ends at once.
package com.videogo.ad;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

public class AdThread extends Thread {
    public AdThread(SurfaceHolder holder, Bitmap image) {
    }

    public void requestExitAndWait() {
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
