// Stand-in for the EZVIZ video SDK's RealPlayerHelper: runs the live-view tasks of a
// RealPlayerManager and reports them as the handler messages the player screen waits for. There is
// no video device: a started play takes the camera's info from CameraManager (100) and reports success
// (102) with no picture size and shows nothing; a capture or recording during play reports (109 / 107)
// the path of an empty file; talk starts (113); a video level change is kept on the camera (105).
package com.videogo.realplay;

import android.app.Application;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.exception.BaseException;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.Utils;
import com.videogo.voicetalk.VoiceTalkManager;

import java.io.File;
import java.io.IOException;

public class RealPlayerHelper {
    public enum PlayStage { STOP_STAGE, PLAY_STAGE, PLAYING_STAGE }

    private static RealPlayerHelper sInstance;

    public static synchronized RealPlayerHelper getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new RealPlayerHelper();
        }
        return sInstance;
    }

    public void startRealPlayTask(RealPlayerManager manager, String deviceCameraId) {
        if (manager == null || manager.getStopStatus() || manager.getRealPlayStage() != PlayStage.STOP_STAGE) {
            return;
        }
        if (TextUtils.isEmpty(Utils.getCameraId(deviceCameraId))) {
            sendMessage(manager.getHandler(), 103, 400002);
            return;
        }
        manager.setRealPlayStage(PlayStage.PLAYING_STAGE);
        manager.setCameraInfo(CameraManager.getInstance().getAddedCameraById(deviceCameraId));
        sendMessage(manager.getHandler(), 100, 0);
        sendMessage(manager.getHandler(), 102, 0, 0);
    }

    public void stopRealPlayTask(RealPlayerManager manager) {
        if (manager != null) {
            manager.setStopStatus(true);
            manager.stopAllRealPlay();
            manager.setRealPlayStage(PlayStage.STOP_STAGE);
        }
    }

    public void capturePictureTask(RealPlayerManager manager) {
        sendFile(manager, 109, 110);
    }

    public void startRecordTask(RealPlayerManager manager, Resources res, int watermarkId) {
        sendFile(manager, 107, 108);
    }

    public void stopRecordTask(RealPlayerManager manager) {
        if (manager != null) {
            manager.stopRecord();
        }
    }

    public void setVedioModeTask(RealPlayerManager manager, Handler handler, int videoLevel) {
        CameraInfoEx cameraInfo = manager.getCameraInfoEx();
        try {
            if (cameraInfo == null) {
                throw new BaseException("no camera info");
            }
            manager.setVedioMode(cameraInfo, videoLevel);
            cameraInfo.setVideoLevel(videoLevel);
            sendMessage(handler, 105, 0);
        } catch (BaseException e) {
            sendMessage(handler, 106, e.getErrorCode());
        }
    }

    public void startVoiceTalkTask(VoiceTalkManager manager, String deviceCameraId, int talkType) {
        manager.setStopStatus(false);
        sendMessage(manager.getHandler(), 113, 0);
    }

    public void stopVoiceTalkTask(VoiceTalkManager manager) {
        manager.setStopStatus(true);
    }

    public void sendMessage(Handler handler, int what, int arg1) {
        sendMessage(handler, what, arg1, 0);
    }

    public void sendMessage(Handler handler, int what, int arg1, int arg2) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, arg1, arg2));
        }
    }

    public void sendMessage(Handler handler, int what, int arg1, Object obj) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, arg1, 0, obj));
        }
    }

    /**
     * While playing, creates an empty picture file and sends its path with okWhat; else failWhat.
     */
    private void sendFile(RealPlayerManager manager, int okWhat, int failWhat) {
        if (manager == null) {
            return;
        }
        if (manager.getRealPlayStage() == PlayStage.PLAYING_STAGE) {
            try {
                String path = GenerateFilePath.generateFilePath(
                        new File(Environment.getExternalStorageDirectory(), "videogo").getPath(), "", "") + ".jpg";
                if (new File(path).createNewFile()) {
                    sendMessage(manager.getHandler(), okWhat, 0, path);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        sendMessage(manager.getHandler(), failWhat, 0);
    }
}
