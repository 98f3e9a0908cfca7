/*
 * Plays video over one of four transports, a NetSDK real-play handle, a CAS session, an RTSP
 * engine or a P2P connection, all feeding this class's callbacks. Headers go to
 * processStreamHeader, which reopens a player port under mPlayerLock, data goes to
 * processStreamData, which feeds that port, and packets also reach saveRecord and the mStreamFlow
 * count. Start methods set status 3 on success and stop methods set status 2. CAS and RTSP use
 * one-second watchdogs and synchronized restarts capped by mRetryCount, P2P falls back to RTSP
 * after ten seconds without a frame, and results reach a Handler as messages.
 */
package com.videogo.realplay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.hik.CASClient.CASClient;
import com.hik.CASClient.CASClientCallback;
import com.hik.CASClient.ST_CHAN_GLINTLIGHT_INFO;
import com.hik.CASClient.ST_DEV_INFO;
import com.hik.CASClient.ST_SERVER_INFO;
import com.hik.CASClient.ST_STREAM_INFO;
import com.hik.RtspClient.RtspClient;
import com.hik.RtspClient.RtspClientCallback;
import com.hik.ppvclient.AVDataCallBack;
import com.hik.ppvclient.PPVClient;
import com.hik.ppvclient.ProgressNotifyCallBack;
import com.hik.ppvclient.ST_ACCESS_SERVER_INFO;
import com.hik.ppvclient.ST_STEP_INFO;
import com.hik.streamconvert.StreamConvert;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_CLIENTINFO;
import com.hikvision.netsdk.RealPlayCallBack;
import com.videogo.ad.AdThread;
import com.videogo.camera.CameraInfoEx;
import com.videogo.common.PlayTimeInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.HCNetSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PPVClientException;
import com.videogo.exception.PlaySDKException;
import com.videogo.exception.RtspClientException;
import com.videogo.main.AppManager;
import com.videogo.openapi.EzvizAPI;
import com.videogo.universalimageloader.core.DisplayImageOptions;
import com.videogo.universalimageloader.core.ImageLoader;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

public class RealPlayer extends MediaPlayer implements CASClientCallback, RtspClientCallback,
        AVDataCallBack, ProgressNotifyCallBack, RealPlayCallBack
{
    private final static String TAG = "RealPlayer";

    /**
     * HCNetSDK
     */
    private HCNetSDK mNetSDK;
    /**
     * CASClient
     */
    private CASClient mCASClient;
    /**
     * 预览句柄
     */
    private int mNetSDKHandle;
    /**
     * cas会话句柄
     */
    private int mSessionHandle;
    /**
     * Player
     */
    private Player mPlaySDK;
    /**
     * 播放句柄
     */
    private int mPlayPort;
    /**
     * 播放句柄锁
     */
    private final Object mPlayerLock = new Object();
    /**
     * 播放窗口句柄
     */
    private SurfaceHolder mPlaySurface;
    /**
     * 开关广告
     */
    private AdThread mAdThread;
    /**
     * 开启声音
     */
    private boolean mIsSoundOpen;
    /**
     * 播放缓冲，2M
     */
    private static final int PLAYBUF_SIZE = 2 * 1024 * 1024;
    /**
     * 码流OSD时间
     */
    private final Calendar mOSDTime;
    /**
     * 码流统计
     */
    private long mStreamFlow;
    /**
     * 当前播放状态
     */
    private int mStatus;
    /**
     * 流媒体库
     */
    private RtspClient mRtspClientSDK;
    /**
     * P2P
     */
    private PPVClient mPPVClientSDK;
    /**
     * RTSP引擎
     */
    private int mRtspEngineIndex;
    /**
     * 重试次数
     */
    private int mRetryCount;
    /**
     * P2P连接句柄
     */
    private int mDeviceID;
    /**
     * P2P流句柄
     */
    private int mStreamId;
    /**
     * 设备信息
     */
    private DeviceInfoEx mDeviceInfoEx;
    /**
     * 通道
     */
    private int mChannelNo;
    /**
     * 码流类型
     */
    private int mStreamType;
    /**
     * 录像标识 0代表没有录像，1代表正在录像
     */
    private int mIsRecord;
    /**
     * 流转换管理器
     */
    private StreamConvert mStreamConvert;
    /**
     * 流转换句柄
     */
    private int mTransHandle;
    /**
     * 录像文件存放路径
     */
    private String mRecordFilePath;
    /**
     * 码流头
     */
    private byte[] mHikHeader;
    /**
     * 码流头长度
     */
    private int mHeaderLen;
    /**
     * 画面是否显示
     */
    private boolean mDisplay;
    /**
     * p2p码流长度统计
     */
    private long mP2pStreamLen;
    /**
     * P2P画面未显示，Timer
     */
    private Timer mP2PDisplayTimer;
    /**
     * P2P画面未显示，TimerTask
     */
    private TimerTask mP2PDisplayTimerTask;
    /**
     * P2P画面未显示
     */
    private boolean mIsP2PDisplay;
    /**
     * 会话sessionID
     */
    private String mSessionID;
    /**
     * 流信息
     */
    private ST_STREAM_INFO mStreamInfo;
    /**
     * CAS重连计数
     */
    private int mCASReconn;
    /**
     * CAS重连Timer
     */
    private Timer mCASReconnTimer;
    /**
     * CAS重连TimerTask
     */
    private TimerTask mCASReconnTimerTask;
    /**
     * Rtsp重连计数
     */
    private int mRtspReconn;
    /**
     * Rtsp重连Timer
     */
    private Timer mRtspReconnTimer;
    /**
     * Rtsp重连TimerTask
     */
    private TimerTask mRtspReconnTimerTask;
    /**
     * 硬件编码
     */
    private String mHardwareCode;
    /**
     * 异步消息
     */
    private Handler mHandler;
    /**
     * 是否请求停止
     */
    private boolean mStopStatus;
    /**
     * p2p step
     */
    private final List<ST_STEP_INFO> mStepInfoList = new ArrayList<ST_STEP_INFO>();

    private static final int REAL_CONNECT_TIMEOUT = 15;
    /**
     * 实时预览类型
     */
    private int mRealPlayType;
    /**
     * 如果是rtsp播放。而且需要重定向。这个时候重定向地址的保存
     */
    private String mRtspRedirectUrl;

    /**
     * Handed out by getRtspTimes as this same array object, so callers see and change one shared
     * ten-slot array; the constructor replaces it with a fresh one.
     */
    private long[] mRtspTimes = new long[10];


    /**
     * adImage
     */
    private Bitmap mAdImage;

    /**
     * Singleton fetched in the constructor; it supplies every SDK instance used here and the ISP
     * type placed into V1.7 RTSP URLs.
     */
    private AppManager mAppManager;

    /**
     * Set by setCameraInfo; only its ad URL is read, to choose which ad bitmap to load.
     */
    private CameraInfoEx mCameraInfoEx;

    /**
     * Created at the end of the constructor and stamped on type change, RTSP request, each header,
     * each data packet and the first displayed frame; getPlayTimeInfo exposes this live object.
     */
    private PlayTimeInfo mPlayTimeInfo;

    /**
     * Used only to show progress text through Utils.showLogAsyn when a start method begins.
     */
    private Context mContext;

    /**
     * Progress notifications from the P2P client arrive here and are ignored; no state in this
     * class depends on them.
     */
    @Override
    public void onProgressNotifyCallBack(int userId, int state, byte[] result)
    {

    }

    public PlayTimeInfo getPlayTimeInfo()
    {
        return mPlayTimeInfo;
    }

    public int getRealPlayType()
    {
        return mRealPlayType;
    }

    /**
     * Besides storing the type, this stamps the type time. The type later picks the CAS
     * stream-info variant (4) and the CAS play count (1 or 2), and is copied to the device info on
     * the first displayed frame; both fallbacks to RTSP set it to 3.
     */
    public void setRealPlayType(int realPlayType)
    {
        mRealPlayType = realPlayType;
        mPlayTimeInfo.setTypeTime();
    }

    /**
     * Setting true makes the CAS and RTSP callbacks return at once, makes processStreamData drop
     * data from every transport, makes watchdog tasks cancel themselves on their next tick and
     * makes start methods return at their next check without error or status change; only this
     * setter and the constructor write it.
     */
    public void setStopStatus(boolean isStop)
    {
        mStopStatus = isStop;
    }

    public boolean getStopStatus()
    {
        return mStopStatus;
    }

    /*
     * hk 流回调
     */
    @Override
    public void fRealDataCallBack(int lRealHandle, int dwDataType, byte[] pBuffer, int size)
    {
        // 1为码流头
        if (1 == dwDataType)
        {
            // Type 1 is the header: the buffer is kept by reference in mHikHeader so
            // processStreamData can rebuild a lost port and saveRecord can create a recording
            // converter from it later.
            LogUtil.debugLog(TAG, "PSIA data head");
            mHikHeader = pBuffer;
            mHeaderLen = size;
            if (!processStreamHeader(pBuffer, size))
            {
                LogUtil.errorLog(TAG, "fRealDataCallBack error:-1");
            }
            else
            {
                LogUtil.debugLog(TAG, "MediaPlayer Header success!");
            }
        }
        else
        {
            LogUtil.infoLog(TAG, "fRealDataCallBack iDataSize: " + size);
            processStreamData(pBuffer, size);
        }
        // Runs for header and data alike; it does nothing unless startRecord has armed recording.
        saveRecord(pBuffer, size);
        // Header bytes are counted too; only resetStreamFlow clears the total.
        mStreamFlow += size;
    }

    /*
     * cas流回调
     */
    @Override
    public void onDataCallBack(int iSessionHandle, int iUserData, int iDataType, byte[] pDataBuffer, int iDataSize)
    {
        // Once a stop is requested, CAS packets are neither played, recorded nor counted, and no
        // watchdog is armed.
        if (mStopStatus)
        {
            return;
        }

        // 流回调则重置
        mCASReconn = 0;
        // 1为码流头，2为码流数据
        if (1 == iDataType)
        {
            // A second header, as after a restart, closes and reopens the player port through
            // processStreamHeader.
            LogUtil.debugLog(TAG, "CAS data head");
            mHikHeader = pDataBuffer;
            mHeaderLen = iDataSize;

            if (!processStreamHeader(pDataBuffer, iDataSize))
            {
                LogUtil.errorLog(TAG, "fRealDataCallBack error:-1");
            }
            else
            {
                LogUtil.debugLog(TAG, "MediaPlayer Header success!");
            }
        }
        else if (2 == iDataType)
        {
            LogUtil.infoLog(TAG, "onDataCallBack iDataSize: " + iDataSize);
            processStreamData(pDataBuffer, iDataSize);
        }
        // Types other than 1 and 2 skip the player but are still recorded and counted.
        saveRecord(pDataBuffer, iDataSize);
        mStreamFlow += iDataSize;

        // The watchdog starts lazily on the first packet; stopCASReconnTimer nulls the timer, so
        // after a restart the next packet arms a fresh one.
        if (mCASReconnTimer == null)
        {
            startCASReconnTimer();
        }
    }

    /**
     * CAS messages cause a restart only while status is 3, and only for message 30 with error 101,
     * 102 or 103; the error is offset by 381000, so 102 is passed as 381102.
     */
    @Override
    public void onMessageCallBack(int iHandle, int iMessage, int iReserved, int errCode,
            int errCategory, int iUserData)
    {
        LogUtil.infoLog(TAG, "onMessageCallBack:" + iHandle + ", " + iMessage + ", " + errCode + ", " + errCategory + ", " + iUserData);
        if (mStopStatus)
        {
            return;
        }

        if ((mStatus == 3)
                && (iMessage == 30)
                && ((errCode == 101)
                || (errCode == 103) || (errCode == 102)))
        {
            handleRestartCasPlay(errCode + 381000);
        }
    }

    /**
     * Runs under the object's monitor, so a watchdog tick and a CAS message cannot restart at
     * once, and it waits for any synchronized start or stop in progress. The old session handle is
     * parked, a new session is started through newDeviceStartPlay, and only then is the old
     * session closed.
     */
    private synchronized void handleRestartCasPlay(int errorCode)
    {
        // Captured before the restart so sound is turned back on afterwards only if it was on.
        boolean isSoundOpen = isSoundOpen();

        stopP2PDisplayTimer();
        stopCASReconnTimer();

        // Cleared before the new start so newDeviceStartPlay writes the new session into
        // mSessionHandle while the old one is still held for closing at the end.
        int tempSessionHandle = mSessionHandle;
        mSessionHandle = -1;
        // Counts 0, 1 and 2 each allow one more restart; at 3 the failure is reported as message
        // 103 with 389995 and the count. mRetryCount only returns to 0 when a frame is displayed.
        if (mRetryCount >= 3)
        {
            LogUtil.debugLog(TAG, "handleRestartCasPlay play fail:" + mRetryCount);
            sendMessage(103, 389995, mRetryCount);
        }
        else
        {
            mRetryCount++;
            try
            {
                newDeviceStartPlay(mChannelNo, mStreamType, mDeviceInfoEx);
                if (isSoundOpen)
                {
                    // 重新开始后开启声音
                    openSound();
                }
            }
            catch (BaseException e1)
            {
                e1.printStackTrace();
                sendMessage(103, e1.getErrorCode(), e1.getRetryCount());
            }
        }

        // The parked session is closed on both paths, whether the restart ran, failed or was
        // refused.
        closeCasConn(tempSessionHandle);
    }

    /**
     * Any earlier watchdog is stopped first, so at most one CAS watchdog exists. Ticks run every
     * 1000 ms on the Timer's own thread, starting at once; each packet zeroes mCASReconn, so with
     * no data the count reaches 16 roughly 15 to 16 seconds after the last packet and the restart
     * fires.
     */
    private void startCASReconnTimer()
    {
        stopCASReconnTimer();
        mCASReconnTimer = new Timer();
        mCASReconnTimerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                LogUtil.infoLog(TAG, "startCASReconnTimer mCASReconn:" + mCASReconn);
                // On stop the task cancels itself and discards the timer; packets after the stop
                // return before they could arm a new one.
                if (mStopStatus)
                {
                    this.cancel();
                    stopCASReconnTimer();
                    return;
                }

                mCASReconn++;
                // 超过15秒没有码流则重连
                if (mCASReconn > 15)
                {
                    // Only the task is cancelled here; handleRestartCasPlay then stops and
                    // discards the timer itself through stopCASReconnTimer.
                    this.cancel();
                    handleRestartCasPlay(389995);
                }
            }

        };
        if (null != mCASReconnTimer)
        {
            mCASReconnTimer.schedule(mCASReconnTimerTask, 0, 1000);
        }
    }

    /**
     * Also zeroes the count, so a new watchdog begins with the full fifteen-tick allowance. It is
     * not synchronized and is called from the Timer thread as well as from locked methods.
     */
    private void stopCASReconnTimer()
    {
        LogUtil.debugLog(TAG, "stopCASReconnTimer");
        if (null != mCASReconnTimer)
        {
            mCASReconnTimer.cancel();
            mCASReconnTimer = null;
        }

        if (null != mCASReconnTimerTask)
        {
            mCASReconnTimerTask.cancel();
            mCASReconnTimerTask = null;
        }

        mCASReconn = 0;
    }

    /**
     * Mirrors the CAS watchdog for RTSP playback: one-second ticks, mRtspReconn zeroed by each
     * RTSP packet, and a restart with code 349999 once the count passes 15.
     */
    private void startRtspReconnTimer()
    {
        stopRtspReconnTimer();
        mRtspReconnTimer = new Timer();
        mRtspReconnTimerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                LogUtil.infoLog(TAG, "startRtspReconnTimer mRtspReconn:" + mRtspReconn);
                if (mStopStatus)
                {
                    this.cancel();
                    stopRtspReconnTimer();
                    return;
                }

                mRtspReconn++;
                // 超过15秒没有码流则重连
                if (mRtspReconn > 15)
                {
                    this.cancel();
                    handleRestartRtspPlay(349999);
                }
            }

        };
        if (null != mRtspReconnTimer)
        {
            mRtspReconnTimer.schedule(mRtspReconnTimerTask, 0, 1000);
        }
    }

    /**
     * Same teardown as the CAS stop: both timer objects are cancelled and dropped and the count
     * zeroed, so the next RTSP packet starts a fresh watchdog.
     */
    private void stopRtspReconnTimer()
    {
        LogUtil.debugLog(TAG, "stopRtspReconnTimer");
        if (null != mRtspReconnTimer)
        {
            mRtspReconnTimer.cancel();
            mRtspReconnTimer = null;
        }

        if (null != mRtspReconnTimerTask)
        {
            mRtspReconnTimerTask.cancel();
            mRtspReconnTimerTask = null;
        }

        mRtspReconn = 0;
    }

    /**
     * 处理设备流头
     *
     * @param data
     *            流文件头
     * @param length
     *            流头长度
     * @return true成功 false失败
     */
    private boolean processStreamHeader(byte[] data, int length)
    {
        // Every header fully replaces the decoder: the current port is closed and a new one opened
        // with these bytes, so a header repeated after a reconnect starts decoding from scratch.
        // Returns false only when openPlayer fails, and then mPlayPort stays -1.
        LogUtil.debugLog(TAG, "processStreamHeader");
        mPlayTimeInfo.setHeaderTime();
        // processStreamData and closePlayer take the same lock, so data is never fed into a port
        // while it is being closed or reopened.
        synchronized (mPlayerLock)
        {
            // 先关闭
            closePlayer();

            // 再度打开
            boolean result = openPlayer(data, length);
            if (!result)
            {
                LogUtil.errorLog(TAG, "open play fail");
                return false;
            }
            return true;
        }

    }

    /**
     * 处理数据流
     *
     * @param data
     *            流数据
     * @param length
     *            流数据长度
     */
    private void processStreamData(byte[] data, int length)
    {
        // Stamped even for packets that are rejected just below.
        mPlayTimeInfo.setBodyTime();
        if (data == null || length == 0)
        {
            // 流错误
            LogUtil.errorLog(TAG, "processStreamData() Stream data error");
            return;
        }

        if (mStopStatus)
        {
            return;
        }

        synchronized (mPlayerLock)
        {
            // A lost port, after closePlayer or a failed open, is rebuilt from the last stored
            // header before this packet is fed.
            if (mPlayPort == -1)
            {
                processStreamHeader(mHikHeader, mHeaderLen);
            }

            // If the rebuild failed too, the packet is dropped and the next packet tries the
            // rebuild again.
            if (mPlayPort == -1)
            {
                LogUtil.errorLog(TAG, "processStreamData error mPlayPort: " + mPlayPort);
                return;
            }

            if (mPlaySDK == null)
            {
                LogUtil.errorLog(TAG, "processStreamData error mPlaySDK == null");
                return;
            }

            LogUtil.infoLog(TAG, "processStreamData iDataSize: " + length);
            boolean inputResult = false;
            // Up to 10 attempts 20 ms apart while holding mPlayerLock, so a full player buffer can
            // hold up the calling thread, and any closePlayer call, for about 200 ms; after the
            // tenth failure the packet is dropped with only log lines left.
            for (int i = 0; i < 10; i++)
            {
                inputResult = mPlaySDK.inputData(mPlayPort, data, length);
                if (inputResult)
                {
                    break;
                }

                // 输入失败时稍等后重试
                int iLastError = mPlaySDK.getLastError(mPlayPort);
                // Player errors are logged offset by 320000, the same offset the player exceptions
                // use; an error of 5 would log as 320005.
                LogUtil.debugLog(TAG, "processStreamData inputData error:" + (iLastError + 320000));
                try
                {
                    Thread.sleep(20);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Starts NetSDK real play for an already logged-in user ID. mNetSDKHandle must be -1, so
     * stopPlay has to run before a second start; this object is passed as the data callback, so
     * stream bytes arrive in fRealDataCallBack.
     */
    public synchronized void startPlay(int netSDKUserID,
            int channel,
            int streamType,
            DeviceInfoEx deviceInfo) throws HCNetSDKException,
            InnerException, PlaySDKException
    {
        LogUtil.debugLog(TAG, deviceInfo.getDeviceID() + "NetSDK is starting...");
        Utils.showLogAsyn(mContext, "\u5bee\ufffd\u6fee\u5a72ETSDK\u9359\u6828\u7966");

        mDeviceInfoEx = deviceInfo;
        mChannelNo = channel;
        mStreamType = streamType;

        if (-1 != mNetSDKHandle)
        {
            throw new InnerException("net sdk handle not eques -1");
        }

        if (null == mNetSDK)
        {
            throw new HCNetSDKException("net sdk eques null", 330003);
        }

        if (null == mPlaySDK)
        {
            throw new PlaySDKException("player sdk eques null", 320100);
        }

        // A stop request makes the method return without error and without setting status 3.
        if (mStopStatus)
        {
            return;
        }

        // 设置设备状态
        sendMessage(126, 0, 0);

        // 开始播放
        NET_DVR_CLIENTINFO netsdkRealPlayInfo = new NET_DVR_CLIENTINFO();
        netsdkRealPlayInfo.lChannel = channel;
        // Stream type 0 sends link mode 0; any other stream type sends a value with only the top
        // bit set.
        netsdkRealPlayInfo.lLinkMode = (streamType == 0) ? 0
                : 0x80000000;
        netsdkRealPlayInfo.sMultiCastIP = null;

        if (mStopStatus)
        {
            return;
        }

        // The SDK returns -1 on failure; the exception then carries its last error plus 330000,
        // for example 7 becomes 330007, and the handle stays -1 so startPlay can be called again.
        mNetSDKHandle = mNetSDK.NET_DVR_RealPlay_V30(netSDKUserID, netsdkRealPlayInfo, this, true);
        if (-1 == mNetSDKHandle)
        {
            throw new HCNetSDKException("real paly fail:",
                    mNetSDK.NET_DVR_GetLastError() + 330000);
        }

        mNetSDK.NET_DVR_SetLogToFile(0, "/mnt/sdcard/", true);
        // Status 3 is what both SDK message callbacks require before they attempt a restart.
        setStatus(3);
    }

    /**
     * Makes sure the device info holds both an operation code and a key for CAS requests. If both
     * are cached nothing is sent; otherwise up to three requests are made with the stored session
     * ID and hardware code, and the first returned entry supplies code, key and encryption type.
     */
    private void getDevOperationCode() throws CASClientSDKException
    {
        LogUtil.debugLog(TAG, "getDevOperationCode");
        List<ST_DEV_INFO> devInfoList = new ArrayList<ST_DEV_INFO>();
        ST_SERVER_INFO serverInfo = new ST_SERVER_INFO();
        serverInfo.szServerIP = mDeviceInfoEx.getCasIp();
        serverInfo.nServerPort = mDeviceInfoEx.getCasPort();
        // A missing code or a missing key alone triggers a new request; callers null both after
        // errors 380042 or 380003 to force one.
        if ((mDeviceInfoEx.getOperationCode() != null)
                && (mDeviceInfoEx.getEncryptKey() != null))
        {
            return;
        }
        boolean bRet = false;
        int iLastErr = 0;
        for (int i = 0; i < 3; i++)
        {
            // A stop request returns without throwing and may leave the code missing;
            // newDeviceStartPlay checks mStopStatus right after this call.
            if (mStopStatus)
            {
                return;
            }

            bRet = mCASClient.getDevOperationCodeEx(
                    serverInfo,
                    mSessionID, // session id
                    mHardwareCode,
                    new String[] {mDeviceInfoEx.getDeviceID()},
                    1, devInfoList);
            // Read on every attempt, so the exception below reports the last attempt's error plus
            // 380000.
            iLastErr = mCASClient.getLastError() + 380000;
            if (bRet && (devInfoList.size() > 0))
            {
                mDeviceInfoEx.setOperationCode(devInfoList.get(0).szOperationCode);
                mDeviceInfoEx.setEncryptKey(devInfoList.get(0).szKey);
                mDeviceInfoEx.setEncryptType(devInfoList.get(0).enEncryptType);
                break;
            }
        }

        // Throws only when a code or key is still missing after the loop, not for each failed
        // request.
        if ((mDeviceInfoEx.getOperationCode() == null)
                || (mDeviceInfoEx.getEncryptKey() == null))
        {
            throw new CASClientSDKException("devInfoList size 0", iLastErr);
        }
    }

    /**
     * Starts CAS playback: checks the SDKs, reads the current access token, creates a session with
     * this object as callback, then makes up to two passes that fetch the operation code and start
     * the stream. A second pass runs only after one of the retryable errors listed below.
     */
    public synchronized void newDeviceStartPlay(int channel,
            int streamType,
            DeviceInfoEx deviceInfo) throws CASClientSDKException, PlaySDKException
    {
        LogUtil.debugLog(TAG, "newDeviceStartPlay");
        Utils.showLogAsyn(mContext, deviceInfo.getDeviceID()
                + (mRealPlayType == 4
                        ? "\u5bee\ufffd\u6fee\u5b2a\u53d5\u7f03\u6220\u6d3f\u6769\u70b2\u5f47\u5a34\ufffd"
                        : "\u5bee\ufffd\u6fee\u5b2a\u5534\u7f03\u6220\u6d3f\u6769\u70b2\u5f47\u5a34\ufffd"));
        // Cleared so the display callback treats the first frame of this stream as new, sending
        // message 102 and resetting mRetryCount.
        mDisplay = false;
        mDeviceInfoEx = deviceInfo;
        mChannelNo = channel;
        mStreamType = streamType;
        if (null == mCASClient)
        {
            throw new CASClientSDKException("net sdk eques null", 389998);
        }

        if (null == mPlaySDK)
        {
            throw new PlaySDKException("player sdk eques null", 320100);
        }

        if (mStopStatus)
        {
            return;
        }

        // 设置设备状态
        sendMessage(126, 0, 0);

        // Read fresh on each start instead of reusing the constructor's copy, so the request
        // carries the current token.
        mSessionID = LocalInfo.getInstance().getAccessToken();
        // Returns -1 on failure; a valid session delivers CAS data and messages to this object's
        // onDataCallBack and onMessageCallBack.
        mSessionHandle = mCASClient.createSession(this);

        if (-1 == mSessionHandle)
        {
            throw new CASClientSDKException("create cas session fail:",
                    mCASClient.getLastError() + 380000);
        }

        if (mStopStatus)
        {
            return;
        }

        // 执行获取OPERATION_CODE。最多循环两次
        for (int i = 1; i <= 2; i++)
        {
            if (mStopStatus)
            {
                return;
            }

            // On the second pass a request is sent only if the previous error cleared the cached
            // code and key.
            getDevOperationCode();

            if (mStopStatus)
            {
                return;
            }

            // Type 4 asks the device info for its alternate stream-info variant by passing true;
            // the result is kept in mStreamInfo.
            mStreamInfo = mDeviceInfoEx.getStreamInfo(channel, streamType, mRealPlayType == 4);

            // The play count is 1 unless the real-play type is 1 or 2, in which case that type
            // value is used.
            int playNum = 1;
            if (mRealPlayType == 1 || mRealPlayType == 2)
            {
                playNum = mRealPlayType;
            }

            boolean isSucess = mCASClient.start(mSessionHandle, mStreamInfo, playNum);
            int iLastErr = mCASClient.getLastError() + 380000;
            // On success status becomes 3; the CAS watchdog is armed later by the first data
            // packet, not here.
            if (isSucess)
            {
                setStatus(3);
                break;
            }

            // Errors 380042 and 380003 drop the cached code and key so the next pass fetches new
            // ones. Example: pass 1 fails with 380042, pass 2 refetches and starts again; a second
            // 380042 closes the session and throws with retry count 2.
            if ((iLastErr == 380042) || (iLastErr == 380003))
            {
                // 操作码失效，清空后重新获取
                mDeviceInfoEx.setOperationCode(null);
                mDeviceInfoEx.setEncryptKey(null);

                if (i >= 2)
                {
                    closeCasConn(mSessionHandle);
                    mSessionHandle = -1;
                    throw new CASClientSDKException("real paly fail:", iLastErr, i);
                }
            }
            else if ((iLastErr == 380204)
                    || (iLastErr == 380203)
                    || (iLastErr == 380212)
                    || (iLastErr == 380213)
                    || (iLastErr == 380209)
                    || (iLastErr == 380201))
            {
                // These six errors are retried once without touching the operation code; a second
                // occurrence closes the session and throws.
                if (i >= 2)
                {
                    closeCasConn(mSessionHandle);
                    mSessionHandle = -1;
                    throw new CASClientSDKException("real paly fail:", iLastErr, i);
                }
            }
            else
            {
                // Any other error throws at once with the pass number as retry count.
                throw new CASClientSDKException("real paly fail:", iLastErr, i);
            }
        }
    }


    /**
     * 通过RtspClient预览
     *
     * @param devInfo
     * @param channel
     * @param streamType
     */
    public void startPlayByRtspClient(DeviceInfoEx devInfo,
            int channel,
            int streamType) throws RtspClientException,
            InnerException, CASClientSDKException, BaseException
    {
        // Starts RTSP playback: creates an engine with this object as callback, then makes up to
        // three passes that build a URL and start it. It is not synchronized itself; both fallback
        // handlers call it while holding the object's monitor.
        LogUtil.debugLog(TAG, "RtspClient is starting...");
        mDeviceInfoEx = devInfo;
        mChannelNo = channel;
        mStreamType = streamType;
        int iLastErr = 0;
        if (null == mRtspClientSDK)
        {
            LogUtil.errorLog(TAG, "initialize() RtspClient handle is null!");
            throw new RtspClientException("RtspClient startRtspProc failed!",
                    340002);
        }

        if (mStopStatus)
        {
            return;
        }

        sendMessage(126, 0, 0);

        mPlayTimeInfo.setStartRequestTime();
        mSessionID = LocalInfo.getInstance().getAccessToken();
        // Returns -1 on failure, reported with the last RTSP error plus 340000; a valid index
        // routes RTSP data and messages to this object's seven-argument and five-argument
        // callbacks.
        mRtspEngineIndex = mRtspClientSDK.createRtspClientEngine(this, 0);
        iLastErr = mRtspClientSDK.getLastError() + 340000;
        if (-1 == mRtspEngineIndex)
        {
            throw new RtspClientException("RtspClient createRtspClientEngine failed!", iLastErr);
        }

        if (mStopStatus)
        {
            return;
        }

        // 根据设备是否支持V1.7，拼装不同的rtsp地址
        for (int i = 1; i <= 3; i++)
        {
            if (mStopStatus)
            {
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            // Devices reporting V1.7 support get an hcnp URL carrying the session ID, a
            // per-channel token, the ISP type and a trailing 2; other devices get an Ehome URL
            // built from getPpvsAddr and getPpvsPort with no query part.
            if (mDeviceInfoEx.isSupportV17())
            {
                // This default only survives if the fetch below returns normally; when it throws,
                // the pass either skips ahead or ends the method, so no URL is built with it.
                String vtduToken = "1";
                try
                {
                    vtduToken = mDeviceInfoEx.getVtduToken(mChannelNo);
                }
                catch(BaseException ex)
                {
                    // A token failure on pass 1 or 2 skips to the next pass without reaching the
                    // check at the bottom; on pass 3 the engine is released and the token error
                    // rethrown with retry count 3.
                    if (i >= 3)
                    {
                        closeRtspConn(mRtspEngineIndex);
                        mRtspEngineIndex = -1;
                        throw new BaseException("RtspClient getVtduToken failed!",
                                ex.getErrorCode(), i);
                    }
                    else
                    {
                        continue;
                    }
                }

                // ISP_TYPE_DIANXIN is passed as the argument, and whatever int comes back is
                // written into the query part of the URL.
                int ispType = mAppManager.getPlayISPType(AppManager.ISP_TYPE_DIANXIN);
                /**
                 * rtsp://203.0.113.1:10057/hcnp://DEVICE_SERIAL:1:1:1:1:203.0.113.2:9013?SESSION_ID:VTDU_TOKEN:1:2
                 * V1.7的话 拼接URL vtmIp，vtmPort
                 */
                stringBuffer.append("rtsp://");
                stringBuffer.append(mDeviceInfoEx.getVtmIp());
                stringBuffer.append(":");
                stringBuffer.append(mDeviceInfoEx.getVtmPort());
                stringBuffer.append("/hcnp://");
                stringBuffer.append(mDeviceInfoEx.getDeviceID()); // deviceID
                stringBuffer.append(":");
                stringBuffer.append(mChannelNo);
                stringBuffer.append(":");
                stringBuffer.append(mStreamType); // StreamType
                stringBuffer.append(":1:1:");
                stringBuffer.append(mDeviceInfoEx.getCasIp());
                stringBuffer.append(":");
                stringBuffer.append(mDeviceInfoEx.getCasPort());
                stringBuffer.append("?");
                stringBuffer.append(mSessionID); // session id
                stringBuffer.append(":");
                stringBuffer.append(vtduToken);
                stringBuffer.append(":");
                stringBuffer.append(ispType); // ISP
                stringBuffer.append(":");
                stringBuffer.append(2);
            }
            else
            {
                // rtsp://203.0.113.1:10057/Ehome://DEVICE_SERIAL:1:1:0:203.0.113.3:6001
                stringBuffer.append("rtsp://");
                stringBuffer.append(mDeviceInfoEx.getVtmIp());
                stringBuffer.append(":");
                stringBuffer.append(mDeviceInfoEx.getVtmPort());
                stringBuffer.append("/Ehome://");
                stringBuffer.append(mDeviceInfoEx.getDeviceID()); // deviceID
                stringBuffer.append(":");
                stringBuffer.append(mChannelNo);
                stringBuffer.append(":");
                stringBuffer.append(mStreamType); // StreamType
                stringBuffer.append(":0:");
                stringBuffer.append(mDeviceInfoEx.getPpvsAddr());
                stringBuffer.append(":");
                stringBuffer.append(mDeviceInfoEx.getPpvsPort());
            }
            // 地址中的会话和令牌不写入日志
            int queryIndex = stringBuffer.indexOf("?");
            // Only the part before the first question mark is logged; Ehome URLs have none and are
            // logged whole.
            LogUtil.debugLog(TAG, "rtspUri=" + (queryIndex < 0 ? stringBuffer.toString() : stringBuffer.substring(0, queryIndex)));

            if (mStopStatus)
            {
                return;
            }
            boolean nRet = mRtspClientSDK.startRtspProc(mRtspEngineIndex, stringBuffer.toString());
            mPlayTimeInfo.setRequestTime();
            iLastErr = mRtspClientSDK.getLastError() + 340000;
            // Read after every attempt, successful or not, so getRtspRedirectUrl reports the last
            // attempt's value.
            mRtspRedirectUrl = mRtspClientSDK.getRedirectUrl(mRtspEngineIndex);
            LogUtil.debugLog(TAG, "RtspClient mRtspRedirectUrl:" + mRtspRedirectUrl);
            if (nRet)
            {
                {
                    // The feature-code check runs on this thread before status is set; only its
                    // duration is logged and no return value is used.
                    long start = System.currentTimeMillis();
                    EzvizAPI.getInstance().checkFeatureCode();
                    long end = System.currentTimeMillis();
                    long add = end - start;
                    LogUtil.debugLog(TAG, "checkFeatureCode time:" + add);
                }
                // As with CAS, the RTSP watchdog is armed by the first data packet, not here.
                setStatus(3);
                break;
            }
            // 如果需要重新获取
            else if ((iLastErr == 340406) || (iLastErr == 340413))
            {
                // Errors 340406 and 340413 clear the token cache held by the API singleton, then
                // the next pass runs unless this was pass 3.
                EzvizAPI.getInstance().clearVtduTokens();
            }
            else if (iLastErr == 340491)
            {
                try
                {
                    // Error 340491 waits 500 ms before the next pass.
                    Thread.sleep(500);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
            else if ((iLastErr == 340404) || (iLastErr == 340544) || (iLastErr == 340410))
            {
                // These three errors end the start at once: the engine is released and its index
                // reset, so stopPlayByRtspClient will not release it a second time.
                closeRtspConn(mRtspEngineIndex);
                mRtspEngineIndex = -1;
                throw new RtspClientException("RtspClient startRtspProc failed!", iLastErr, i);
            }

            // Every other failure, including the retryable ones above, ends here on pass 3.
            // Example: 340491 on all three passes waits 500 ms after each, then releases the
            // engine and throws with retry count 3.
            if (i >= 3)
            {
                closeRtspConn(mRtspEngineIndex);
                mRtspEngineIndex = -1;
                throw new RtspClientException("RtspClient startRtspProc failed!", iLastErr, i);
            }
        }
    }

    public String getRtspRedirectUrl()
    {
        return mRtspRedirectUrl;
    }

    public long[] getRtspTimes()
    {
        return mRtspTimes;
    }

    /**
     * 点对点播放
     *
     * @param channel
     * @param streamType
     * @param deviceInfo
     * @throws PPVClientException
     * @throws InnerException
     */
    public synchronized void startPlayByPPVClient(int channel, int streamType,
            DeviceInfoEx deviceInfo) throws PPVClientException, InnerException
    {
        // Starts P2P playback through the access server named in the device info, passing its user
        // name and password; this object is handed to both the connect and the start call, and
        // onAVDataCallBack is where P2P stream bytes are handled.
        LogUtil.debugLog(TAG, deviceInfo.getDeviceID() + "PPVClient is starting...");
        Utils.showLogAsyn(mContext, "\u5bee\ufffd\u6fee\u5a782P\u9359\u6828\u7966");

        mDeviceInfoEx = deviceInfo;
        mChannelNo = channel;
        mStreamType = streamType;
        // These three reset the first-frame flag and re-arm the 150-byte trigger in
        // onAVDataCallBack that schedules the ten-second RTSP fallback check.
        mDisplay = false;
        mP2pStreamLen = 0;
        mIsP2PDisplay = true;

        if (null == mPPVClientSDK)
        {
            LogUtil.errorLog(TAG, "initialize() PPVClient handle is null!");
            throw new PPVClientException("PPVClient PPVRealPlayStart failed!",
                    350002);
        }

        if (mStopStatus)
        {
            return;
        }

        // 设置设备状态
        sendMessage(126, 0, 0);

        ST_ACCESS_SERVER_INFO accesserver_info = new ST_ACCESS_SERVER_INFO();
        accesserver_info.szAcessServerIP = mDeviceInfoEx.getPpvsAddr();
        accesserver_info.nAcessServerPort = mDeviceInfoEx.getPpvsPort();
        accesserver_info.szUserName = mDeviceInfoEx.getUserName();
        accesserver_info.szUserPwd = mDeviceInfoEx.getPassword();

        if (mStopStatus)
        {
            return;
        }
        // Only -1 counts as failure; the exception code is the fixed 350003 because no SDK error
        // is read.
        mDeviceID = mPPVClientSDK.PPVConnectDeviceByACS(mDeviceInfoEx.getDeviceID(), accesserver_info, this, 10, 0);
        if (-1 == mDeviceID)
        {
            throw new PPVClientException("PPVClient PPVConnectDeviceByACS failed!",
                    350003);
        }

        if (mStopStatus)
        {
            return;
        }
        // The stream ID is checked only after step info is requested, so step info is collected
        // even when the start failed.
        mStreamId = mPPVClientSDK.PPVRealPlayStart(mDeviceID, channel, streamType,
                this, 12, this, 16);

        if (mStopStatus)
        {
            return;
        }
        // The list filled here is the same object getStepInfoList hands out.
        mPPVClientSDK.PPVGetStepInfo(mStepInfoList);

        if (mStreamId < 0)
        {
            throw new PPVClientException("PPVClient PPVRealPlayStart failed!",
                    350006);
        }

        setStatus(3);
    }

    public List<ST_STEP_INFO> getStepInfoList()
    {
        return mStepInfoList;
    }

    /**
     * Order matters: the watchdog stops first so it cannot restart during teardown, sound stops
     * while the port still exists because stopSound needs it, then the port and the engine are
     * released.
     */
    public synchronized void stopPlayByRtspClient()
    {
        stopRtspReconnTimer();
        stopSound();
        closePlayer();
        closeRtspConn(mRtspEngineIndex);
        mRtspEngineIndex = -1;
        setStatus(2);

        // Restores the constructor default, so isSoundOpen reports true and a later fallback
        // handler will call openSound.
        mIsSoundOpen = true;
    }

    /**
     * Takes the index as a parameter so handleRestartRtspPlay can close the previous engine after
     * mRtspEngineIndex already holds the new one; -1 is ignored.
     */
    private void closeRtspConn(int rtspEngineIndex)
    {
        if ((null != mRtspClientSDK) && (-1 != rtspEngineIndex))
        {
            LogUtil.debugLog(TAG, "RtspClient is stopping...");
            mRtspClientSDK.stopRtspProc(rtspEngineIndex);
            mRtspClientSDK.releaseRtspClientEngineer(rtspEngineIndex);
        }
    }

    /**
     * Cancels any pending fallback check first so it cannot switch to RTSP during teardown.
     */
    public synchronized void stopPlayByPPVClient()
    {
        stopP2PDisplayTimer();
        stopSound();
        closePlayer();
        closePpvConn();
        setStatus(2);

        mIsSoundOpen = true;
    }

    /**
     * Guarded by mDeviceID, which is reset here, so a second call does nothing; mStreamId keeps
     * its value.
     */
    private void closePpvConn()
    {
        if ((null != mPPVClientSDK) && (-1 != mDeviceID))
        {
            LogUtil.debugLog(TAG, "PPVClient is stopping...");
            mPPVClientSDK.PPVRealPlayStop(mStreamId);
            mPPVClientSDK.PPVDisConnectDevice(mDeviceID);
            mDeviceID = -1;
        }
    }

    // 停止预览
    public synchronized void stopPlay()
    {
        // Sound stops before the player closes because stopSound returns early once mPlayPort is
        // -1.
        stopSound();
        closePlayer();

        if ((-1 != mNetSDKHandle) && (null != mNetSDK))
        {
            // A failed stop is only logged; the handle is still reset, so startPlay's -1
            // precondition holds again.
            if (!mNetSDK.NET_DVR_StopRealPlay(mNetSDKHandle))
            {
                LogUtil.errorLog(TAG, "NET_DVR_StopRealPlay fail:"
                        + (mNetSDK.NET_DVR_GetLastError() + 330000));
            }

            LogUtil.debugLog(TAG, "NET_DVR_StopRealPlay OK");
            mNetSDKHandle = -1;
        }

        setStatus(2);
        // Clearing the stored header keeps processStreamData and saveRecord from reusing this
        // session's header in a later session.
        mHikHeader = null;
        mHeaderLen = 0;

        mIsSoundOpen = true;
    }

    /**
     * Stops the P2P fallback check and the CAS watchdog before teardown so neither can trigger a
     * restart midway.
     */
    public synchronized void newDeviceStopPlay()
    {
        stopP2PDisplayTimer();
        stopCASReconnTimer();

        stopSound();
        closePlayer();
        closeCasConn(mSessionHandle);
        mSessionHandle = -1;
        setStatus(2);

        mIsSoundOpen = true;
    }

    /**
     * Stop and destroy are both attempted and their failures only logged; resetting the handle
     * variable is left to the caller.
     */
    private void closeCasConn(int sessionHandle)
    {
        if ((null != mCASClient) && (-1 != sessionHandle))
        {
            LogUtil.infoLog(TAG, "CASClient is stopping...");
            boolean ret = mCASClient.stop(sessionHandle);
            if (!ret)
            {
                LogUtil.errorLog(TAG, "mCASClient stop fail:" + (mCASClient.getLastError() + 380000));
            }
            ret = mCASClient.destroySession(sessionHandle);
            if (!ret)
            {
                LogUtil.errorLog(TAG, "mCASClient destroySession fail:" + (mCASClient.getLastError() + 380000));
            }
            LogUtil.debugLog(TAG, "mCASClient stop OK");
        }
    }

    /**
     * 打开声音。该方法必须在stopPlay前执行才能生效
     *
     * @return
     */
    public boolean openSound()
    {
        // Needs an open port, so a call before the first header has been processed returns false.
        if ((-1 == mPlayPort) || (mPlaySDK == null))
        {
            return false;
        }

        // When the flag is already true, playSound's result is not checked and true is returned;
        // only a false flag is replaced by the call's result.
        if (mIsSoundOpen)
        {
            mPlaySDK.playSound(mPlayPort);
        }
        else
        {
            mIsSoundOpen = mPlaySDK.playSound(mPlayPort);
        }
        return mIsSoundOpen;
    }

    /**
     * 关闭声音
     */
    public void stopSound()
    {
        // Without a port nothing happens and the flag is unchanged; the flag is cleared only when
        // the player reports the stop as done.
        if ((-1 == mPlayPort) || (mPlaySDK == null))
        {
            return;
        }

        if (mIsSoundOpen)
        {
            if (mPlaySDK.stopSound())
            {
                mIsSoundOpen = false;
            }
        }
    }

    /**
     * 抓图
     *
     * @param pictureFilePath
     *            图片保存路径
     * @param pictureName
     *            图片名字
     * @param resources
     * @param saveType
     */
    public void capturePictrue(String pictureFilePath, String pictureName, Resources resources, int saveType) throws PlaySDKException,
            InnerException
    {
        // Needs an open port; grabs the current frame as JPEG and hands it, with its real length
        // and the picture size, to Utils.saveCapturePictrue.
        if (-1 == mPlayPort)
        {
            throw new InnerException("play port == -1");
        }
        Player.MPInteger stWidth = new Player.MPInteger();
        Player.MPInteger stHeight = new Player.MPInteger();

        if (!mPlaySDK.getPictureSize(mPlayPort, stWidth, stHeight))
        {
            throw new PlaySDKException("play sdk get pic size fail, error code:",
                    mPlaySDK.getLastError(mPlayPort) + 320000);
        }
        Player.MPInteger nSize = new Player.MPInteger();
        byte[] jpeg = null;

        // Sized at width times height times 3/2, so 1280 by 720 gives 1,382,400 bytes; getJPEG
        // writes the real JPEG length into nSize.
        int jpegBufSize = stWidth.value * stHeight.value * 3 / 2;
        try
        {
            jpeg = new byte[jpegBufSize];
        }
        catch (OutOfMemoryError e)
        {
            // An out-of-memory allocation is reported as InnerException rather than propagating as
            // an Error.
            throw new InnerException("OutOfMemoryError ");
        }

        boolean isSucess = mPlaySDK.getJPEG(mPlayPort, jpeg, jpegBufSize, nSize);
        LogUtil.debugLog("capturePictrue", "bufSize=" + jpegBufSize);
        LogUtil.debugLog("capturePictrue", "JPEGSize=" + nSize.value);

        if (!isSucess)
        {
            throw new PlaySDKException("play sdk get jpeg fail, error code:", mPlaySDK.getLastError(mPlayPort) + 320000);
        }
        Utils.saveCapturePictrue(pictureFilePath, pictureName, jpeg, nSize.value, stWidth.value, stHeight.value, resources, saveType);
    }

    /**
     * Same capture as capturePictrue, but the whole buffer is returned: the JPEG fills only its
     * first nSize bytes, the rest stays zero, and that length is not returned.
     */
    public byte[] getPictrue() throws PlaySDKException,
            InnerException
    {
        if (-1 == mPlayPort)
        {
            throw new InnerException("play port == -1");
        }
        Player.MPInteger stWidth = new Player.MPInteger();
        Player.MPInteger stHeight = new Player.MPInteger();

        if (!mPlaySDK.getPictureSize(mPlayPort, stWidth, stHeight))
        {
            throw new PlaySDKException("play sdk get pic size fail, error code:",
                    mPlaySDK.getLastError(mPlayPort) + 320000);
        }
        Player.MPInteger nSize = new Player.MPInteger();
        byte[] jpeg = null;

        int jpegBufSize = stWidth.value * stHeight.value * 3 / 2;
        try
        {
            jpeg = new byte[jpegBufSize];
        }
        catch (OutOfMemoryError e)
        {
            throw new InnerException("OutOfMemoryError ");
        }

        boolean isSucess = mPlaySDK.getJPEG(mPlayPort, jpeg, jpegBufSize, nSize);
        LogUtil.debugLog("capturePictrue", "bufSize=" + jpegBufSize);
        LogUtil.debugLog("capturePictrue", "JPEGSize=" + nSize.value);

        if (!isSucess)
        {
            throw new PlaySDKException("play sdk get jpeg fail, error code:", mPlaySDK.getLastError(mPlayPort) + 320000);
        }
        return jpeg;
    }

    /**
     * 视频录像
     *
     * @throws PlaySDKException
     */
    public void startRecord(String recordFilePath, String fileName, Resources resources, int saveType) throws PlaySDKException,
            InnerException
    {
        // A second start while recording is rejected. The capture runs first, so a failed capture
        // throws before recording is armed.
        if (mIsRecord == 1)
        {
            throw new InnerException("is recording");
        }

        // 录像时先抓一张图片自己保存
        capturePictrue(null, fileName, resources, saveType);

        // Only arms recording; saveRecord creates the converter on the next stream packet from the
        // stored header, writing to the path saved next.
        mIsRecord = 1;
        mRecordFilePath = recordFilePath;
    }

    /**
     * 停止录像
     */
    public void stopRecord()
    {
        // Does nothing when not recording; otherwise it blocks about 500 ms inside stopSave.
        if (mIsRecord == 0)
        {
            return;
        }

        // 修改状态
        mIsRecord = 0;

        // 停止转存
        stopSave();
    }

    /**
     * OSD时间
     *
     * @return
     */
    public Calendar getOSDTime()
    {
        // Null until a port is open and the player can report the stream's time.
        if ((mPlaySDK == null) || (mPlayPort < 0))
        {
            return null;
        }

        Player.MPSystemTime systemTime = new Player.MPSystemTime();
        if (!mPlaySDK.getSystemTime(mPlayPort, systemTime))
        {
            return null;
        }

        // The player's month is 1-based and Calendar's is 0-based, so a month of 3 becomes March.
        mOSDTime.set(systemTime.year, systemTime.month - 1, systemTime.day,
                systemTime.hour, systemTime.min, systemTime.sec);
        // The same Calendar instance is returned on every call, so a later call overwrites values
        // a caller still holds.
        return mOSDTime;
    }

    /**
     * 打开播放器并设置流头
     *
     * @param data
     *            流头
     * @param length
     *            流头长度
     * @return true成功 false失败
     */
    private boolean openPlayer(byte[] data, int length)
    {
        // An already open port is refused, so callers must close it first, as processStreamHeader
        // does.
        if (mPlayPort != -1)
        {
            LogUtil.warnLog(TAG, "mPlayPort is not -1");
            return false;
        }

        if (mPlaySDK == null)
        {
            LogUtil.warnLog(TAG, "mPlaySDK is NULL");
            return false;
        }

        // From here on, each failure frees the port and sets it back to -1 so the next header or
        // data packet can try again.
        mPlayPort = mPlaySDK.getPort();
        if (-1 != mPlayPort)
        {
            LogUtil.infoLog(TAG, "openPlayer port:" + mPlayPort);
            boolean iRet = false;

            // 设置码
            if ((mDeviceInfoEx != null)
                    && (1 == mDeviceInfoEx.getIsEncrypt())
                    && (null != mDeviceInfoEx.getPassword()))
            {
                // The password bytes use the platform default charset and the key length is given
                // in bits, so 16 bytes become 128.
                byte[] byTempKey = mDeviceInfoEx.getPassword().getBytes();
                LogUtil.debugLog(TAG, "openPlayer PlaySDK.setSecretKey");
                iRet = mPlaySDK.setSecretKey(mPlayPort, mDeviceInfoEx.getIsEncrypt(), byTempKey, byTempKey.length * 8);
                if (!iRet)
                {
                    mPlaySDK.freePort(mPlayPort);
                    mPlayPort = -1;
                    LogUtil.warnLog(TAG, "setSecretKey fail");
                    return false;
                }
            }

            iRet = mPlaySDK.openStream(mPlayPort, data, length, PLAYBUF_SIZE);
            if (!iRet)
            {
                mPlaySDK.freePort(mPlayPort);
                mPlayPort = -1;
                LogUtil.warnLog(TAG, "openStream fail");
                return false;
            }

            // 设置显示回调，用于判断画面是否已显示
            if (!mPlaySDK.setDisplayCB(mPlayPort,
                    mPlayerDisplayCB))
            {
                mPlaySDK.freePort(mPlayPort);
                mPlayPort = -1;
                LogUtil.warnLog(TAG, "setDisplayCB fail");
                return false;
            }

            // Renders to the surface stored by setPlaySurface, which may still be null at this
            // point.
            iRet = mPlaySDK.play(mPlayPort, mPlaySurface);
            if (!iRet)
            {
                mPlaySDK.closeStream(mPlayPort);
                mPlaySDK.freePort(mPlayPort);
                mPlayPort = -1;
                LogUtil.warnLog(TAG, "openPlayer freePort");
                return false;
            }
            return true;
        }
        LogUtil.warnLog(TAG, "getPort fail");
        return false;
    }

    /**
     * 获取设备当前光感值
     *
     * @return iLightValue 当前光感值
     */
    public int f1GetLight() throws CASClientSDKException
    {
        // Needs mDeviceInfoEx from an earlier start. Refreshes the token, makes sure an operation
        // code exists, queries the light value and returns the first entry times 10, or 0 when the
        // list is empty; a device value of 7 returns 70.
        if (null == mCASClient)
        {
            throw new CASClientSDKException("net sdk eques null", 389998);
        }

        mSessionID = LocalInfo.getInstance().getAccessToken();
        getDevOperationCode();

        ST_SERVER_INFO stServerInfo = new ST_SERVER_INFO();
        stServerInfo.szServerIP = mDeviceInfoEx.getCasIp();
        stServerInfo.nServerPort = mDeviceInfoEx.getCasPort();

        ST_DEV_INFO stDevInfo = new ST_DEV_INFO();
        stDevInfo.szDevSerial = mDeviceInfoEx.getDeviceID();
        stDevInfo.szOperationCode = mDeviceInfoEx.getOperationCode();
        stDevInfo.szKey = mDeviceInfoEx.getEncryptKey();

        boolean bGetLightIntensity = false;
        List<ST_CHAN_GLINTLIGHT_INFO> sCAmberLightInfo = new ArrayList<ST_CHAN_GLINTLIGHT_INFO>();

        bGetLightIntensity = mCASClient.queryGlintLight(mSessionID, stServerInfo, stDevInfo, sCAmberLightInfo, true);
        if (!bGetLightIntensity)
        {
            int iLastErr = mCASClient.getLastError() + 380000;
            // As in newDeviceStartPlay, these two errors drop the cached code and key so the next
            // call fetches new ones.
            if ((iLastErr == 380042) || (iLastErr == 380003))
            {
                mDeviceInfoEx.setOperationCode(null);
                mDeviceInfoEx.setEncryptKey(null);
            }
            throw new CASClientSDKException("real paly fail:", iLastErr);
        }

        int iLightValue = 0;
        if (sCAmberLightInfo.size() > 0)
        {
            iLightValue = sCAmberLightInfo.get(0).iLightValue;
        }
        return (iLightValue * 10);
    }

    /**
     * 设置设备当前光感值
     *
     * @param iChannelIndex
     *            通道
     * @param iLightValue
     *            光感值
     */
    public void f1SetLight(int iChannelIndex, int iLightValue) throws CASClientSDKException
    {
        // Scales opposite to f1GetLight with integer division, so 75 is sent as 7 and then reads
        // back as 70.
        if (null == mCASClient)
        {
            throw new CASClientSDKException("net sdk eques null", 389998);
        }

        mSessionID = LocalInfo.getInstance().getAccessToken();
        getDevOperationCode();

        ST_SERVER_INFO stServerInfo = new ST_SERVER_INFO();
        stServerInfo.szServerIP = mDeviceInfoEx.getCasIp();
        stServerInfo.nServerPort = mDeviceInfoEx.getCasPort();

        ST_DEV_INFO stDevInfo = new ST_DEV_INFO();
        stDevInfo.szDevSerial = mDeviceInfoEx.getDeviceID();
        stDevInfo.szOperationCode = mDeviceInfoEx.getOperationCode();
        stDevInfo.szKey = mDeviceInfoEx.getEncryptKey();

        boolean bSetLightIntensity = false;
        int iLastErr = 0;

        int index = 0;
        int nModel = mDeviceInfoEx.getModelType();
        // The caller's channel index is used only for model types 9 and 10; every other model is
        // sent channel index 0.
        if (nModel == 10 || (nModel == 9))
        {
            index = iChannelIndex;
        }

        ST_CHAN_GLINTLIGHT_INFO[] pCAmberLightInfo = new ST_CHAN_GLINTLIGHT_INFO[1];
        pCAmberLightInfo[0] = new ST_CHAN_GLINTLIGHT_INFO();
        pCAmberLightInfo[0].iChannelIndex = index;
        pCAmberLightInfo[0].iLightValue = iLightValue / 10;
        pCAmberLightInfo[0].szRes = "";

        bSetLightIntensity = mCASClient.setGlintLight(mSessionID, stServerInfo, stDevInfo, pCAmberLightInfo, 1, true);
        // Read before the success check but used only when the call failed.
        iLastErr = mCASClient.getLastError() + 380000;
        if (!bSetLightIntensity)
        {
            if ((iLastErr == 380042) || (iLastErr == 380003))
            {
                mDeviceInfoEx.setOperationCode(null);
                mDeviceInfoEx.setEncryptKey(null);
            }
            throw new CASClientSDKException("real paly fail:", iLastErr);
        }
    }

    /**
     * 关闭播放器
     */
    private void closePlayer()
    {
        // Runs under mPlayerLock like the data path and always leaves mPlayPort at -1 and mDisplay
        // false, so the next displayed frame counts as the first.
        synchronized (mPlayerLock)
        {
            if ((mPlayPort != -1) && (mPlaySDK != null))
            {
                mPlaySDK.closeStream(mPlayPort);
                mPlaySDK.freePort(mPlayPort);
            }

            mDisplay = false;
            mPlayPort = -1;
        }
        LogUtil.warnLog(TAG, "closePlayer freePort");
    }

    /**
     * 获取声音状态
     *
     * @return
     */
    public boolean isSoundOpen()
    {
        return mIsSoundOpen;
    }

    /**
     * 设置播放窗口
     *
     * @param surface
     */
    public void setPlaySurface(SurfaceHolder surface)
    {
        // A live port is switched to the new surface at once, and the field is what openPlayer
        // uses for ports opened later.
        if ((mPlaySDK != null) && (mPlayPort != -1))
        {
            mPlaySDK.setVideoWindow(mPlayPort, 0, surface);
        }

        mPlaySurface = surface;

        // A null surface also ends any ad thread, waiting for it to exit before dropping the
        // reference.
        if (mPlaySurface == null)
        {
            if (mAdThread != null)
            {
                mAdThread.requestExitAndWait();
                mAdThread = null;
            }
        }
    }

    /**
     * 开始播放广告
     *
     * @return
     */
    public boolean startAdPlay()
    {
        // Returns false after a stop request, while an ad thread already exists, or without both a
        // surface and an image; the image comes from setCameraInfo.
        if (mStopStatus || mAdThread != null)
        {
            return false;
        }

        if (mPlaySurface == null || mAdImage == null)
        {
            return false;
        }
        mAdThread = new com.videogo.ad.AdThread(mPlaySurface, mAdImage);
        mAdThread.start();
        return true;
    }

    /**
     * 停止播放广告
     */
    public void stopAdPlay()
    {
        // Also recycles the ad bitmap, so startAdPlay returns false until setCameraInfo loads a
        // new one.
        LogUtil.infoLog(TAG, "stopAdPlay");
        if (mAdThread != null)
        {
            mAdThread.requestExitAndWait();
            mAdThread = null;
        }
        if (mAdImage != null)
        {
            if (!mAdImage.isRecycled())
            {
                mAdImage.recycle();
            }
            mAdImage = null;
        }
    }

    /**
     * 获取播放窗口句柄
     *
     * @return
     */
    public SurfaceHolder getPlaySurface()
    {
        return mPlaySurface;
    }

    /**
     * 统计码流
     *
     * @return
     */
    public long getStreamFlow()
    {
        return mStreamFlow;
    }

    /**
     * 重置码流统计
     */
    public void resetStreamFlow()
    {
        mStreamFlow = 0;
    }

    /**
     * 设置当前操作状态
     *
     * @param status
     */
    public void setStatus(int status)
    {
        // Values set in this class: 0 at construction, 3 after a successful start, 2 after a stop;
        // setDisplayRegion rejects 0 and 1, and the restart checks require 3.
        mStatus = status;
    }

    /**
     * 获取当前操作状态
     */
    public int getStatus()
    {
        return mStatus;
    }

    /**
     * P2P data path: info type 0 is the header and anything else is data; the 64-bit length is
     * cast to int for the player and the recorder.
     */
    @Override
    public void onAVDataCallBack(
            int iStreamId,
            int iInfoType,
            byte[] pData,
            long nDataLen,
            int iPrivateData,
            byte[] userId,
            long nNormalData,
            byte[] reserve1,
            long iClientData)
    {
        if (iInfoType == 0)
        {
            // Stored like the other transports' headers so a lost port or a new recording can be
            // rebuilt from it.
            mHikHeader = pData;
            mHeaderLen = (int) nDataLen;

            if (!processStreamHeader(mHikHeader, mHeaderLen))
            {
                LogUtil.errorLog(TAG, "PPVClientCallback error:-1");
            }
            else
            {
                LogUtil.debugLog(TAG, "MediaPlayer Header success!");
            }
        }
        else
        {
            processStreamData(pData, (int) nDataLen);
        }
        saveRecord(pData, (int) nDataLen);
        mStreamFlow += nDataLen;

        // 收到P2P码流后开启检测，10s内画面未显示则切换到rtsp预览
        if (mIsP2PDisplay)
        {
            // Header and data bytes both count; once more than 150 bytes have arrived the
            // ten-second check is armed, and clearing mIsP2PDisplay keeps it to once per start.
            mP2pStreamLen += nDataLen;
            if (mP2pStreamLen > 150)
            {
                startP2PDisplayTimer();
                mIsP2PDisplay = false;
            }
        }
    }

    /**
     * One-shot check run 10000 ms after arming. When it fires the task discards the timer, then,
     * unless a stop was requested, falls back to RTSP if no frame has been displayed.
     */
    private void startP2PDisplayTimer()
    {
        stopP2PDisplayTimer();
        // 开启切换检测
        mP2PDisplayTimer = new Timer();
        mP2PDisplayTimerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                this.cancel();
                stopP2PDisplayTimer();
                if (mStopStatus)
                {
                    return;
                }
                LogUtil.infoLog(TAG, "startP2PDisplayTimer mDisplay:" + mDisplay);
                if (!mDisplay)
                {
                    handleRestartP2PPlay();
                }
            }
        };
        // Scheduling exceptions, such as IllegalStateException from a cancelled timer, are only
        // printed, and then no check is pending.
        try
        {
            mP2PDisplayTimer.schedule(mP2PDisplayTimerTask, 10000);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * Switches the real-play type to 3 and starts RTSP while the P2P connection is still open,
     * then closes P2P whether RTSP started or not. Unlike the other restarts it neither reads nor
     * changes mRetryCount.
     */
    private synchronized void handleRestartP2PPlay()
    {
        boolean isSoundOpen = isSoundOpen();
        try
        {
            // 不显示请求Rtsp预览
            setRealPlayType(3);
            // The player port is not closed here; the first RTSP header reopens it through
            // processStreamHeader.
            startPlayByRtspClient(mDeviceInfoEx, mChannelNo, mStreamType);
            if (isSoundOpen)
            {
                // 重新开始后开启声音
                openSound();
            }
        }
        catch (BaseException e)
        {
            e.printStackTrace();
            sendMessage(103, e.getErrorCode(), e.getRetryCount());
        }

        closePpvConn();
    }

    private void stopP2PDisplayTimer()
    {
        LogUtil.debugLog(TAG, "stopP2PDisplayTimer");
        if (null != mP2PDisplayTimer)
        {
            mP2PDisplayTimer.cancel();
            mP2PDisplayTimer = null;
        }

        if (null != mP2PDisplayTimerTask)
        {
            mP2PDisplayTimerTask.cancel();
            mP2PDisplayTimerTask = null;
        }
    }

    /**
     * RTSP data path: a private-data flag of 1 marks the header. Each packet zeroes mRtspReconn,
     * and the first one arms the RTSP watchdog.
     */
    @Override
    public void onDataCallBack(int lStreamID, int usePrivateData,
            byte[] pData, int size, int normalData, int userID, int param)
    {
        // After a stop request packets are dropped without resetting the counter or arming a
        // watchdog.
        if (mStopStatus)
        {
            return;
        }

        // 流回调则重置
        mRtspReconn = 0;
        // 1为码流头
        if (usePrivateData != 1)
        {
            processStreamData(pData, size);
        }
        else
        {
            mHikHeader = pData;
            mHeaderLen = size;

            if (!processStreamHeader(mHikHeader, mHeaderLen))
            {
                LogUtil.errorLog(TAG, "RtspClientCallback error:" + mRtspClientSDK.getLastError());
            }
            else
            {
                LogUtil.debugLog(TAG, "MediaPlayer Header success!");
            }
        }

        // As in the other callbacks, the header is both played and offered to the recorder.
        saveRecord(pData, size);
        mStreamFlow += size;

        if (mRtspReconnTimer == null)
        {
            startRtspReconnTimer();
        }
    }

    /**
     * 开始存储
     *
     * @param data
     *            流头
     * @param length
     *            流头大小
     * @return true，表示成功开启录像存储，返回true
     */
    public boolean startSave(byte[] data, int length)
    {
        // Two roles: with no converter the bytes are treated as a header and a converter is
        // created, keyed like openPlayer and started on mRecordFilePath; with a converter they are
        // passed on as data. A failed creation releases the handle and returns false, so the next
        // packet tries again.
        if (-1 == mTransHandle)
        {
            mTransHandle = mStreamConvert.Create(data, length, 5);
            if (-1 == mTransHandle)
            {
                LogUtil.debugLog(TAG, "StreamConvert Create failed!");
                return false;
            }

            // 设置码
            if ((mDeviceInfoEx != null)
                    && (1 == mDeviceInfoEx.getIsEncrypt())
                    && (null != mDeviceInfoEx.getPassword()))
            {
                byte[] byTempKey = mDeviceInfoEx.getPassword().getBytes();
                boolean iRet = mStreamConvert.SetSecretKey(mTransHandle, mDeviceInfoEx.getIsEncrypt(),
                        byTempKey, byTempKey.length * 8);
                if (!iRet)
                {
                    if (!mStreamConvert.Release(mTransHandle))
                    {
                        LogUtil.debugLog(TAG, "StreamConvert Release fail");
                    }
                    mTransHandle = -1;
                    return false;
                }
            }

            if (!mStreamConvert.Start(mTransHandle, null, mRecordFilePath))
            {
                if (!mStreamConvert.Release(mTransHandle))
                {
                    LogUtil.debugLog(TAG, "StreamConvert Release fail");
                }
                mTransHandle = -1;
                LogUtil.debugLog(TAG, "StreamConvert start failed");
                return false;
            }

            // The bytes used to create the converter are not also written as data.
            return true;
        }
        else
        {
            return inputData(data, length);
        }
    }

    /**
     * 直接设置所回调的码流的数据
     *
     * @param data
     *            数据流
     * @param length
     *            数据流的长度
     * @return
     */
    public boolean inputData(byte[] data, int length)
    {
        // Returns true with no converter, so a packet arriving outside recording is not reported
        // as a failure.
        if (mTransHandle < 0)
        {
            return true;
        }
        return mStreamConvert.InputData(mTransHandle, 0, data, length);
    }

    /**
     * 保存当前的码流
     *
     * @param data
     *            回调的数据
     * @param dataSize
     *            数据的大小
     */
    private void saveRecord(byte[] data, int dataSize)
    {
        // Runs for packets from every transport. The first packet after startRecord creates the
        // converter from mHikHeader, not from its own bytes; later packets are written as they
        // arrive. Each failure sends message 108, so a lasting failure sends it once per packet.
        if (mIsRecord != 1)
        {
            return;
        }

        if (-1 == mTransHandle)
        {
            if (!startSave(mHikHeader, mHeaderLen))
            {
                sendMessage(108, 0, 0);
            }
        }
        else
        {
            if (!startSave(data, dataSize))
            {
                sendMessage(108, 0, 0);
            }
        }
    }

    /**
     * 停止转存
     *
     * @return true
     */
    private boolean stopSave()
    {
        // Stops the converter, waits 500 ms on the calling thread, then releases it; failures are
        // only logged and the result is always true.
        if (mTransHandle >= 0)
        {
            if (!mStreamConvert.Stop(mTransHandle))
            {
                LogUtil.debugLog(TAG, "StreamConvert Stop fail");
            }
            try
            {
                Thread.sleep(500);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            if (!mStreamConvert.Release(mTransHandle))
            {
                LogUtil.debugLog(TAG, "StreamConvert Release fail");
            }
            mTransHandle = -1;
        }
        return true;
    }

    /**
     * RTSP messages cause a restart only for message 258 while status is 3, passed on as code
     * 340258.
     */
    @Override
    public void onMessageCallBack(int lStreamID, int msgID, int result,
            int userID, int param)
    {
        if (mStopStatus)
        {
            return;
        }

        if ((mStatus == 3) && (msgID == 258))
        {
            LogUtil.debugLog(TAG, "RtspClient onMessageCallBack...");
            handleRestartRtspPlay(340258);
        }
    }

    /**
     * Works like handleRestartCasPlay: parks the old engine index, starts a new engine through
     * startPlayByRtspClient, then closes the old engine on every path. After three restarts
     * without a displayed frame, message 103 carries this method's error code and the count.
     */
    private synchronized void handleRestartRtspPlay(int errorCode)
    {
        boolean isSoundOpen = isSoundOpen();
        stopRtspReconnTimer();

        int tempRtspEngineIndex = mRtspEngineIndex;
        mRtspEngineIndex = -1;
        if (mRetryCount >= 3)
        {
            LogUtil.debugLog(TAG, "handleRestartRtspPlay play fail:" + mRetryCount);
            sendMessage(103, errorCode, mRetryCount);
        }
        else
        {
            mRetryCount++;
            // Within this class the callers pass 340258 or 349999, so this 500 ms wait applies
            // only if another code path passes 340491.
            if (errorCode == 340491)
            {
                try
                {
                    Thread.sleep(500);
                }
                catch (InterruptedException e1)
                {
                    e1.printStackTrace();
                }
            }
            try
            {
                setRealPlayType(3);
                startPlayByRtspClient(mDeviceInfoEx, mChannelNo, mStreamType);
                if (isSoundOpen)
                {
                    // 重新开始后开启声音
                    openSound();
                }
            }
            catch (BaseException e1)
            {
                e1.printStackTrace();
                sendMessage(103, e1.getErrorCode(), e1.getRetryCount());
            }
        }

        closeRtspConn(tempRtspEngineIndex);
    }

    /**
     * Loads the ad bitmap synchronously on the calling thread. A camera URL that is non-empty and
     * differs from the cached local URL is tried first with disk caching; if mAdImage is still
     * null, the cached URL is tried, then the cached URL is reset to an empty string and loading
     * retried with it.
     */
    public void setCameraInfo(CameraInfoEx cameraInfoEx)
    {
        LocalInfo localInfo = LocalInfo.getInstance();

        mCameraInfoEx = cameraInfoEx;
        // 如果有URL，检测是否更改URL
        if (mCameraInfoEx != null && !TextUtils.isEmpty(mCameraInfoEx.getAdUrl())
                && !mCameraInfoEx.getAdUrl().equalsIgnoreCase(localInfo.getAdUrl()))
        {
            // 磁盘缓存
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true)
                    .considerExifParams(true).build();
            mAdImage = ImageLoader.getInstance().loadImageSync(mCameraInfoEx.getAdUrl(), options);

            LogUtil.infoLog(TAG, "loadImageSync1:" + mCameraInfoEx.getAdUrl());
        }

        if (mAdImage == null)
        {
            mAdImage = ImageLoader.getInstance().loadImageSync(localInfo.getAdUrl());
            LogUtil.infoLog(TAG, "loadImageSync2:" + localInfo.getAdUrl());
            if (mAdImage == null)
            {
                // 如果本地没有 设置为默认图片
                localInfo.setAdUrl("");
                mAdImage = ImageLoader.getInstance().loadImageSync(localInfo.getAdUrl());
                LogUtil.infoLog(TAG, "loadImageSync3:" + localInfo.getAdUrl());
            }
        }
        else if (mCameraInfoEx != null)
        {
            // Reached whenever mAdImage is non-null, including a bitmap left from an earlier call,
            // so the camera's URL becomes the cached one.
            localInfo.setAdUrl(mCameraInfoEx.getAdUrl());
        }
    }

    /**
     * 设置播放窗口显示区域
     *
     * @param isFullScreen
     * @param stOrirect
     *            原始区域
     * @param stLocal
     *            当前区域
     */
    public void setDisplayRegion(boolean isFullScreen, CustomRect stOrirect, CustomRect stLocal) throws PlaySDKException,
            InnerException
    {
        // Needs an open port and a status other than 0 or 1. When not full screen the region is
        // first reset with a null rectangle; the visible part of the picture is then derived from
        // how the current view rectangle is scaled and shifted against the original.
        if (-1 == mPlayPort)
        {
            throw new InnerException("play port == -1");
        }
        if (mStatus == 0 || 1 == mStatus)
        {
            throw new InnerException("mStatus = " + mStatus);
        }

        if (!isFullScreen)
        {
            if (!mPlaySDK.setDisplayRegion(mPlayPort, 0, null, mPlaySurface, 1))
            {
                throw new PlaySDKException("play sdk get jpeg fail, error code:",
                        mPlaySDK.getLastError(mPlayPort) + 320000);
            }
        }

        // This check follows the reset, so null rectangles still reset the region before the
        // exception.
        if (stOrirect == null || stLocal == null)
        {
            throw new InnerException("original/current is null");
        }
        Player.MPInteger stWidth = new Player.MPInteger();
        Player.MPInteger stHeight = new Player.MPInteger();

        if (!mPlaySDK.getPictureSize(mPlayPort, stWidth, stHeight))
        {
            throw new PlaySDKException("play sdk get jpeg fail, error code:",
                    mPlaySDK.getLastError(mPlayPort) + 320000);
        }

        // Example: original width 1000, current width 2000, picture 1280 by 720, current left 500
        // pixels left of the original: zoom 0.5, destination width 640, left offset 1280 times 500
        // over 2000 = 320, so x runs from 320 to 960.
        float fZoom = (float) (1.0 * stOrirect.getWidth() / stLocal.getWidth());
        float fZoomDestWidth = fZoom * stWidth.value;
        float fZoomDestHeight = fZoom * stHeight.value;
        float fLocalX = (float) (1.0 * stWidth.value * Math.abs((stLocal.getLeft() - stOrirect.getLeft())) / stLocal.getWidth());
        float fLocalY = (float) (1.0 * stHeight.value * Math.abs((stLocal.getTop() - stOrirect.getTop())) / stLocal.getHeight());

        Player.MPRect stlocalRect = new Player.MPRect();
        stlocalRect.left = 0;
        stlocalRect.top = 0;
        stlocalRect.right = stWidth.value;
        stlocalRect.bottom = stHeight.value;

        Player.MPRect stDestRect = new Player.MPRect();
        stDestRect.left = (int) fLocalX;
        stDestRect.top = (int) fLocalY;
        stDestRect.right = (int) (fZoomDestWidth + fLocalX);
        stDestRect.bottom = (int) (fZoomDestHeight + fLocalY);

        // The full-picture rectangle and the destination rectangle pass through
        // CustomRect.judgeRect before the region is applied.
        CustomRect.judgeRect(stlocalRect, stDestRect);

        if (!mPlaySDK.setDisplayRegion(mPlayPort, 0, stDestRect, mPlaySurface, 1))
        {
            throw new PlaySDKException("play sdk get jpeg fail, error code:",
                    mPlaySDK.getLastError(mPlayPort) + 320000);
        }
    }

    public void setHandler(Handler handler)
    {
        mHandler = handler;
    }

    /**
     * Registered on each port by openPlayer; only the first call after mDisplay was cleared, by
     * closePlayer or a CAS or P2P start, does any work.
     */
    private PlayerCallBack.PlayerDisplayCB mPlayerDisplayCB = new PlayerCallBack.PlayerDisplayCB()
    {
        @Override
        public void onDisplay(int nPort, byte[] pBuf, int nSize, int nWidth, int nHeight, int nStamp, int nType, int iReserved)
        {
            if (!mDisplay)
            {
                mPlayTimeInfo.setDecodeTime();
                mPlayTimeInfo.setTotalTime();
                mDeviceInfoEx.setRealPlayType(mRealPlayType);
                // Message 102 carries the frame width and height; zeroing mRetryCount here is what
                // lets restart attempts start over after a successful display.
                sendMessage(102, nWidth, nHeight);
                mDisplay = true;
                // 重置
                mRetryCount = 0;
            }
        }
    };

    /**
     * With no Handler set, messages are logged and dropped, so every status and error report from
     * this class is lost.
     */
    private void sendMessage(int what, int arg1, int arg2)
    {
        if (null == mHandler)
        {
            LogUtil.errorLog(TAG, "sendMessage mHandler is null");
            return;
        }
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        if (null != mHandler)
        {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Every field is set explicitly; SDK singletons come from AppManager, and a missing SDK is
     * only logged, so the matching start method throws later instead of the constructor.
     */
    public RealPlayer(Context context)
    {
        mNetSDK = null;
        mCASClient = null;
        mNetSDKHandle = -1;
        mSessionHandle = -1;
        mPlaySDK = null;
        mPlayPort = -1;
        mPlaySurface = null;
        mAdThread = null;
        // Sound defaults to on, and each stop method restores this default.
        mIsSoundOpen = true;
        mOSDTime = new GregorianCalendar();
        mStreamFlow = 0;
        mStatus = 0;
        mRtspClientSDK = null;
        mPPVClientSDK = null;
        mRtspEngineIndex = -1;
        mRetryCount = 0;
        mDeviceID = -1;
        mStreamId = -1;
        mDeviceInfoEx = null;
        mChannelNo = -1;
        mStreamType = -1;
        mIsRecord = 0;
        mStreamConvert = null;
        mTransHandle = -1;
        mRecordFilePath = "";
        mHikHeader = null;
        mHeaderLen = 0;
        mDisplay = false;
        mP2pStreamLen = 0;
        mP2PDisplayTimer = null;
        mP2PDisplayTimerTask = null;
        mIsP2PDisplay = true;
        mSessionID = null;
        mStreamInfo = null;
        mCASReconn = 0;
        mCASReconnTimer = null;
        mCASReconnTimerTask = null;
        mRtspReconn = 0;
        mRtspReconnTimer = null;
        mRtspReconnTimerTask = null;
        mHardwareCode = null;
        mHandler = null;
        mStopStatus = false;

        mRealPlayType = 0;
        mRtspRedirectUrl = null;
        mRtspTimes = new long[10];
        mAdImage = null;
        mAppManager = null;
        mCameraInfoEx = null;
        mPlayTimeInfo = null;
        mContext = null;

        mContext = context;

        mAppManager = AppManager.getInstance();

        // 获取播放库
        mPlaySDK = mAppManager.getPlaySDKInstance();
        if (null == mPlaySDK)
        {
            LogUtil.errorLog(TAG, "initialize() Player handle is null!");
        }

        mNetSDK = mAppManager.getNetSDKInstance();
        if (null == mNetSDK)
        {
            LogUtil.errorLog(TAG, "initialize() NetSDK handle is null!");
        }

        mCASClient = mAppManager.getCASClientSDKInstance();
        if (null == mCASClient)
        {
            LogUtil.errorLog(TAG, "initialize() CASClient handle is null!");
        }

        mRtspClientSDK = mAppManager.getRtspClientSDKInstance();
        if (null == mRtspClientSDK)
        {
            LogUtil.errorLog(TAG, "initialize() RtspClient handle is null!");
        }

        mPPVClientSDK = mAppManager.getPPVClientSDKInstance();
        if (null == mPPVClientSDK)
        {
            LogUtil.errorLog(TAG, "initialize() PPVClient handle is null!");
        }

        mStreamConvert = StreamConvert.getInstance();

        // Token and hardware code are read once here; start methods re-read the token, while
        // getDevOperationCode keeps using this hardware code.
        mSessionID = LocalInfo.getInstance().getAccessToken();
        mHardwareCode = LocalInfo.getInstance().getHardwareCode();

        // Created last; setRealPlayType and the stream paths dereference it, which holds once
        // construction has finished.
        mPlayTimeInfo = new PlayTimeInfo();

    }
}
