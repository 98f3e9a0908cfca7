/*
 * Runs the start-up sequence for live playback off the main thread. It resolves the camera, checks
 * the device password, waits for a drawing surface, optionally plays an ad, and then starts the
 * stream through the shared RealPlayerManager. Progress and failures go to the manager's handler
 * as integer codes through RealPlayerHelper.sendMessage. The manager's play stage is set to
 * PLAY_STAGE on entry, to PLAYING_STAGE on success and back to STOP_STAGE on every early exit. The
 * stop status is polled between the slow steps, so a stop request ends the thread at the next
 * checkpoint.
 */
package com.valtefen.zztx.ui.video.realplay;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.valtefen.zztx.entity.CameraInfo;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.cameramgt.CameraMgtCtrl;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.exception.PPVClientException;
import com.videogo.realplay.RealPlayerHelper;
import com.videogo.realplay.RealPlayerManager;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.Utils;

public class StartEncryptRealPlayThread extends Thread {

    private static final String TAG = "StartEncryptRealPlayThread";

    private RealPlayerManager mRealPlayerManager;
    private CameraInfo mCameraInfo;
    private RealPlayerHelper mRealPlayerHelper;

    public StartEncryptRealPlayThread(RealPlayerManager realPlayerManager, RealPlayerHelper realPlayerHelper, CameraInfo cameraInfo) {
        mRealPlayerManager = realPlayerManager;
        mRealPlayerHelper = realPlayerHelper;
        mCameraInfo = cameraInfo;
    }

    @Override
    public void run() {

        // These reads come before the null check on the manager, so mCameraInfo must be non-null
        // even when the manager is null.
        String deviceCameraId = mCameraInfo.getDeviceCameraId();
        String verifyCode = mCameraInfo.getDeviceVerifyCode();

        if(mRealPlayerManager == null) {
            return;
        }

        // If a start is already under way or playing, the thread returns without changing the
        // stage, so a repeated start for the same manager does nothing.
        if(mRealPlayerManager.getRealPlayStage() == RealPlayerHelper.PlayStage.PLAY_STAGE ||
                mRealPlayerManager.getRealPlayStage() == RealPlayerHelper.PlayStage.PLAYING_STAGE) {
            return;
        }
        // The start is marked as in progress before any slow work, and that is the stage the check
        // above keys on.
        mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.PLAY_STAGE);
        Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread start!");

        if(mRealPlayerManager.getStopStatus()) {
            mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
            Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
            return;
        }

        // 获取摄像机ID
        String cameraId = Utils.getCameraId(deviceCameraId);
        // An empty camera id, derived from the combined device/camera id, ends the start with code
        // 103 and detail 400002 before any network call.
        if(TextUtils.isEmpty(cameraId)) {
            mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 103, 400002);
            mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
            Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
            return;
        }

        CameraInfoEx cameraInfo = CameraManager.getInstance().getAddedCameraById(cameraId);
        // On a cache miss, getCameraDetail is called for its effect of filling CameraManager, and
        // the lookup is then repeated. If it still finds nothing, the final else branch reports
        // the failure.
        if(cameraInfo == null) {
            try {
                CameraMgtCtrl.getCameraDetail(cameraId);
                cameraInfo = CameraManager.getInstance().getAddedCameraById(cameraId);
            } catch (BaseException e1) {
                e1.printStackTrace();
                mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 103, e1.getErrorCode());
                mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                return;
            }
            // The detail fetch can take time, so the stop status is checked again right after it.
            if(mRealPlayerManager.getStopStatus()) {
                mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                return;
            }
        }

        if(cameraInfo != null) {
            mRealPlayerManager.setCameraInfo(cameraInfo);
            // 发送摄像机信息消息
            mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 101, 0, cameraInfo);

            // 检查设备状态(是否加密等)
            DeviceInfoEx deviceInfoEx = mRealPlayerManager.getDeviceInfoEx();
            // A missing device record ends the start with code 103 and detail 0.
            if(deviceInfoEx == null) {
                // 发送开始播放出错消息
                mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 103, 0);
                mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                return;
            }

            // There are two password paths. Devices without V17 support are checked through
            // validatePwdByPPV, using the given verify code or the stored password when none was
            // given. V17 devices are checked locally only when getIsEncrypt() is 1; otherwise they
            // skip the check.
            if (!deviceInfoEx.isSupportV17()) {
                // With no verify code, the stored password is only validated and nothing is saved;
                // a failure sends code 111 with the exception's error code.
                if(verifyCode == null) {
                    try {
                        DeviceManager.getInstance().validatePwdByPPV(deviceInfoEx, deviceInfoEx.getPassword());
                    } catch (PPVClientException e) {
                        Log.d(TAG, "validatePwdByPPV=" + e.getErrorCode());
                        mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                        mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 111, e.getErrorCode(), 0);
                        Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                        return;
                    }
                } else {
                    try {
                        // Only a verify code that passes validation replaces the device password
                        // and is saved through DevPwdUtil.
                        DeviceManager.getInstance().validatePwdByPPV(deviceInfoEx, verifyCode);
                        deviceInfoEx.setPassword(verifyCode);
                        DevPwdUtil.savePwd(deviceInfoEx, verifyCode);
                    } catch (PPVClientException e) {
                        mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 111, e.getErrorCode(), 0);
                        mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                        Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                        return;
                    }
                }
            } else if(deviceInfoEx.getIsEncrypt() == 1) {
                // Falls back to the stored password when no verify code was passed in.
                if(verifyCode == null) {
                    verifyCode = deviceInfoEx.getPassword();
                }

                // A null or empty candidate fails at once, before any hashing. Otherwise the
                // candidate is hashed with MD5, that hash is hashed again, and the result is
                // compared with getEncryptPwd; any mismatch sends code 112.
                if(verifyCode == null || "".equals(verifyCode) || !deviceInfoEx.getEncryptPwd().equals(MD5Util.getMD5String(MD5Util.getMD5String(verifyCode)))) {
                    // 发送密码校验失败消息
                    mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 112, 0, 0);
                    mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                    Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                    return;
                }

                // Only a code that matched is written back and saved.
                deviceInfoEx.setPassword(verifyCode);
                DevPwdUtil.savePwd(deviceInfoEx, verifyCode);
            }

            // The password step may have gone to the network, so this is another stop checkpoint
            // before waiting for the surface.
            if(mRealPlayerManager.getStopStatus()) {
                mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                return;
            }

            try {
                // Polls every 50 ms until a play surface is attached. There is no timeout; the
                // only other way out is a stop request.
                while(mRealPlayerManager.getPlaySurface() == null) {
                    if(mRealPlayerManager.getStopStatus())
                        break;
                    CharSequence msg = "waiting for surfaceview not create,status:" + mRealPlayerManager.getStopStatus();
                    Log.w(TAG, msg.toString());
                    SystemClock.sleep(50);
                }

                if(mRealPlayerManager.getStopStatus()) {
                    mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                    Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                    return;
                }

                // When the camera has an ad URL, the ad runs for up to 2000 ms: each pass
                // subtracts 100 and sleeps 100 ms, so there are at most 20 passes, fewer if a stop
                // arrives. The ad is stopped either way, and a further 500 ms pause follows.
                if(!TextUtils.isEmpty(cameraInfo.getAdUrl())) {
                    double time = 2000;
                    mRealPlayerManager.startAdPlay();
                    while (!mRealPlayerManager.getStopStatus() && time > 0) {
                        CharSequence msg = "waiting for ad play finish,status:" + mRealPlayerManager.getStopStatus();
                        Log.w(TAG, msg.toString());
                        time -= 100;
                        SystemClock.sleep(100);
                    }
                    mRealPlayerManager.stopAdPlay();
                    SystemClock.sleep(500);
                }

                if(mRealPlayerManager.getStopStatus()) {
                    mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                    Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                    return;
                }

                Log.d(TAG, "startRealPlayTask: start real play");
                // Code 124 is sent just before the start call. Code 126 and PLAYING_STAGE follow
                // only if that call returns without throwing.
                mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 124, 0, 0);
                // V17-capable devices start through newDeviceStartPlay, and all other devices
                // through startPlay.
                if(deviceInfoEx.isSupportV17()) {
                    mRealPlayerManager.newDeviceStartPlay();
                } else {
                    mRealPlayerManager.startPlay();
                }
            } catch (BaseException e) {
                e.printStackTrace();
                mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
                mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 103, e.getErrorCode(), 0);
                Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
                return;
            }

            mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.PLAYING_STAGE);
            mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 126, 0, 0);
            Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
        } else {
            // Reached when the cache had no camera and the detail fetch still left none; this is
            // reported as code 103 with detail 0.
            mRealPlayerHelper.sendMessage(mRealPlayerManager.getHandler(), 103, 0);
            mRealPlayerManager.setRealPlayStage(RealPlayerHelper.PlayStage.STOP_STAGE);
            Log.d(TAG, "startRealPlayTask: " + mRealPlayerManager + " Thread exist!");
        }
    }
}
