// Stand-in for the EZVIZ video SDK's GenerateFilePath: paths for captured pictures and recordings.
package com.videogo.util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GenerateFilePath {
    /**
     * @return root/deviceId/cameraId + time, without extension; the folder is created
     */
    public static String generateFilePath(String root, String cameraId, String deviceId) throws IOException {
        File dir = new File(root, deviceId == null ? "" : deviceId);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        return new File(dir, (cameraId == null ? "" : cameraId) + time).getPath();
    }

    /**
     * @return the same name in a "thumbnails" folder beside the file, or null when it cannot be made
     */
    public static String generateThumbnailPath(String filePath) {
        File file = new File(filePath);
        File dir = new File(file.getParentFile(), "thumbnails");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, file.getName()).getPath();
    }
}
