// Stand-in for the EZVIZ video SDK's MediaScanner: adds a saved file to the media store.
package com.videogo.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {
    private final Context mContext;

    public MediaScanner(Context context) {
        mContext = context;
    }

    public void scanFile(String path, String type) {
        MediaScannerConnection.scanFile(mContext, new String[]{path}, null, null);
    }
}
