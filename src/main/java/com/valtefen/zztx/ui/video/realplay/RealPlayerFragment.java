/*
 * Shows the live video of one camera, passed in the fragment arguments, with portrait and
 * landscape control bars for recording, snapshot, voice talk, quality and playback. onResume
 * builds a new RealPlayerManager bound to the current surface and to mHandler, and starts playback
 * through the shared RealPlayerHelper. The SDK then posts numbered messages to mHandler, which
 * dispatches them to the handle methods; these move mPlayStatus, resize the video, show toasts and
 * start the record timer. Each orientation change swaps between two ViewStub bars that share one
 * mViewHolder field, and a touch listener toggles the bars and zooms the picture. onPause stops
 * play, talk and recording, and onDetach shuts the timer executor.
 */
package com.valtefen.zztx.ui.video.realplay;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CameraInfo;
import com.valtefen.zztx.ui.video.playback.PlayBackActivity;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.NetWorkUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.videogo.exception.BaseException;
import com.videogo.realplay.RealPlayerHelper;
import com.videogo.realplay.RealPlayerManager;
import com.videogo.util.LocalInfo;
import com.videogo.util.SDCardUtil;
import com.videogo.util.Utils;
import com.videogo.voicetalk.VoiceTalkManager;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 播放器界面
 */
public class RealPlayerFragment extends BaseFragment implements
        SurfaceHolder.Callback, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "RealPlayerFragment";
    /**
     * Bundle key written by instantiate and read back in initData.
     */
    private static final String ARGS_CAMERA_INFO = "cameraInfo";
    /**
     * Used by updateRecordTime; for example 75 recorded seconds print as "01:15".
     */
    private static final String FORMAT_MINUTE_SS = "%02d:%02d";
    /**
     * 更新录像时间
     */
    private static final int WHAT_UPDATE_RECORD_TIME = 4097;
    /**
     * 自动隐藏控制条
     */
    private static final int WHAT_UPDATE_PLAY_VIEW = 4098;
    /**
     * 快照隐藏
     */
    private static final int WHAT_SNAPSHOT_VIEW = 4099;
    /**
     * 更新UI界面的间隔
     */
    private static final int UPDATE_MILLIS = 5 * 1000;
    /**
     * 视频画面比率(宽:高)
     */
    private float mRealRatio = 9 / 16f;
    /**
     * 播放缩放比率
     */
    private float mPlayScale = 1.0f;

    /**
     * 未开启播放
     */
    private static final int PLAY_NO_START = 0;
    /**
     * 准备播放
     */
    private static final int PLAY_PREPARE = 1;
    /**
     * 暂停播放
     */
    private static final int PLAY_PAUSE = 2;
    /**
     * 开始播放
     */
    private static final int PLAY_PLAYING = 3;

    /**
     * 停止播放
     */
    private static final int PLAY_STOP = 4;

    /**
     * 播放状态
     */
    private int mPlayStatus = PLAY_NO_START;
    /**
     * Read from the configuration in onCreate and onConfigurationChanged; chooses which bar is
     * shown, whether the window is fullscreen and which way the full-screen button rotates.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Reset to 0 when a recording starts; the timer task adds one only when the device OSD time
     * string changes, so it follows the device clock rather than the local one.
     */
    private int mRecordSecond = 0;
    /**
     * Display rotation taken when the full-screen button is pressed; the orientation listener
     * compares sensor readings against it to decide when to hand rotation back to the sensor.
     */
    private int mRotation;

    /**
     * 摄像头的信息
     */
    private CameraInfo mCameraInfo;

    /**
     * 管理类
     */
    private RealPlayerHelper mRealPlayerHelper;
    /**
     * Non-null only from startVoiceTalk (while playing) until handleVoiceTalkStop;
     * updateOperatorBarView treats non-null as an active talk.
     */
    private VoiceTalkManager mVoiceTalkManager;
    /**
     * A new instance is made by each startRealPlay and handlePasswordError and dropped in pause,
     * so most callers check it for null.
     */
    private RealPlayerManager mRealPlayerManager;

    // 录像文件名称
    private String mRecordFilePath = null;
    /**
     * Last OSD time string seen by the record timer; a different value means one more second is
     * counted.
     */
    private String mRecordTime = null;

    /**
     * 定时任务
     */
    private Runnable mPlayLoadingProgress;
    /**
     * Single-thread scheduler made in initData that runs the record timer off the main thread;
     * shut down in onDetach.
     */
    private ScheduledExecutorService mUpdateUIThread;
    /**
     * Handle of the running record timer, cancelled and cleared by stopRecord.
     */
    private ScheduledFuture<?> mRecordTimeTask;

    /**
     * Always points to the holder of the bar for the current orientation, so button calls reach
     * the bar on screen.
     */
    private ViewHolder mViewHolder;
    /**
     * Shared singleton holding screen size in portrait terms and the navigation bar height, read
     * back by setVideoLayoutParams.
     */
    private LocalInfo mLocalInfo;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; each new manager gets this value, and
     * if it is still null, surfaceCreated attaches the holder to the manager later.
     */
    private SurfaceHolder mSurfaceHolder;

    /**
     * 根布局
     */
    private View mContextView;

    /**
     * 控制条框
     */
    private View mVideoBar, mPortOperatorBar, mLandOperatorBar, lvProgress;
    /**
     * 播放窗口
     */
    private SurfaceView surfaceView;
    /**
     * 截图
     */
    private SimpleDraweeView ivSnapShot;

    /**
     * 视频加载框
     */
    private ProgressBar playLoadProgress;
    /**
     * 提示信息框
     */
    private TextView tvToast;

    /**
     * View Stub
     */
    private ViewStub vsLandOperatorBar, vsPortOperatorBar;

    /**
     * 进度条
     */
    private ProgressDialog mProgressDialog;
    /**
     * Created on first talk request and reused; cancelling it stops the talk.
     */
    private ProgressDialog mVoiceTalkProgressDialog;

    /**
     * 加载进度,录像时间
     */
    private TextView tvProgress;
    /**
     * Shows mm:ss while recording; hidden when play starts and when recording stops.
     */
    private TextView tvRecordSecond;
    /**
     * Created once, enabled in onResume and disabled in onPause.
     */
    private OrientationEventListener mOrientationEventListener;
    private VoiceTalkDialog mVoiceTalkDialog;
    /**
     * Rebuilt on the next show because dismissVideoQualityDialog clears this field.
     */
    private VideoQualityDialog mVideoQualityDialog;

    /**
     * 实例化
     *
     * @param cameraInfo 参数
     * @return 当前Fragment
     */
    public static RealPlayerFragment instantiate(CameraInfo cameraInfo) {
        // Camera info travels in the arguments so it survives fragment recreation; initData reads
        // it back.
        RealPlayerFragment fragment = new RealPlayerFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(ARGS_CAMERA_INFO, cameraInfo);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initData, which swaps the screen width and height by orientation.
        mOrientation = getResources().getConfiguration().orientation;
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews looks every view up from this root, so it must be set first.
        mContextView = inflater.inflate(R.layout.fragment_real_play, container, false);
        initViews();
        Log.d(TAG, "onCreateView " + mContextView);
        return mContextView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause stops playback and drops the manager, so each resume starts a fresh session.
        startRealPlay();
        // 注册方向监听
        registerSensorListener();
    }

    /**
     * 初始化参数数据
     */
    private void initData() {
        // The executor lives for the whole fragment and is only shut down in onDetach.
        mUpdateUIThread = Executors.newSingleThreadScheduledExecutor();
        mCameraInfo = getArguments().getParcelable(ARGS_CAMERA_INFO);

        mRealPlayerHelper = RealPlayerHelper.getInstance(getActivity().getApplication());
        mLocalInfo = LocalInfo.getInstance();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // 横屏时宽高互换
        mLocalInfo.setScreenWidthHeight(mOrientation == Configuration.ORIENTATION_LANDSCAPE ? heightPixels : widthPixels
                , mOrientation == Configuration.ORIENTATION_LANDSCAPE ? widthPixels : heightPixels);
        final float scale = getResources().getDisplayMetrics().density;
        // Fixed 25dp converted to pixels and rounded up, e.g. density 3.0 gives 75;
        // setVideoLayoutParams subtracts it in portrait.
        int actionBarHeight = (int) Math.ceil(25 * scale);
        mLocalInfo.setNavigationBarHeight(actionBarHeight);
        // The title is set here only when the arguments carry a camera.
        if (mCameraInfo != null) {
            Log.i(TAG, "camera id" + mCameraInfo.getCameraId());
            setTitle(mCameraInfo.getDeviceCameraName());
        }
    }

    private void initViews() {
        // Both bars stay as stubs until their orientation is first shown.
        vsPortOperatorBar = (ViewStub) mContextView.findViewById(R.id.vs_video_play_port_bar);
        vsLandOperatorBar = (ViewStub) mContextView.findViewById(R.id.vs_video_play_land_bar);

        surfaceView = (SurfaceView) mContextView.findViewById(R.id.sv_real_player);
        ivSnapShot = (SimpleDraweeView) mContextView.findViewById(R.id.iv_snapshot);
        mVideoBar = mContextView.findViewById(R.id.lv_video_bar);
        lvProgress = mContextView.findViewById(R.id.lv_progress);

        tvProgress = (TextView) mContextView.findViewById(R.id.tv_progress);
        playLoadProgress = (ProgressBar) mContextView.findViewById(R.id.play_load_progress);
        tvToast = (TextView) mContextView.findViewById(R.id.tv_toast);
        tvRecordSecond = (TextView) mContextView.findViewById(R.id.tv_record_second);

        // The fragment follows the surface lifecycle so the holder can be attached to whichever
        // manager is current.
        surfaceView.getHolder().addCallback(this);
        // Single taps toggle the bars and pinches zoom the picture; see mRealPlayTouchListener.
        surfaceView.setOnTouchListener(mRealPlayTouchListener);

        setTitle(mCameraInfo.getDeviceCameraName());

        // Runs once at creation so the starting orientation gets its bar and video size.
        onOrientationChanged();
    }

    /**
     * 根据手机横竖屏方向更新视图
     * 1.设置尺寸
     * 2.设置全屏
     */
    private void onOrientationChanged() {
        updateOperatorBarView();
        // The quality popup is anchored to a button of the bar being replaced, so it is closed on
        // every rotation.
        dismissVideoQualityDialog();
    }

    /**
     * 设置全屏
     */
    private void setFullScreen(boolean fullscreen) {
        // Fullscreen sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; leaving it clears both.
        Window window = getActivity().getWindow();
        if (fullscreen) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(params);
            getActivity().getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams params = window.getAttributes();
            // 没有全屏的标志
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(params);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 初始化控制条,显示横竖屏,并更新播放view
     */
    private void updateOperatorBarView() {
        // Portrait shows the toolbar, the port bar and mVideoBar; landscape hides the toolbar and
        // mVideoBar and uses the land bar. The talk dialog exists only in portrait, so in
        // landscape an active talk is shown by the checked talk box instead.
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏
                setFullScreen(false);
                Log.d(TAG, "竖屏");
                getBaseActivity().getToolbar().setVisibility(View.VISIBLE);
                initPortOperatorBarView();
                setVideoLayoutParams();
                mVideoBar.setVisibility(View.VISIBLE);
                if (mVoiceTalkManager != null) {
                    showTalkDialog(true);
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setFullScreen(true);
                // 横屏
                Log.d(TAG, "横屏");
                getBaseActivity().getToolbar().setVisibility(View.GONE);
                initLandOperatorBarView();
                setVideoLayoutParams();
                mVideoBar.setVisibility(View.GONE);
                if (mVoiceTalkManager != null) {
                    showTalkDialog(false);
                    // Must follow initLandOperatorBarView, which resets the talk box to unchecked.
                    mViewHolder.btnTalk.setChecked(true);
                }
                break;
            default:
                break;
        }
        // Restarts the auto-hide countdown for the bar just shown.
        sendUpdatePlayViewHandler();
    }

    /**
     * 初始化竖屏播放器控制条
     */
    private void initPortOperatorBarView() {
        // Only one bar is visible at a time.
        vsLandOperatorBar.setVisibility(View.GONE);
        if (mPortOperatorBar == null) {
            mViewHolder = new ViewHolder();
            // Inflating replaces the stub, so on later calls this bar is non-null and only its
            // visibility is switched. Quality and full-screen buttons are looked up from the root
            // view; the other buttons are found inside the bar by initBarView.
            mPortOperatorBar = vsPortOperatorBar.inflate();
            mViewHolder.btnQuality = (CheckBox) mContextView.findViewById(R.id.btn_quality);
            mViewHolder.btnFullScreen = (ImageButton) mContextView
                    .findViewById(R.id.btn_full_screen);
            // Kept in the holder; updatePlayView reuses the stored params of the land bar.
            mViewHolder.layoutParams = (RelativeLayout.LayoutParams) vsPortOperatorBar
                    .getLayoutParams();
            initBarView(mPortOperatorBar);

            // The tag lets later orientation changes recover the same holder and buttons.
            mPortOperatorBar.setTag(mViewHolder);
        } else {
            vsPortOperatorBar.setVisibility(View.VISIBLE);
            mPortOperatorBar.setVisibility(View.VISIBLE);
            mViewHolder = (ViewHolder) mPortOperatorBar.getTag();
        }

        // setChecked fires onCheckedChanged when the state changes; with a recording running,
        // startRecord stops at its mRecordFilePath check, so no second recording starts.
        mViewHolder.btnRecord.setChecked(mRecordFilePath != null);
        setVideoLevel();
    }

    private void initLandOperatorBarView() {
        vsPortOperatorBar.setVisibility(View.GONE);
        if (mLandOperatorBar == null) {
            mViewHolder = new ViewHolder();
            mLandOperatorBar = vsLandOperatorBar.inflate();
            mViewHolder.btnQuality = (CheckBox) mLandOperatorBar.findViewById(R.id.btn_quality);
            mViewHolder.btnFullScreen = (ImageButton) mLandOperatorBar
                    .findViewById(R.id.btn_full_screen);
            mViewHolder.layoutParams = (RelativeLayout.LayoutParams) vsLandOperatorBar
                    .getLayoutParams();
            initBarView(mLandOperatorBar);

            mLandOperatorBar.setTag(mViewHolder);
        } else {
            vsLandOperatorBar.setVisibility(View.VISIBLE);
            mLandOperatorBar.setVisibility(View.VISIBLE);
            mViewHolder = (ViewHolder) mLandOperatorBar.getTag();
        }
        // The land bar starts with quality and talk unchecked; updateOperatorBarView then
        // re-checks talk if a talk is active.
        mViewHolder.btnQuality.setChecked(false);
        mViewHolder.btnTalk.setChecked(false);
        mViewHolder.btnRecord.setChecked(mRecordFilePath != null);
        setVideoLevel();
    }

    /**
     * 初始化控制条按钮
     */
    private void initBarView(View view) {
        // Both bar layouts use the same ids, so one routine wires either bar.
        mViewHolder.btnRecord = (CheckBox) view.findViewById(R.id.btn_record);
        mViewHolder.btnTalk = (CheckBox) view.findViewById(R.id.btn_talk);
        mViewHolder.btnPlayBack = (Button) view.findViewById(R.id.btn_playback);
        mViewHolder.btnSnapshot = (Button) view.findViewById(R.id.btn_snapshot);

        // The talk box uses a click listener, not a checked listener; onClick decides start or
        // stop from the manager state.
        mViewHolder.btnTalk.setOnClickListener(this);
        mViewHolder.btnPlayBack.setOnClickListener(this);
        // Only the record box reacts to checked changes, which onCheckedChanged maps to start or
        // stop.
        mViewHolder.btnRecord.setOnCheckedChangeListener(this);
        mViewHolder.btnSnapshot.setOnClickListener(this);
        mViewHolder.btnQuality.setOnClickListener(this);
        mViewHolder.btnFullScreen.setOnClickListener(this);
    }

    /**
     * Toggles the bar; called by a single tap and by the auto-hide message.
     */
    private void updatePlayView() {
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏
                mVideoBar.setVisibility(mVideoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏
                if (mLandOperatorBar.getVisibility() == View.VISIBLE) {
                    Log.d(TAG, "隐藏横屏控制条");
                    // After inflation ViewStub.setVisibility is forwarded to the inflated view, so
                    // this hides mLandOperatorBar and the next call sees it as not visible.
                    vsLandOperatorBar.setVisibility(View.INVISIBLE);
                } else {
                    Log.d(TAG, "显示横屏控制条");
                    mLandOperatorBar.setVisibility(View.VISIBLE);
                    vsLandOperatorBar.setVisibility(View.VISIBLE);
                    // 全屏
                    mViewHolder.layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    vsLandOperatorBar.setLayoutParams(mViewHolder.layoutParams);
                    mLandOperatorBar.setLayoutParams(mViewHolder.layoutParams);
                }
                break;
            default:
                break;
        }
        // After showing, the bar is queued to hide in 5 s; after hiding, nothing is queued because
        // sendUpdatePlayViewHandler only queues while a bar is visible.
        sendUpdatePlayViewHandler();
    }

    private void updateSnapshotView(boolean isShow) {
        // Only one hide message is pending at a time.
        mHandler.removeMessages(WHAT_SNAPSHOT_VIEW);
        // With isShow true the thumbnail always shows and a hide is queued for 1 s later; the
        // delayed message calls back with false while it is visible, which hides it.
        if (ivSnapShot.getVisibility() == View.GONE || isShow) {
            ivSnapShot.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(WHAT_SNAPSHOT_VIEW, 1000);
        } else {
            ivSnapShot.setVisibility(View.GONE);
        }
    }

    /**
     * 发送消息隐藏底部控制条
     */
    private void sendUpdatePlayViewHandler() {
        // Clearing first means each call restarts the 5 s countdown rather than adding a second
        // one.
        mHandler.removeMessages(WHAT_UPDATE_PLAY_VIEW);
        // Only while playing, so the bars stay up during loading and after a failure.
        if (mPlayStatus == PLAY_PLAYING) {
            if ((mLandOperatorBar != null && mLandOperatorBar.getVisibility() == View.VISIBLE)
                    || mVideoBar.getVisibility() == View.VISIBLE) {
                mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_PLAY_VIEW, UPDATE_MILLIS);
            }
        }
    }

    /**
     * 设置播放窗口布局参数,按视频比例显示,全屏横屏
     */
    private void setVideoLayoutParams() {

        // 竖屏/横屏 宽度一样,高度不一样
        int width = mLocalInfo.getScreenWidth();
        // In portrait the navigation height is taken off, e.g. 1920 - 75 = 1845 px of usable
        // height.
        int tempHeight = mLocalInfo.getScreenHeight();
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            tempHeight = tempHeight - mLocalInfo.getNavigationBarHeight();
        }

        // Passes the video ratio, the orientation, a default 16:9 box (0.5625 is 9/16, so width
        // 1080 gives 607) and the usable area; only the width and height of the result are used.
        RelativeLayout.LayoutParams playViewLp = Utils.getPlayViewLp(mRealRatio, mOrientation, mLocalInfo.getScreenWidth(),
                (int) (mLocalInfo.getScreenWidth() * 0.5625f), width, tempHeight);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        // Existing params are updated in place so layout rules from the XML are kept.
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(playViewLp.width, playViewLp.height);
        } else {
            lp.width = playViewLp.width;
            lp.height = playViewLp.height;
        }
        surfaceView.setLayoutParams(lp);
        //设置放大时的宽度高度
        mRealPlayTouchListener.setSacaleRect(4.0f, 0, 0, playViewLp.width, playViewLp.height);
        // A new size starts unzoomed; setPlayVideoScale returns early when the scale is already 1.
        setPlayVideoScale(1.0f, null, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 当自动转屏的时候,回调这个方法,这个方法是有效的
        mOrientation = newConfig.orientation;
        // mOrientation is updated before the super call and before onOrientationChanged reads it.
        super.onConfigurationChanged(newConfig);
        onOrientationChanged();
    }

    public RealPlayerManager getRealPlayerManager() {
        // Returns null before the first start and after pause.
        return mRealPlayerManager;
    }

    /**
     * 判断网络是否正常工作
     *
     * @param toastTxt 网络异常的提示语
     * @return true//网络是正常的;false//网络异常
     */
    private boolean isNetworkAvailable(String toastTxt) {
        // With no activity there is nothing to toast, so this reports false quietly.
        if (getActivity() == null) {
            return false;
        }
        if (!NetWorkUtil.isNetworkAvailable(getActivity())) {
            String txt = getString(R.string.toast_video_fail_because_of_network);
            // The caller's action text fills the format, e.g. "播放失败".
            getBaseActivity().showLongToast(String.format(txt, toastTxt));
            return false;
        }
        return true;
    }

    /*****************************播放器*********************************************************************************************/
    private void startRealPlay() {
        // Stops any previous session first; this also sets PLAY_STOP and stops recording and talk.
        stopRealPlay();
        if (!isNetworkAvailable("播放失败")) {
            return;
        }
        mPlayStatus = PLAY_PREPARE;

        // Each start uses a new manager with sound off, mHandler as the message target and the
        // current surface, which may still be null.
        mRealPlayerManager = new RealPlayerManager(getActivity());
        mRealPlayerManager.closeSound();
        mRealPlayerManager.setHandler(mHandler);
        mRealPlayerManager.setPlaySurface(mSurfaceHolder);
        // 开启播放
        mRealPlayerHelper.startRealPlayTask(mRealPlayerManager, mCameraInfo.getDeviceCameraId());
        // Progress starts at 0% with the progress layer shown; the record time stays hidden until
        // a recording starts.
        updateLoadingProgress(0);
        lvProgress.setVisibility(View.VISIBLE);
        tvRecordSecond.setVisibility(View.GONE);
    }

    private void stopRealPlay() {
        // Status changes before teardown, so handlers running meanwhile no longer see
        // PLAY_PLAYING.
        mPlayStatus = PLAY_STOP;
        if (mRealPlayerManager != null) {
            // 停止录像,关闭对讲,停止播放
            stopRecord();
            stopVoiceTalk();
            // The surface is detached before the helper stops the task.
            mRealPlayerManager.setPlaySurface(null);
            if (mRealPlayerHelper != null) {
                mRealPlayerHelper.stopRealPlayTask(mRealPlayerManager);
            }
        }
        lvProgress.setVisibility(View.GONE);
    }

    /*****************************播放器*******************************************************************************************/

    private void startVoiceTalk() {
        // Play sound is closed before a talk starts; handleVoiceTalkSuccess reopens it.
        if (mRealPlayerManager != null && mRealPlayerManager.isSoundOpen()) {
            mRealPlayerManager.closeSound();
        }

        // The talk manager is made only while playing; the manager's real-play type is passed
        // along, with a fixed fallback when there is no manager.
        if (mPlayStatus == PLAY_PLAYING) {
            mVoiceTalkManager = new VoiceTalkManager(getActivity());
            mVoiceTalkManager.setHandler(mHandler);
            mRealPlayerHelper.startVoiceTalkTask(mVoiceTalkManager, mCameraInfo.getDeviceCameraId(), mRealPlayerManager != null ? mRealPlayerManager.getRealPlayType() : 3);
        }
        // 开启启动对讲进度条
        showVoiceTalkProgressDialog(true);
    }

    /**
     * 停止视频对讲
     */
    public void stopVoiceTalk() {
        // Without camera info nothing is stopped and the talk state is left as is.
        if (mCameraInfo == null) {
            return;
        }
        if (mVoiceTalkManager != null) {
            // The task is stopped when a talk manager exists, and the local talk state is cleared
            // in either case.
            mRealPlayerHelper.stopVoiceTalkTask(mVoiceTalkManager);
        }
        handleVoiceTalkStop();
    }

    /**
     * 开始录像
     */
    private void startRecord() {
        // Recording needs live video, so the box is unchecked again.
        if (mPlayStatus != PLAY_PLAYING) {
            mViewHolder.btnRecord.setChecked(false);
            return;
        }

        // A stored file path means a recording is already running.
        if (mRecordFilePath != null) {
            return;
        }

        // Stops here when storage is missing or nearly full; sdcardToast has already shown why.
        if (!sdcardToast()) {
            return;
        }

        if (this.mRealPlayerManager != null) {
            // The recording carries a watermark drawable; success comes back through mHandler to
            // handleStartRecordSuccess with the file path.
            mRealPlayerHelper.startRecordTask(mRealPlayerManager, getResources(), R.drawable.bg_video_file_watermark);
        }
    }

    private void stopRecord() {
        // Also run from stopRealPlay, so the box is cleared whenever playback stops.
        mViewHolder.btnRecord.setChecked(false);
        // Removes queued time updates and cancels the timer so the shown time stops changing.
        mHandler.removeMessages(WHAT_UPDATE_RECORD_TIME);
        if (mRecordTimeTask != null) {
            mRecordTimeTask.cancel(false);
            mRecordTimeTask = null;
        }
        mRealPlayerHelper.stopRecordTask(mRealPlayerManager);
        tvRecordSecond.setVisibility(View.GONE);
        // A finished recording is shown as a thumbnail from its path for about a second.
        if (null != mRecordFilePath) {
            FrescoUtil.loadImage(Uri.parse("file://" + mRecordFilePath), ivSnapShot);
            updateSnapshotView(true);
        }
        // Cleared last so the thumbnail above can still use the path.
        mRecordFilePath = null;
    }

    /**
     * 快照
     */
    private void snapshot() {
        if (!sdcardToast()) {
            return;
        }
        if (this.mRealPlayerManager != null) {
            // The result comes back through mHandler, either to handleSnapshotSuccess with a path
            // or to a failure toast.
            mRealPlayerHelper.capturePictureTask(mRealPlayerManager);
        }
    }

    /**
     * 判断SD卡情况,并显示提示信息
     */
    private boolean sdcardToast() {
        // Returns false and toasts when storage is unusable or below the threshold.
        if (!SDCardUtil.isSDCardUseable()) {
            getBaseActivity().showLongToast("存储卡不可用");
            return false;
        }

        // 剩余空间不足10MB
        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            getBaseActivity().showLongToast("录像中断,存储空间已满");
            return false;
        }

        return true;
    }

    /**
     * Shows the base percentage at once and stores it as the view tag; 500 ms later the runnable
     * adds a random 0 to 19, e.g. base 40 shows 40% and then between 40% and 59%.
     */
    private void updateLoadingProgress(final int progress) {
        if (tvProgress == null) {
            return;
        }
        // Only the newest pending update survives, so an older base cannot overwrite a newer one.
        mHandler.removeCallbacks(mPlayLoadingProgress);
        tvProgress.setText(progress + "%");
        tvProgress.setTag(progress);
        // The runnable is created once and reused for every update.
        if (mPlayLoadingProgress == null) {
            mPlayLoadingProgress = new Runnable() {
                @Override
                public void run() {
                    if (tvProgress == null) {
                        return;
                    }
                    Random random = new Random();
                    tvProgress.setText((Integer) tvProgress.getTag() + random.nextInt(20) + "%");
                }
            };
        }
        mHandler.postDelayed(mPlayLoadingProgress, 500);
    }

    /**
     * Detaches the talk manager from mHandler so no more talk messages arrive, clears the field
     * and unchecks the talk box; also reached from the stop message.
     */
    private void handleVoiceTalkStop() {
        if (mRealPlayerManager != null) {
            mRealPlayerManager.closeSound();
        }

        if (mVoiceTalkManager != null) {
            mVoiceTalkManager.setHandler(null);
        }

        if (mRealPlayerManager != null) {
            mRealPlayerManager.closeSound();
        }
        mVoiceTalkManager = null;

        mViewHolder.btnTalk.setChecked(false);
    }

    private void handlePasswordError() {
        // Stops the current session first, which also leaves mPlayStatus at PLAY_STOP.
        stopRealPlay();
        if (mCameraInfo == null)
            return;

        if (mPlayStatus == PLAY_PREPARE || mPlayStatus == PLAY_PLAYING) {
            return;
        }

        if (!isNetworkAvailable("播放失败")) {
            return;
        }

        mPlayStatus = PLAY_PREPARE;

        // Same setup as startRealPlay, but playback is started by StartEncryptRealPlayThread on
        // its own thread with the helper and camera info.
        mRealPlayerManager = new RealPlayerManager(getActivity());
        mRealPlayerManager.closeSound();
        mRealPlayerManager.setHandler(mHandler);
        mRealPlayerManager.setPlaySurface(mSurfaceHolder);
        // 开启播放
        new StartEncryptRealPlayThread(mRealPlayerManager, mRealPlayerHelper, mCameraInfo).start();
        // Loading restarts at 10% instead of 0%.
        updateLoadingProgress(10);
    }

    private void handlePlaySuccess(Message msg) {
        mPlayStatus = PLAY_PLAYING;
        // The ratio is arg2 divided by arg1, e.g. 1080 and 1920 give 0.5625; an arg1 of 0 falls
        // back to 9/16 to avoid dividing by zero.
        if (msg.arg1 != 0) {
            //根据视频的宽和高设置新的比率
            mRealRatio = ((float) msg.arg2) / ((float) msg.arg1);
        } else {
            mRealRatio = 9 / 16f;
        }
        // Resizes the view for the new ratio, starts auto-hide and clears any earlier failure text
        // and the progress layer.
        setVideoLayoutParams();
        sendUpdatePlayViewHandler();
        hidePlayFailedToast();
    }

    private void handlerVideoModeSuccess() {
        closeProgressDialog();
        // Playback is restarted so the new quality takes effect, but only if it was playing.
        if (mPlayStatus != PLAY_PLAYING) {
            return;
        }
        stopRealPlay();
        startRealPlay();
        setVideoLevel();
    }

    private void handlerVideoModeFailed() {
        closeProgressDialog();
        // The label is reset from the manager's current level, undoing the attempted change.
        setVideoLevel();
        getBaseActivity().showLongToast("切换视频质量失败");
    }

    private void handleVoiceTalkSuccess() {
        // Play sound is reopened only when video is live.
        if (mRealPlayerManager != null && mPlayStatus == PLAY_PLAYING) {
            mRealPlayerManager.openSound();
        }
        showVoiceTalkProgressDialog(false);
        // showTalkDialog shows the dialog only in portrait.
        showTalkDialog(true);
    }

    private void handleVoiceTalkFailed(int errorCode, int arg2) {
        // Tears down the talk and its dialogs before the error code picks one of three toasts;
        // codes not listed get the generic toast.
        stopVoiceTalk();
        showTalkDialog(false);
        showVoiceTalkProgressDialog(false);
        mViewHolder.btnTalk.setChecked(false);
        switch (errorCode) {
            case 361010:
            case 380077:
                getBaseActivity().showLongToast(getString(R.string.toast_voice_talk_fail_connect_number));
                break;
            case 380127:
            case 360013:
            case 361013:
                getBaseActivity().showLongToast(getString(R.string.toast_voice_talk_fail_privacy));
                break;
            default:
                getBaseActivity().showLongToast(getString(R.string.toast_voice_talk_fail));
                break;
        }
    }

    private void handleGetCameraInfoSuccess() {
        // Camera info can change the level, so the quality label is refreshed.
        setVideoLevel();
    }

    private void handleStartRecordSuccess(String filePath) {
        // A non-null path marks a recording as active for startRecord and the bar setup.
        mRecordFilePath = filePath;
        mRecordSecond = 0;
        tvRecordSecond.setVisibility(View.VISIBLE);
        // Shows 00:00 right away, before the first timer tick.
        updateRecordTime();
        startRecordTime();
    }


    /**
     * 判断设置视频清晰度还是超清,均衡,流畅
     */
    private void setVideoLevel() {
        // Levels 0, 1 and 2 set the label; any other value leaves the current text.
        if (mRealPlayerManager == null) {
            return;
        }

        // 更新质量对话框视频质量
        if (mVideoQualityDialog != null) {
            mVideoQualityDialog.setVideoLevel();
        }

        if (mRealPlayerManager == null) {
            return;
        }

        switch (mRealPlayerManager.getVideoLevel()) {
            case 0:
                mViewHolder.btnQuality.setText("流畅");
                break;
            case 1:
                mViewHolder.btnQuality.setText("均衡");
                break;
            case 2:
                mViewHolder.btnQuality.setText("高清");
                break;
            default:
                break;
        }
    }

    /**
     * 设置视频清晰度
     */
    public void setQualityMode(int mode) {
        // Needs network; the result returns through mHandler to handlerVideoModeSuccess or
        // handlerVideoModeFailed, which close this progress dialog.
        if (!isNetworkAvailable("设置失败")) {
            return;
        }
        if (this.mRealPlayerManager != null) {
            showProgressDialog("正在执行...");
            mRealPlayerHelper.setVedioModeTask(mRealPlayerManager, mHandler, mode);
        }
    }

    /**
     * 显示视频质量选择框
     */
    private void showVideoQualityDialog(View anchor) {
        // The quality popup opens only during live play.
        if (mPlayStatus != PLAY_PLAYING) {
            return;
        }

        if (mVideoQualityDialog == null) {
            mVideoQualityDialog = new VideoQualityDialog(this);
            mVideoQualityDialog
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restarts auto-hide when the popup closes.
                            sendUpdatePlayViewHandler();
                        }
                    });
        }
        mVideoQualityDialog.show(anchor);
        // The pending auto-hide is cancelled so the bar stays while the popup is open.
        mHandler.removeMessages(WHAT_UPDATE_PLAY_VIEW);
    }

    private void dismissVideoQualityDialog() {
        if (mVideoQualityDialog != null) {
            mVideoQualityDialog.dismiss();
        }
        // Cleared so the next show builds a new popup.
        mVideoQualityDialog = null;
    }

    /**
     * 进度框管理
     */
    private void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            // Created once as a cancelable dialog and reused on later calls.
            mProgressDialog = ProgressDialog.show(getActivity(), null, msg, false, true);
        } else {
            mProgressDialog.show();
        }
    }

    private void closeProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    private void showVoiceTalkProgressDialog(boolean isShow) {
        if (isShow) {
            if (mVoiceTalkProgressDialog == null) {
                mVoiceTalkProgressDialog = ProgressDialog.show(getActivity(), null,
                        "正在执行", false, true);
                mVoiceTalkProgressDialog
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Cancelling the wait also stops the talk request.
                                stopVoiceTalk();
                            }

                        });
            } else {
                mVoiceTalkProgressDialog.show();
            }
        } else {
            if (mVoiceTalkProgressDialog != null) {
                mVoiceTalkProgressDialog.dismiss();
            }
        }
    }

    private void showTalkDialog(boolean isShow) {
        // The talk dialog belongs to the port bar, so nothing happens before that bar exists.
        if (mPortOperatorBar == null) {
            return;
        }
        if (isShow && mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mVoiceTalkDialog == null) {
                // The first request builds the dialog on the port bar; later requests call show.
                // Landscape or false dismisses it.
                mVoiceTalkDialog = new VoiceTalkDialog(this, mPortOperatorBar);
            } else {
                mVoiceTalkDialog.show();
            }
        } else {
            if (mVoiceTalkDialog != null) {
                mVoiceTalkDialog.dismiss();
            }
        }
    }

    private void showPlayFailedToast(String errorTxt) {
        // An empty or null text still gives a generic toast, while the on-screen text takes the
        // given value.
        if (!TextUtils.isEmpty(errorTxt)) {
            getBaseActivity().showLongToast(errorTxt);
        }else{
            getBaseActivity().showLongToast("播放失败");
        }
        // 显示提示信息
        tvToast.setText(errorTxt);
        tvToast.setVisibility(View.VISIBLE);
    }

    private void hidePlayFailedToast() {
        // 隐藏提示信息
        tvToast.setText(null);
        tvToast.setVisibility(View.GONE);
        // The progress layer is hidden along with the failure text.
        lvProgress.setVisibility(View.GONE);
    }

    private void handleSnapshotSuccess(String path) {
        // An empty path shows nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        FrescoUtil.loadImage(Uri.parse("file://" + path), ivSnapShot);
        updateSnapshotView(true);
    }

    private void updateRecordTime() {
        // Minutes within the hour, e.g. 3725 s: 3725 % 3600 = 125, giving 02:05; whole hours drop
        // out.
        int recordMinute = (mRecordSecond % (60 * 60)) / 60;
        int recordSecond = (mRecordSecond % (60 * 60)) % 60;
        String showMS = String.format(FORMAT_MINUTE_SS, recordMinute, recordSecond);
        tvRecordSecond.setText(showMS);
    }

    private void startRecordTime() {
        // Ticks every second after a 1 s delay on the background thread; each tick may count a
        // second and then asks the main thread to redraw through mHandler.
        mRecordTimeTask = mUpdateUIThread.scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mRealPlayerManager == null) {
                            throw new RuntimeException();
                        }
                        if (mRecordFilePath != null) {
                            Calendar calendar = mRealPlayerManager.getOSDTime();
                            if (calendar != null) {
                                String strTime = Utils
                                        .OSD2Time(calendar);
                                if (!TextUtils.equals(strTime, mRecordTime)) {
                                    mRecordSecond++;
                                    mRecordTime = strTime;
                                }
                            }
                        }
                        mHandler.sendEmptyMessage(WHAT_UPDATE_RECORD_TIME);
                    }
                }, 1, 1, TimeUnit.SECONDS);

    }

    private void setScreenOrientation() {
        // The current rotation is saved before forcing the opposite orientation; the orientation
        // listener uses it to release the lock.
        mRotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_full_screen: // 全屏
                setScreenOrientation();
                break;
            case R.id.btn_quality: // 视频质量
                showVideoQualityDialog(v);
                break;
            case R.id.btn_playback: // 回放
                PlayBackActivity.startActivity(getActivity(), mCameraInfo);
                break;
            case R.id.btn_snapshot: //抓拍
                snapshot();
                break;
            case R.id.btn_talk: // 视频对讲
                // A talk manager that is not stopped means a talk is running, so the press stops
                // it; any other state starts one.
                if (mVoiceTalkManager != null && !mVoiceTalkManager.getStopStatus()) {
                    stopVoiceTalk();
                } else {
                    startVoiceTalk();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A manager made before the surface existed gets the holder now.
        if (mRealPlayerManager != null) {
            mRealPlayerManager.setPlaySurface(holder);
        }
        this.mSurfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The manager must stop drawing to a surface that is going away.
        if (mRealPlayerManager != null) {
            mRealPlayerManager.setPlaySurface(null);
        }
        this.mSurfaceHolder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止更新UI
        mHandler.removeCallbacksAndMessages(null);
        // Stops play, talk and recording, then drops the manager so onResume builds a new one.
        pause();
        unregisterSensorListener();
        // Talk and quality dialogs are closed so none stays over the paused screen.
        showTalkDialog(false);
        dismissVideoQualityDialog();
    }

    public void pause() {
        // 暂停播放
        if (this.mPlayStatus != PLAY_PAUSE) {
            // Skipped only when already paused.
            stopRealPlay();
            this.mPlayStatus = PLAY_STOP;
        }
        // 停止对讲
        stopVoiceTalk();
        mRealPlayerManager = null;
    }

    @Override
    public void onDetach() {
        // Releases the helper and dialogs; shutdownNow interrupts the record timer if it is
        // running.
        mRealPlayerHelper = null;
        closeProgressDialog();
        dismissVideoQualityDialog();
        showVoiceTalkProgressDialog(false);
        mHandler = null;
        mUpdateUIThread.shutdownNow();
        mUpdateUIThread = null;
        super.onDetach();
    }

    /**
     * Receives both SDK messages (the managers are given this handler) and the fragment's own
     * delayed messages, on the looper of the thread that builds the fragment.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.i(TAG, "handler msg " + msg.what);

            // Messages arriving after the fragment leaves its activity are dropped.
            if (getActivity() == null) {
                return true;
            }

            switch (msg.what) {
                case 102: // 播放成功
                    Log.i(TAG, "播放成功");
                    handlePlaySuccess(msg);
                    break;
                case 103: // 播放失败
                    Log.i(TAG, "播放失败");
                    handlePlayFailed(msg.arg1);
                    break;
                case 105: // 设备视频模式切换成功
                    Log.i(TAG, "设置视频模式成功");
                    handlerVideoModeSuccess();
                    break;
                case 106: // 设备视频模式切换失败
                    Log.i(TAG, "设置视频模式失败");
                    handlerVideoModeFailed();
                    break;
                // Both codes restart playback through handlePasswordError.
                case 111:
                    Log.i(TAG, "密码错误");
                    handlePasswordError();
                    break;
                case 112:
                    Log.i(TAG, "加密视频密码处理");
                    handlePasswordError();
                    break;
                case 113: // 开启对讲成功
                    Log.i(TAG, "启动对讲成功");
                    handleVoiceTalkSuccess();
                    break;
                case 114: // 开启对讲失败
                    Log.i(TAG, "启动对讲失败");
                    handleVoiceTalkFailed(msg.arg1, msg.arg2);
                    break;
                case 115: // 停止对讲
                    Log.i(TAG, "停止对讲");
                    handleVoiceTalkStop();
                    break;
                case 109: // 抓拍成功
                    handleSnapshotSuccess((String) msg.obj);
                    break;
                case 110: // 抓拍失败
                    getBaseActivity().showLongToast(getString(R.string.toast_video_snapshot_fail));
                    break;
                case 107:
                    // 录像开启成功
                    Log.i(TAG, "录像开启成功");
                    handleStartRecordSuccess((String) msg.obj);
                    break;
                case 108: // 录像开启失败
                    getBaseActivity().showLongToast(getString(R.string.toast_video_record_fail));
                    break;
                // Loading stages raise the base progress to 40, 60 and 80; code 100 sets 20 and
                // also refreshes the quality label.
                case 125:
                    updateLoadingProgress(40);
                    break;
                case 126:
                    updateLoadingProgress(60);
                    break;
                case 127:
                    updateLoadingProgress(80);
                    break;
                case 100:
                    updateLoadingProgress(20);
                    handleGetCameraInfoSuccess();
                    break;
                case WHAT_UPDATE_RECORD_TIME:
                    updateRecordTime();
                    break;
                case WHAT_UPDATE_PLAY_VIEW:
                    updatePlayView();
                    break;
                case WHAT_SNAPSHOT_VIEW:
                    updateSnapshotView(false);
                    break;
            }
            return true;
        }
    });

    /**
     * Scale 1 resets the display region only when not already at 1; any other scale always applies
     * the rects, so pans at the same zoom still update the picture. The stored scale enables
     * dragging in canDrag.
     */
    private void setPlayVideoScale(float scale, CustomRect oRect, CustomRect curRect) {

        if (scale == 1.0f) {
            if (this.mPlayScale == scale) {
                return;
            }
            try {
                if (this.mRealPlayerManager != null) {
                    this.mRealPlayerManager.setDisplayRegion(scale != 1.0f, null, null);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        } else {
            if (this.mRealPlayerManager != null) {// 设置显示区域
                try {
                    this.mRealPlayerManager.setDisplayRegion(scale != 1.0f,
                            oRect, curRect);
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
            if (this.mPlayScale == scale) {
                return;
            }
        }
        this.mPlayScale = scale;
    }

    private void handlePlayFailed(int errorCode) {
        Log.i(TAG, "errorCode " + errorCode);
        // Playback is stopped before the error code picks a toast.
        stopRealPlay();
        String toast = null;

        switch (errorCode) {
            case 2003:
            case 340404:
            case 380121:
                toast = getString(R.string.toast_video_device_not_online);
                break;
            // 连接设备超时
            case 2009:
                toast = getString(R.string.toast_video_connect_timeout);
                break;
            case 10002:
            case 10003:
            case 20004:
            case 340412:
            case 380128:
            case 380253:
                // These codes return with no toast and no failure text.
                return;
            case 10011:
            case 20005:
            case 400011:
                // These codes reach showPlayFailedToast with null, which shows the generic toast.
                toast = null;
                break;
            case 330001:
            case 330002:
            case 331100:
                return;
            // 设备链接数超上限
            case 330005:
            case 330426:
            case 340005:
            case 340410:
            case 380045:
                toast = getString(R.string.toast_video_over_connect_number);
                break;
            case 330409:
            case 340409:
                toast = getString(R.string.toast_video_device_pen_privacy);
                break;
            case 400003:
                toast = getString(R.string.toast_video_device_not_online);
                break;
            case 400028:
                toast = getString(R.string.toast_video_password_empty);
                break;
            default:
                toast = getString(R.string.toast_video_connect_error);
                break;
        }
        showPlayFailedToast(toast);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Only the record box has a checked listener: checking starts a recording and unchecking
        // stops it.
        switch (buttonView.getId()) {
            case R.id.btn_record:
                if (isChecked) {
                    startRecord();
                } else {
                    stopRecord();
                }
                break;
            default:
        }
    }

    /**
     * 点击放大时触摸事件
     */
    private CustomTouchListener mRealPlayTouchListener = new CustomTouchListener() {

        @Override
        public boolean canZoom(float scale) {

            // Pinch zoom works only during live play.
            return mPlayStatus == PLAY_PLAYING;
        }

        @Override
        public boolean canDrag(int direction) {
            // Dragging is allowed only while zoomed.
            return mPlayScale != 1.0f;
        }

        @Override
        public void onSingleClick() {
            updatePlayView();
        }

        @Override
        public void onZoom(float scale) {

        }

        @Override
        public void onZoomChange(float scale, CustomRect oRect,
                                 CustomRect curRect) {

            Log.d(TAG, "onZoomChange:" + scale);
            if (mPlayStatus == PLAY_PLAYING) {
                // Scales just above 1 become 1.1, e.g. 1.05 gives 1.1, so a slight pinch still
                // counts as zoomed.
                if (scale > 1.0f && scale < 1.1f) {
                    scale = 1.1f;
                }
                setPlayVideoScale(scale, oRect, curRect);
            }

        }

        @Override
        public void onDoubleClick(MotionEvent motionEvent) {

        }

        @Override
        public void onEnd(int i) {

        }

        @Override
        public void onDrag(int direction, float xoffset, float yoffset) {

        }
    };

    /**
     * One holder per bar, kept as that bar's tag; both bars use the same field names.
     */
    static class ViewHolder {
        CheckBox btnRecord;
        CheckBox btnQuality;
        ImageButton btnFullScreen;
        Button btnSnapshot;
        CheckBox btnTalk;
        Button btnPlayBack;
        /**
         * Layout params of the bar's stub, reused when the land bar is shown again.
         */
        public RelativeLayout.LayoutParams layoutParams;
    }

    private void registerSensorListener() {
        if (mOrientationEventListener == null) {
            // Maps sensor angles within 10 degrees of 0, 90, 180 and 270 to display rotations and
            // ignores the rest. For example, with mRotation at ROTATION_0 and the display forced
            // to ROTATION_90, a reading of 5 gives ROTATION_0 and keeps the lock, while 275 gives
            // ROTATION_90 and returns control to the sensor.
            mOrientationEventListener = new OrientationEventListener(getActivity()) {

                @Override
                public void onOrientationChanged(int orientation) {

                    int tempRotation = getActivity().getWindowManager().getDefaultDisplay()
                            .getRotation();
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return;
                    }

                    // 将传感器角度换算成屏幕旋转方向
                    int screenOri;

                    if (orientation > 350 || orientation < 10) {
                        screenOri = Surface.ROTATION_0;
                    } else if (orientation > 80 && orientation < 100) {
                        screenOri = Surface.ROTATION_270;
                    } else if (orientation > 170 && orientation < 190) {
                        screenOri = Surface.ROTATION_180;
                    } else if (orientation > 260 && orientation < 280) {
                        screenOri = Surface.ROTATION_90;
                    } else {
                        return;
                    }

                    if (mRotation != screenOri || tempRotation == screenOri) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }
            };
        }
        // Enabled on each resume; a listener built earlier is reused.
        mOrientationEventListener.enable();
    }

    private void unregisterSensorListener() {
        // Disabled in onPause so no sensor readings arrive while the fragment is not in front.
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }
}
