/*
 * Creates and hands out an app folder tree on external storage, falling back to the data
 * directory. init builds the folder x-soft/<fileName> there plus seven fixed subfolders, and the
 * static getters return those subfolders. init must run before any getter, because they all read
 * the single instance that init stores. Only the first init call's fileName takes effect.
 */
package com.android.common.util;

import android.os.Environment;

import java.io.File;

public class AppDataFile {

    private static final String FILE_ROOT_PATH = "x-soft";

    private static final String FILE_DATABASES = "databases";

    private static final String FILE_CACHE = "cache";

    private static final String FILE_ACTIONS_LOG = "Actions Log";

    private static final String FILE_DOWNLOAD = "Download";

    private static final String FILE_AVATAR = "Avatar";

    private static final String FILE_CRASH_LOG = "Crash Log";   //崩溃日志

    private static final String FILE_PATROL_PICTURE = "Patrol Picture";

    /**
     * Stays null until init runs, so getAppFile and every getter built on it throw
     * NullPointerException if called earlier.
     */
    private static AppDataFile mAppDataFile;
    private File sdcard;
    private File mAppFile;

    private AppDataFile(String fileName) {
        // When external storage gives no directory, the device data directory is used as the root
        // instead.
        sdcard = Environment.getExternalStorageDirectory();
        if (sdcard == null) {
            sdcard = Environment.getDataDirectory();
        }

        File file = new File(sdcard, FILE_ROOT_PATH);
        // mkdirs results are not checked, so a failed creation goes unnoticed and the path is
        // still used.
        if (!file.exists()) {
            file.mkdirs();
        }
        mAppFile = new File(file, fileName);
        if (!mAppFile.exists()) {
            mAppFile.mkdirs();
        }
        makFile(mAppFile);
    }

    /**
     * Each getter rebuilds its subfolder path from getAppFile() and recreates the folder if it is
     * missing. Callers therefore get an existing directory even if it was removed after init.
     */
    public static File getActionsLogFile() {
        File fileActionsLog = new File(getAppFile(), FILE_ACTIONS_LOG);
        if (!fileActionsLog.exists()) {
            fileActionsLog.mkdirs();
        }
        return fileActionsLog;
    }

    public static File getAppFile() {
        return mAppDataFile.mAppFile;
    }

    public static File getAvatarFile() {
        File fileAvatar = new File(getAppFile(), FILE_AVATAR);
        if (!fileAvatar.exists()) {
            fileAvatar.mkdirs();
        }
        return fileAvatar;
    }

    public static File getCacheFile() {
        File fileCache = new File(getAppFile(), FILE_CACHE);
        if (!fileCache.exists()) {
            fileCache.mkdirs();
        }
        return fileCache;
    }

    public static File getCrashLogFile() {
        File fileCrashLog = new File(getAppFile(), FILE_CRASH_LOG);
        if (!fileCrashLog.exists()) {
            fileCrashLog.mkdirs();
        }
        return fileCrashLog;
    }

    public static File getDataBasesFile() {
        File fileDatabases = new File(getAppFile(), FILE_DATABASES);
        if (!fileDatabases.exists()) {
            fileDatabases.mkdirs();
        }
        return fileDatabases;
    }

    public static File getDownloadFile() {
        File fileDownload = new File(getAppFile(), FILE_DOWNLOAD);
        if (!fileDownload.exists()) {
            fileDownload.mkdirs();
        }
        return fileDownload;
    }

    public static File getPatrolPictureFile() {
        File filePatrolPicture = new File(getAppFile(), FILE_PATROL_PICTURE);
        if (!filePatrolPicture.exists()) {
            filePatrolPicture.mkdirs();
        }
        return filePatrolPicture;
    }

    /**
     * Later calls are ignored. For example, init("a") followed by init("b") keeps every path under
     * x-soft/a.
     */
    public static void init(String fileName) {
        if (mAppDataFile == null) {
            mAppDataFile = new AppDataFile(fileName);
        }
    }

    /**
     * mkdirs also creates any missing parent folders, so this works even when the parent was
     * removed.
     */
    private File makChildFile(File file, String childName) {
        File childFile = new File(file, childName);
        if (!childFile.exists()) {
            childFile.mkdirs();
        }
        return childFile;
    }

    /**
     * Called from the constructor, so all seven subfolders exist as soon as init returns.
     */
    private void makFile(File file) {

        makChildFile(file, FILE_CACHE);

        makChildFile(file, FILE_ACTIONS_LOG);

        makChildFile(file, FILE_DOWNLOAD);

        makChildFile(file, FILE_AVATAR);

        makChildFile(file, FILE_CRASH_LOG);

        makChildFile(file, FILE_PATROL_PICTURE);

        makChildFile(file, FILE_DATABASES);
    }
}
