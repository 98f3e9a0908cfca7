// Stand-in for the image loader bundled with the EZVIZ video SDK (it loaded the ad images): no
// image is loaded here.
package com.videogo.universalimageloader.core;

import android.graphics.Bitmap;

public class ImageLoader {
    private static final ImageLoader sInstance = new ImageLoader();

    public static ImageLoader getInstance() {
        return sInstance;
    }

    public Bitmap loadImageSync(String uri) {
        return null;
    }

    public Bitmap loadImageSync(String uri, DisplayImageOptions options) {
        return null;
    }
}
