/*
 * Plays back a camera's recorded video through the videogo remote-playback SDK, with a draggable
 * time bar, snapshot, recording and portrait or landscape layouts. onResume calls startPlayBack,
 * which searches cloud files on a background executor. The result is posted to mHandler, which
 * creates a RemotePlayBackManager and starts the remote task. The SDK then posts numeric status
 * messages into the same handler, and those drive the loading percentage, the device-file search,
 * play success, failure, finish and reconnect. mPlayStatus is the shared state read by the
 * buttons, the handler, the touch listener and a one-second ticker thread. initData must run
 * before initViews because the views are sized from the screen data it stores.
 */
package com.valtefen.zztx.ui.video.playback;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CameraInfo;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.NetWorkUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.req.GetCloudFileList;
import com.videogo.openapi.bean.resp.CloudFile;
import com.videogo.remoteplayback.RemoteFileInfo;
import com.videogo.remoteplayback.RemotePlayBackHelper;
import com.videogo.remoteplayback.RemotePlayBackManager;
import com.videogo.util.LocalInfo;
import com.videogo.util.SDCardUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;
import com.videogo.widget.TimeBarHorizontalScrollView;

import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 视频回放页面
 */
public class PlayBackFragment extends BaseFragment implements SurfaceHolder.Callback, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private final static String TAG = "PlayBackFragment";
    /**
     * Bundle key written by instantiate and read back in initData, so the fragment has to be
     * created with this argument present.
     */
    private final static String ARGS_CAMERA_INFO = "cameraInfo";

    /**
     * 更新播放控件间隔
     */
    private static final int UPDATE_MILLIS = 5 * 1000;
    /**
     * Private message codes for mHandler; they sit at 0x1001 and up, apart from the SDK's own
     * decimal codes (201 to 219) handled in the same switch.
     */
    private final static int WHAT_UPDATE_TIME = 0x1001;
    private final static int WHAT_UPDATE_PLAY_VIEW = 0x1002;
    private static final int WHAT_SNAPSHOT_VIEW = 0x1003;
    private static final int WHAT_SEARCH_CLOUD_FILE_SUCCESS = 0x1004;
    private static final int WHAT_SEARCH_CLOUD_FILE_FAIL = 0x1005;
    /**
     * Record timer pattern used by updateRecordTime; the clock pattern below formats mPlayTime for
     * the time-bar label.
     */
    private static final String FORMAT_MINUTE_SS = "%02d:%02d";
    private static final String FORMAT_HOUR_MINUTE_SS = "kk:mm:ss";

    //根视图
    private View mContextView = null;

    //UI类
    private SurfaceView surfaceView = null;
    //截图图片
    private SimpleDraweeView ivSnapShot = null;

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; each new RemotePlayBackManager
     * receives whatever holder is current, which can still be null if the surface does not exist
     * yet.
     */
    private SurfaceHolder mSurfaceHolder = null;
    /**
     * Each bar stub is inflated at most once, on the first switch into its orientation; after that
     * only visibility is toggled on the inflated view.
     */
    private ViewStub vsPortOperatorBar = null;
    private ViewStub vsLandOperatorBar = null;
    private View mLandOperatorBar = null;
    private View mPortOperatorBar = null;
    /**
     * Portrait-only control strip, shown or hidden by a tap and hidden again by the delayed
     * WHAT_UPDATE_PLAY_VIEW message.
     */
    private View mVideoBar = null;
    //播放进度
    private View lvProgress = null;
    /**
     * Overlay on the video that keeps the last failure or finish text; hidePlayFailedToast clears
     * it when playback succeeds.
     */
    private TextView tvToast = null;
    //播放进度文字
    private TextView tvProgress = null;
    //录制时间
    private TextView tvRecordSecond = null;
    //滚动条回放控件
    private TimeBarHorizontalScrollView mPlayBackTimeBarScroll = null;
    /**
     * Converts between scroll position and Calendar in both directions; its scroll container is
     * mPlayBackTimeBarScroll.
     */
    private PlayBackFileTimeBar mPlayBackFileTimeBar = null;
    /**
     * Shows the clock time under the time bar, updated both by scrolling and by the ticker.
     */
    private TextView tvPlayBackTime = null;
    //播放
    private ImageButton btnPlay = null;
    /**
     * Visible whenever the status is neither STOP nor PAUSE, so it also shows while loading, where
     * pressing it stops the attempt.
     */
    private ImageButton btnPause = null;
    //重播
    private ImageButton btnReplay = null;

    //播放控件显示
    private ViewHolder mViewHolder = null;

    //回放管理器
    private RemotePlayBackManager mPlayBackManager = null;
    /**
     * Shared helper from getInstance that runs the play, pause, record and snapshot tasks on the
     * manager; onDetach drops this reference.
     */
    private RemotePlayBackHelper mPlayBackHelper = null;

    /**
     * Holds the screen size, navigation bar height and sound flag that initData writes and layout
     * code reads.
     */
    private LocalInfo mLocalInfo;

    //云录像列表
    private List<CloudFile> mCloudVideoList = null;

    /**
     * 设备录像列表
     */
    private List<RemoteFileInfo> mDeviceVideoList = null;
    /**
     * 回放开始时间
     */
    private Calendar mStartTime = null;
    /**
     * 回放结束时间
     */
    private Calendar mEndTime = null;

    /**
     * 告警回放开始、结束时间
     */
    private Calendar mAlarmStartTime = null;
    /**
     * Together with the alarm start this replaces the day window in every query and seek whenever
     * the alarm start is non-null.
     */
    private Calendar mAlarmStopTime = null;

    /**
     * 当前回放时间
     */
    private long mPlayTime = 0;

    /**
     * 当前缩放比例
     */
    private float mPlayScale = 1.0f;

    /**
     * Moves INIT to START in startPlayBack, to PLAY on play success or resume, and to PAUSE or
     * STOP otherwise; the ticker thread reads it too.
     */
    private int mPlayStatus = RealPlayStatus.STATUS_INIT;
    /**
     * 视频宽高比
     */
    private float mRealRatio = 0.5625f;

    /**
     * 屏幕方向
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Display rotation captured when the full-screen button is pressed, compared by the
     * orientation listener.
     */
    private int mRotation;
    private CameraInfo mCameraInfo;
    /**
     * With the five-second lead-in applied in initData, an alarm at 10:00:00 gives the window
     * 09:59:55 to 10:01:55.
     */
    private static final int ALARM_MAX_DURATION = 2 * 60;//告警回放时长（秒）

    /**
     * Advanced by the ticker only when the OSD time text changes, so a stalled stream does not
     * advance the record timer.
     */
    private int mRecordSecond = 0;
    /**
     * Non-null exactly while a recording is running: set from the SDK's record-success message and
     * cleared by stopRecord; it also drives the record checkbox.
     */
    private String mRecordFilePath = null;
    /**
     * Last OSD time string seen by the ticker, compared to detect a new second.
     */
    private String mRecordTime = null;


    /**
     * 定时器
     */
    private ScheduledExecutorService recodeTimeThread;
    /**
     * Created once, enabled in onResume and disabled in onPause.
     */
    private OrientationEventListener mOrientationEventListener;

    /**
     * Factory that packs the camera into the arguments Bundle.
     */
    public static PlayBackFragment instantiate(CameraInfo cameraInfo) {
        PlayBackFragment f = new PlayBackFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_CAMERA_INFO, cameraInfo);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initData because initData swaps the screen dimensions based on this value.
        mOrientation = getResources().getConfiguration().orientation;
        // Runs before onCreateView, so mLocalInfo and mCameraInfo are ready when initViews sizes
        // and titles the views.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mContextView = inflater.inflate(R.layout.fragment_play_back, container, false);

        initViews();
        Log.d(TAG, "onCreateView " + mContextView);
        return mContextView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh attempt: onPause leaves the status at PAUSE, startPlayBack
        // first stops (status becomes STOP), and the cloud search or the cached list path runs
        // from the time-bar position.
        startPlayBack(getTimeBarSeekTime());
        registerSensorListener();
    }

    /**
     * Sets up the executor, helper, time window and screen metrics; it must finish before any
     * playback method runs.
     */
    private void initData() {
        // Two threads, shared by the cloud-file search and the one-second ticker scheduled on each
        // play success.
        recodeTimeThread = Executors.newScheduledThreadPool(2);
        mCameraInfo = getArguments().getParcelable(ARGS_CAMERA_INFO);
        mPlayBackHelper = RemotePlayBackHelper.getInstance(getActivity().getApplication());
        mLocalInfo = LocalInfo.getInstance();
        //从告警列表跳入
        if (mAlarmStartTime != null) {
            // The alarm start is moved back 5 seconds in place, and the stop time is cloned from
            // it so later changes to one do not affect the other.
            mAlarmStartTime.add(Calendar.SECOND, -5);
            mAlarmStopTime = (Calendar) mAlarmStartTime.clone();
            mAlarmStopTime.add(Calendar.SECOND, ALARM_MAX_DURATION);
        } else {
            // Without an alarm, the window is today from 00:00:00 to 23:59:59 local time; the
            // six-argument set fixes the hour of day explicitly.
            mStartTime = Calendar.getInstance();
            mStartTime.set(Calendar.AM_PM, Calendar.AM);
            mStartTime.set(mStartTime.get(Calendar.YEAR), mStartTime.get(Calendar.MONTH), mStartTime.get(Calendar.DAY_OF_MONTH),
                    0, 0, 0);

            mEndTime = Calendar.getInstance();
            mEndTime.set(Calendar.AM_PM, Calendar.AM);
            mEndTime.set(mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH), mEndTime.get(Calendar.DAY_OF_MONTH),
                    23, 59, 59);

        }
        //保存屏幕宽和高
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // Stores the dimensions in portrait terms: a 1920x1080 landscape display is saved as width
        // 1080 and height 1920, so later layout math does not depend on the orientation at
        // creation time.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = dm.heightPixels;
            screenHeight = dm.widthPixels;
        }
        mLocalInfo.setScreenWidthHeight(screenWidth, screenHeight);

        // 设置状态栏高度
        float density = getResources().getDisplayMetrics().density;
        int navigationBarDp = 25;
        // Converts 25 dp to pixels, rounding up: density 3.0 gives 75 px, and density 1.5 gives
        // 37.5, stored as 38.
        int navigationBarHeight = (int) Math.ceil(density * navigationBarDp);
        mLocalInfo.setNavigationBarHeight(navigationBarHeight);

        //对传递过来的CameraInfo对象进行处理
        if (mCameraInfo != null) {
            Log.i(TAG, "camera id" + mCameraInfo.getCameraId());
            setTitle(mCameraInfo.getDeviceCameraName());
        }

    }

    //初始化UI
    private void initViews() {
        // Looks up the fixed views; the two operator bars stay as stubs until
        // updateOperatorBarView inflates one.
        vsPortOperatorBar = (ViewStub) mContextView.findViewById(R.id.vs_video_play_port_bar);
        vsLandOperatorBar = (ViewStub) mContextView.findViewById(R.id.vs_video_play_land_bar);
        surfaceView = (SurfaceView) mContextView.findViewById(R.id.sv_real_player);
        ivSnapShot = (SimpleDraweeView) mContextView.findViewById(R.id.iv_snapshot);
        mVideoBar = mContextView.findViewById(R.id.lv_video_bar);
        lvProgress = mContextView.findViewById(R.id.lv_progress);
        tvProgress = (TextView) mContextView.findViewById(R.id.tv_progress);
        tvToast = (TextView) mContextView.findViewById(R.id.tv_toast);
        tvRecordSecond = (TextView) mContextView.findViewById(R.id.tv_record_second);
        btnPause = (ImageButton) mContextView.findViewById(R.id.btn_video_pause);
        btnPlay = (ImageButton) mContextView.findViewById(R.id.btn_video_play);
        btnReplay = (ImageButton) mContextView.findViewById(R.id.btn_video_replay);
        mPlayBackTimeBarScroll = (TimeBarHorizontalScrollView) mContextView.findViewById(R.id.v_time_bar_scroll);
        mPlayBackFileTimeBar = (PlayBackFileTimeBar) mContextView.findViewById(R.id.v_time_bar);
        tvPlayBackTime = (TextView) mContextView.findViewById(R.id.tv_playback_time);

        // Registers this fragment for surface create and destroy events, which hand the surface to
        // the manager.
        surfaceView.getHolder().addCallback(this);
        btnPause.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
        btnReplay.setOnClickListener(this);
        // Dragging the time bar stops playback and restarts it at the released position.
        mPlayBackTimeBarScroll.setTimeScrollBarScrollListener(timeScrollBarScrollListener);
        // Pinch zoom and single taps on the video go through mRealPlayTouchListener.
        surfaceView.setOnTouchListener(mRealPlayTouchListener);

        mPlayBackTimeBarScroll.smoothScrollTo(0, 0);
        // Passes 0 and six times the stored screen width, for example 1080 * 6 = 6480 px for a
        // 1080-wide screen.
        mPlayBackFileTimeBar.setX(0, mLocalInfo.getScreenWidth() * 6);
        tvPlayBackTime.setText("00:00:00");

        setTitle(mCameraInfo.getDeviceCameraName());
        //初始化播放布局
        onOrientationChanged();
        // Initially the status is INIT, so this shows the pause button.
        updatePlayButton();
    }


    /**
     * 若屏幕方向发生变化的回调
     */
    private void onOrientationChanged() {
        // Called both from initViews and from onConfigurationChanged, so it has to work both when
        // the bars are not yet inflated and when they already exist.
        updateOperatorBarView();
    }

    /**
     * Adds or clears FLAG_FULLSCREEN through the window attributes, and adds or clears
     * FLAG_LAYOUT_NO_LIMITS along with it.
     */
    private void setFullScreen(boolean fullscreen) {
        Window window = getActivity().getWindow();
        if (fullscreen) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(attrs);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 更新播放的控制按钮
     */
    private void updatePlayButton() {

        // Only STOP and PAUSE show the play button; INIT, START and PLAY show pause.
        Log.i(TAG, "mPlayStatus " + mPlayStatus);
        //若回放状态为停止或暂停
        if (mPlayStatus == RealPlayStatus.STATUS_STOP
                || mPlayStatus == RealPlayStatus.STATUS_PAUSE) {
            btnPlay.setVisibility(View.VISIBLE);
            btnPause.setVisibility(View.GONE);
        } else {
            btnPlay.setVisibility(View.GONE);
            btnPause.setVisibility(View.VISIBLE);
        }
    }

    //更新底部工具条
    private void updateOperatorBarView() {
        // Portrait shows the activity toolbar, the portrait bar and the video bar; landscape hides
        // them and goes full screen. Both branches resize the surface.
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setFullScreen(false);
                Log.d(TAG, "竖屏");
                getBaseActivity().getToolbar().setVisibility(View.VISIBLE);
                initPortOperatorBarView();
                setVideoLayoutParams();
                mVideoBar.setVisibility(View.VISIBLE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setFullScreen(true);
                Log.d(TAG, "横屏");
                getBaseActivity().getToolbar().setVisibility(View.GONE);
                initLandOperatorBarView();
                setVideoLayoutParams();
                mVideoBar.setVisibility(View.GONE);
                break;
        }
        // Re-arms the auto-hide timer for the bars that are now visible.
        sendUpdatePlayViewHandler();
    }

    //竖屏底部布局
    private void initPortOperatorBarView() {
        // Switches mViewHolder to this bar's holder, so record and snapshot callbacks act on the
        // buttons that are on screen.
        vsLandOperatorBar.setVisibility(View.GONE);
        if (mPortOperatorBar == null) {
            mViewHolder = new ViewHolder();
            mPortOperatorBar = vsPortOperatorBar.inflate();
            mViewHolder.btnFullScreen = (ImageButton) mContextView.findViewById(R.id.btn_full_screen);
            initBarView(mPortOperatorBar);
            mPortOperatorBar.setTag(mViewHolder);
        } else {
            mPortOperatorBar.setVisibility(View.VISIBLE);
            vsPortOperatorBar.setVisibility(View.VISIBLE);
            mViewHolder = (ViewHolder) mPortOperatorBar.getTag();
        }
        // setChecked can fire onCheckedChanged. startRecord returns early when a path is already
        // set, so syncing the box does not start a second recording.
        mViewHolder.btnRecord.setChecked(mRecordFilePath != null);

    }

    private void initLandOperatorBarView() {
        vsPortOperatorBar.setVisibility(View.GONE);
        if (mLandOperatorBar == null) {
            mViewHolder = new ViewHolder();
            mLandOperatorBar = vsLandOperatorBar.inflate();
            mViewHolder.btnFullScreen = (ImageButton) mLandOperatorBar.findViewById(R.id.btn_full_screen);
            // Keeps the stub's layout params so updateVideoBarView can reapply them with
            // MATCH_PARENT height when the bar is shown again.
            mViewHolder.layoutParams = (RelativeLayout.LayoutParams) vsLandOperatorBar.getLayoutParams();
            initBarView(mLandOperatorBar);
            mLandOperatorBar.setTag(mViewHolder);
        } else {
            vsLandOperatorBar.setVisibility(View.VISIBLE);
            mLandOperatorBar.setVisibility(View.VISIBLE);
            mViewHolder = (ViewHolder) mLandOperatorBar.getTag();
        }
        mViewHolder.btnRecord.setChecked(mRecordFilePath != null);
    }

    /**
     * Expects mViewHolder to already exist with btnFullScreen filled in, which both callers do
     * before calling it.
     */
    private void initBarView(View root) {
        mViewHolder.btnSnapshot = (Button) root.findViewById(R.id.btn_snapshot);
        mViewHolder.btnRecord = (CheckBox) root.findViewById(R.id.btn_record);

        mViewHolder.btnFullScreen.setOnClickListener(PlayBackFragment.this);
        mViewHolder.btnRecord.setOnCheckedChangeListener(PlayBackFragment.this);
        mViewHolder.btnSnapshot.setOnClickListener(PlayBackFragment.this);
    }

    /**
     * A tap or the auto-hide message toggles the controls. In portrait only the video bar flips;
     * in landscape the bar becomes INVISIBLE rather than GONE, and on showing it again it is
     * stretched to full height.
     */
    private void updateVideoBarView() {
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                mVideoBar.setVisibility(mVideoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (mLandOperatorBar.getVisibility() == View.VISIBLE) {
                    mLandOperatorBar.setVisibility(View.INVISIBLE);
                } else {
                    mLandOperatorBar.setVisibility(View.VISIBLE);
                    vsLandOperatorBar.setVisibility(View.VISIBLE);
                    mViewHolder.layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    vsLandOperatorBar.setLayoutParams(mViewHolder.layoutParams);
                    mLandOperatorBar.setLayoutParams(mViewHolder.layoutParams);
                }
                break;
            default:
                break;
        }

        // Re-arms the hide timer, so controls that were just shown disappear after UPDATE_MILLIS
        // while playing.
        sendUpdatePlayViewHandler();
    }

    /**
     * Passing true shows the thumbnail and schedules WHAT_SNAPSHOT_VIEW after 1 s. The handler
     * then calls this with false, and since the image is visible at that point it is hidden.
     */
    private void updateSnapshotView(boolean visible) {

        mHandler.removeMessages(WHAT_SNAPSHOT_VIEW);
        if (ivSnapShot.getVisibility() == View.GONE || visible) {
            ivSnapShot.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(WHAT_SNAPSHOT_VIEW, 1000);
        } else {
            ivSnapShot.setVisibility(View.GONE);
        }
    }

    //播放中且控件可见时，延时隐藏播放控件
    private void sendUpdatePlayViewHandler() {
        // Drops any pending hide, so only the latest show is timed.
        mHandler.removeMessages(WHAT_UPDATE_PLAY_VIEW);
        // Schedules only while playing and while some bar is visible. In portrait, the visible
        // video bar is toggled to GONE after 5 s; the follow-up call then finds nothing visible
        // and stops the cycle.
        if (mPlayStatus == RealPlayStatus.STATUS_PLAY) {
            if ((mLandOperatorBar != null && mLandOperatorBar.getVisibility() == View.VISIBLE)
                    || (mVideoBar.getVisibility() == View.VISIBLE)) {
                mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_PLAY_VIEW, UPDATE_MILLIS);
            }
        }
    }


    /**
     * Sizes the surface with Utils.getPlayViewLp from mRealRatio, the orientation and the stored
     * screen size, then resets zoom.
     */
    private void setVideoLayoutParams() {
        int screenWidth = mLocalInfo.getScreenWidth();
        // Default 16:9 height from the width: 1080 gives (int) 607.5 = 607.
        int screenHeight = (int) (mLocalInfo.getScreenWidth() * 0.5625f);
        int maxHeight = mLocalInfo.getScreenHeight();

        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait, the navigation bar height is taken off the available height, for
            // example 1920 - 75 = 1845.
            maxHeight = mLocalInfo.getScreenHeight() - mLocalInfo.getNavigationBarHeight();
        }

        RelativeLayout.LayoutParams params = Utils.getPlayViewLp(mRealRatio, mOrientation, mLocalInfo.getScreenWidth(),
                screenHeight, screenWidth, maxHeight);
        // Copies only the width and height into fresh params, so no rules from the computed params
        // reach the surface.
        RelativeLayout.LayoutParams realPlaySvLp = new RelativeLayout.LayoutParams(params.width, params.height);
        surfaceView.setLayoutParams(realPlaySvLp);

        // Gives the touch listener 4F and the new surface bounds; setPlayVideoScale(1.0f) then
        // clears any zoom region for the new size.
        mRealPlayTouchListener.setSacaleRect(4F, 0, 0, params.width, params.height);
        setPlayVideoScale(1.0f, null, null);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The new orientation is stored before the bars are rebuilt, because updateOperatorBarView
        // switches on it.
        mOrientation = configuration.orientation;
        super.onConfigurationChanged(configuration);
        onOrientationChanged();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. It receives the private
     * WHAT_* codes from this class and the SDK's codes through setHandler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.i(TAG, "handler msg " + msg.what);
            // Messages that arrive after the fragment is detached from its activity are consumed
            // and ignored.
            if (getActivity() == null) {
                return true;
            }
            switch (msg.what) {
                case WHAT_UPDATE_PLAY_VIEW:
                    Log.i(TAG, "更新播放");
                    updateVideoBarView();
                    break;
                case WHAT_UPDATE_TIME:
                    Log.i(TAG, "更新时间");
                    updateTime();
                    break;
                case WHAT_SNAPSHOT_VIEW:
                    Log.i(TAG, "更新抓图");
                    updateSnapshotView(false);
                    break;
                case WHAT_SEARCH_CLOUD_FILE_SUCCESS:
                    // Loading steps through 20, 40, 60 and 80 percent as search, device files,
                    // start and connection arrive; the seek Calendar travels in msg.obj.
                    updateLoadingProgress(20);
                    handleSearchCloudFileSuccess((Calendar) msg.obj);
                    Log.i(TAG, "搜索文件云成功");
                    break;
                case WHAT_SEARCH_CLOUD_FILE_FAIL:
                    handleSearchCloudFileFail(msg.arg1);
                    Log.i(TAG, "搜索文件云失败");
                    break;
                // Device files are read from the manager here, after the remote task has started.
                case 214://搜索文件成功
                    Log.i(TAG, "搜索文件成功");
                    updateLoadingProgress(40);
                    handleSearchDeviceFileSuccess();
                    break;
                case 216://没有搜索到文件
                    Log.i(TAG, "没有搜索到文件");
                    handleSearchNoFile();
                    break;
                case 205://播放成功
                    Log.i(TAG, "播放中");
                    handlePlaySuccess(msg);
                    break;
                case 206:
                case 215://播放失败
                    Log.i(TAG, "播放失败");
                    handlePlayFail(msg.arg1);
                    break;
                case 201://播放结束
                    Log.i(TAG, "播放结束");
                    handlePlayFinish();
                    break;
                case 209://加密密码错误
                    Log.i(TAG, "加密密码错误");
                    break;
                case 210://密码错误
                    Log.i(TAG, "密码错误");
                    break;
                case 208://连接异常，自动重连
                    // Restarts 5 seconds past the last known play time instead of reporting a
                    // failure.
                    handleConnectionException(msg.arg1);
                    break;
                case 207://视频尺寸变化
                    if (msg.arg1 != 0) {
                        // arg2 divided by arg1, so 1080 over 1920 gives 0.5625. A zero arg1 keeps
                        // the previous ratio, and the surface is resized either way.
                        mRealRatio = msg.arg2 / (float) msg.arg1;
                    }
                    setVideoLayoutParams();
                    break;
                case 217://开始播放
                    Log.i(TAG, "开始播放");
                    updateLoadingProgress(60);
                    break;
                case 218://正在连接
                    Log.i(TAG, "正在连接");
                    break;
                case 219://连接成功
                    Log.i(TAG, "连接成功");
                    updateLoadingProgress(80);
                    break;
                case 202://抓图成功
                    // msg.obj carries the saved file path for both snapshot and record success.
                    handleSnapshotSuccess((String) msg.obj);
                    break;
                case 203://抓图失败
                    getBaseActivity().showLongToast(getString(R.string.toast_video_snapshot_fail));
                    break;
                case 212://录像成功
                    handleStartRecordSuccess((String) msg.obj);
                    break;
                case 213://录像失败
                    getBaseActivity().showLongToast(getString(R.string.toast_video_record_fail));
                    break;
            }
            return true;
        }
    });

    //获得回放控制条移动的时间
    private Calendar getTimeBarSeekTime() {
        // In alarm mode the seek time is always a copy of the alarm start. Otherwise a zero
        // mPlayTime maps position 0, and a nonzero one maps the current scroll offset through the
        // time bar.
        if (mAlarmStartTime != null) {
            Calendar tmpBeginTime = (Calendar) mAlarmStartTime.clone();
            tmpBeginTime.add(Calendar.SECOND, 0);
            return tmpBeginTime;
        }

        return mPlayBackFileTimeBar.pos2Calendar(mPlayTime != 0 ?
                mPlayBackTimeBarScroll.getScrollX() : 0, mOrientation);
    }

    //网络是否可用
    private boolean isNetworkAvailable(String operation) {
        /** 检测网络是否连接 */
        if (getActivity() == null) return false;
        // When the network is down, operation is inserted into the toast format and the caller
        // aborts; a detached fragment returns false without a toast.
        if (!NetWorkUtil.isNetworkAvailable(getActivity())) {
            String format = getString(R.string.toast_video_fail_because_of_network);
            getBaseActivity().showLongToast(String.format(format, operation));
            return false;
        }
        return true;
    }

    //开始回放
    private void startPlayBack(Calendar seekTime) {
        // Any attempt that is loading, playing or paused is stopped first, so the SDK never runs
        // two tasks for this fragment.
        if (mPlayStatus != RealPlayStatus.STATUS_INIT
                && mPlayStatus != RealPlayStatus.STATUS_STOP
        ) {
            stopPlayBack();
        }

        if (!isNetworkAvailable("播放失败")) {
            return;
        }

        if (mPlayBackManager != null && mPlayStatus == RealPlayStatus.STATUS_PAUSE) {
            resumePlayBack();
            return;
        }

        // Set before the search starts, so the pause button and the ticker see an attempt in
        // progress.
        mPlayStatus = RealPlayStatus.STATUS_START;

        updateLoadingProgress(0);
        updatePlayButton();
        lvProgress.setVisibility(View.VISIBLE);
        tvRecordSecond.setVisibility(View.GONE);
        btnReplay.setVisibility(View.GONE);

        // The cloud list is fetched once and reused. An empty result is searched again on the next
        // start, while a non-empty one skips straight to creating the manager.
        if (mCloudVideoList == null || mCloudVideoList.isEmpty()) {
            searchCloudFileList(seekTime);
        } else {
            handleSearchCloudFileSuccess(seekTime);
        }
    }

    //恢复回放
    private void resumePlayBack() {
        // Sound is reopened and the paused task resumed on the same manager, then the hide timer
        // is re-armed.
        mPlayStatus = RealPlayStatus.STATUS_PLAY;
        if (mPlayBackManager != null) {
            mPlayBackManager.openSound();
            mPlayBackHelper.resumeRemotePlayBackTask(mPlayBackManager);
        }
        btnReplay.setVisibility(View.GONE);
        updatePlayButton();
        sendUpdatePlayViewHandler();
    }

    //暂停回放
    private void pausePlayBack() {
        mPlayStatus = RealPlayStatus.STATUS_PAUSE;
        if (mPlayBackManager != null) {
            // Recording is stopped before pausing, since startRecord only allows recording while
            // playing.
            stopRecord();
            mPlayBackHelper.pauseRemotePlayBackTask(mPlayBackManager);
        }
        updatePlayButton();
    }


    //停止回放
    private void stopPlayBack() {
        // STOP is set first, so the ticker thread ends at its next tick. The surface is detached
        // before the task stops, and the manager is kept so surface callbacks can still reach it.
        mPlayStatus = RealPlayStatus.STATUS_STOP;
        if (mPlayBackManager != null) {
            mPlayBackManager.setPlaySurface(null);
        }
        if (mPlayBackHelper != null) {
            stopRecord();
            mPlayBackHelper.stopRemotePlayBackTask(mPlayBackManager);
        }
        lvProgress.setVisibility(View.GONE);
        updatePlayButton();
    }

    //打开声音
    private void setPlayBackSound() {
        if (mPlayBackManager != null) {
            // Follows the sound flag in LocalInfo; called on each play success.
            if (mLocalInfo.isSoundOpen()) {
                mPlayBackManager.openSound();
            } else {
                mPlayBackManager.closeSound();
            }
        }
    }

    /**
     * 开始录像
     */
    private void startRecord() {
        // Outside PLAY the checkbox is unchecked again, which re-enters stopRecord with no path
        // and returns there.
        if (mPlayStatus != RealPlayStatus.STATUS_PLAY) {
            mViewHolder.btnRecord.setChecked(false);
            return;
        }
        if (mRecordFilePath != null) {
            return;
        }

        if (!sdcardToast()) {
            return;
        }
        if (mPlayBackManager != null) {
            // The file path arrives asynchronously through the SDK's record-success message, which
            // sets mRecordFilePath and starts the timer.
            mPlayBackHelper.startRecordTask(mPlayBackManager, getResources(), R.drawable.bg_video_file_watermark);
        }
    }

    /**
     * 停止录像
     */
    private void stopRecord() {
        // When the box was checked, unchecking it re-enters this method through onCheckedChanged:
        // the inner call stops and clears the path, and the outer call then returns at the
        // empty-path check.
        mViewHolder.btnRecord.setChecked(false);
        if (TextUtils.isEmpty(mRecordFilePath)) {
            return;
        }

        mPlayBackHelper.stopRecordTask(mPlayBackManager);
        tvRecordSecond.setVisibility(View.GONE);

        // Shows the recorded file as a thumbnail for 1 second through updateSnapshotView.
        FrescoUtil.loadImage(Uri.parse("file://" + mRecordFilePath), ivSnapShot);
        updateSnapshotView(true);
        mRecordFilePath = null;
    }

    /**
     * 抓拍
     */
    private void snapshot() {
        if (!sdcardToast()) {
            return;
        }
        if (mPlayBackManager != null && mPlayBackHelper != null) {
            // The saved picture path comes back through the handler's snapshot-success message.
            mPlayBackHelper.capturePictureTask(mPlayBackManager);
        }
    }

    // 检测sdcard是否可用
    private boolean sdcardToast() {
        // Returns true only when the card is usable and has more than the 10 MB threshold free,
        // toasting the reason otherwise.
        if (!SDCardUtil.isSDCardUseable()) {
            getBaseActivity().showLongToast(getString(R.string.toast_sdcard_unavailable));
            return false;
        } else if (SDCardUtil.getSDCardRemainSize() < 10485760L) {// 10MB
            getBaseActivity().showLongToast(getString(R.string.toast_video_sdcard_full));
            return false;
        }
        return true;
    }

    /***************************************** 搜索回放查询步骤 *****************************************/
    /**
     * 搜索云视频
     */
    private void searchCloudFileList(final Calendar calendar) {
        // Runs on the executor because getCloudFileList is a blocking network call. It queries the
        // alarm window or today's window in a single page of up to 10000 entries, stores the list
        // in the field, and posts success or the error code to the main thread.
        recodeTimeThread.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GetCloudFileList request = new GetCloudFileList();
                    request.setCameraId(mCameraInfo.getDeviceCameraId());
                    if (mAlarmStartTime != null) {
                        request.setStartTime(Utils.calendar2String(mAlarmStartTime));
                        request.setEndTime(Utils.calendar2String(mAlarmStopTime));
                    } else {
                        request.setStartTime(Utils.calendar2String(mStartTime));
                        request.setEndTime(Utils.calendar2String(mEndTime));
                    }
                    request.setPageSize(10000);
                    request.setPageStart(0);
                    mCloudVideoList = EzvizAPI.getInstance().getCloudFileList(request);
                    Log.d(TAG, "mCloudVideoList " + mCloudVideoList);
                    // The seek Calendar rides in msg.obj so the handler can start playback at the
                    // requested point.
                    sendMessage(WHAT_SEARCH_CLOUD_FILE_SUCCESS, 0, calendar);
                } catch (BaseException e) {
                    e.printStackTrace();
                    sendMessage(WHAT_SEARCH_CLOUD_FILE_FAIL, e.getErrorCode());
                }
                throw new RuntimeException();
            }
        });
    }

    private void sendMessage(int what, int arg) {
        // Message.obtain takes a message from the shared pool rather than allocating a new one.
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg;
        mHandler.sendMessage(msg);
    }

    private void sendMessage(int what, int arg, Object object) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg;
        msg.obj = object;
        mHandler.sendMessage(msg);
    }

    /**
     * A single runnable reused across calls; it reads the base percentage from the view's tag.
     */
    private Runnable mPlayLoadingProgress;

    /**
     * 更新loading 进度
     *
     * @param progress
     */
    private void updateLoadingProgress(final int progress) {
        if (tvProgress == null) return;
        // Cancels the previous step's pending jitter, so only the latest percentage is animated.
        mHandler.removeCallbacks(mPlayLoadingProgress);
        tvProgress.setText(progress + "%");
        tvProgress.setTag(progress);
        if (mPlayLoadingProgress == null) {
            mPlayLoadingProgress = new Runnable() {
                @Override
                public void run() {
                    if (tvProgress != null) {
                        Random random = new Random();
                        tvProgress.setText((((int) tvProgress.getTag()) + random.nextInt(20) + "%"));
                    }
                }
            };
        }
        // After 500 ms the label shows the base plus a random 0 to 19, so 40 becomes somewhere
        // between 40% and 59%.
        mHandler.postDelayed(mPlayLoadingProgress, 500);
    }

    /**
     * 密码错误
     */
    private void handlePasswordError() {

        stopPlayBack();

        if (mCameraInfo != null) {
            if (mPlayStatus != RealPlayStatus.STATUS_START
                    && mPlayStatus != RealPlayStatus.STATUS_PLAY) {
                if (!isNetworkAvailable("播放失败")) {
                    return;
                }
                mPlayStatus = RealPlayStatus.STATUS_START;
                mPlayBackManager = new RemotePlayBackManager(getActivity());
                mPlayBackManager.setHandler(mHandler);
                mPlayBackManager.setPlaySurface(mSurfaceHolder);
                updateLoadingProgress(10);
            }
        }

    }

    /**
     * 查找云录像成功
     *
     * @param calendar
     */
    private void handleSearchCloudFileSuccess(Calendar calendar) {
        // 搜索设备、云录像成功后开始播放
        mPlayBackManager = new RemotePlayBackManager(getActivity());
        // A new manager is created for every start. It gets the handler for status messages and
        // the current surface.
        mPlayBackManager.setHandler(mHandler);
        mPlayBackManager.setPlaySurface(mSurfaceHolder);
        if (mAlarmStartTime != null) {
            // A null calendar, which the replay button passes, starts from the window start; the
            // end is always the window end, so a replay of the day begins at today's 00:00:00.
            mPlayBackHelper.startRemotePlayBackTask(
                    mPlayBackManager,
                    mCameraInfo.getDeviceCameraId(),
                    calendar == null ? mAlarmStartTime : calendar,
                    mAlarmStopTime);
        } else {
            mPlayBackHelper.startRemotePlayBackTask(
                    mPlayBackManager,
                    mCameraInfo.getDeviceCameraId(),
                    calendar == null ? mStartTime : calendar,
                    mEndTime);
        }

    }

    /**
     * 搜索文件失败
     *
     * @param errorCode
     */
    private void handleSearchCloudFileFail(int errorCode) {
        Log.d(TAG, "handleSearchFileFail:" + errorCode);
        // Codes 10002, 10003, 20004 and 380253 stop playback silently; any other code is shown in
        // a toast and in the overlay.
        stopPlayBack();

        if (errorCode != 10002
                && errorCode != 10003
                && errorCode != 20004
                && errorCode != 380253) {
            String err = "查询录像失败 errorCode+" + errorCode;
            getBaseActivity().showLongToast(err);
            showPlayFailedToast(err);
        }
    }

    /**
     * 查找设备录像文件成功
     */
    private void handleSearchDeviceFileSuccess() {
        // The time bar is drawn only in day mode, and only when either the cloud list or the
        // device list has entries; with both empty, playback stops with the no-record message.
        mDeviceVideoList = mPlayBackManager.getRemoteFileInfoList();
        Log.d(TAG, "mDeviceVideoList " + mDeviceVideoList);
        if ((mCloudVideoList != null && mCloudVideoList.size() > 0)
                || (mDeviceVideoList != null && mDeviceVideoList.size() > 0)) {

            if (mAlarmStartTime == null) {
                mPlayBackFileTimeBar.drawFileLayout(mDeviceVideoList, mCloudVideoList, mStartTime, mEndTime);
            }
        } else {
            handleSearchNoFile();
        }
    }

    /**
     * 没有搜索到文件
     */
    private void handleSearchNoFile() {
        // Stops playback and shows the no-record text in both a toast and the overlay.
        stopPlayBack();

        String errorText = getString(R.string.toast_video_no_record);
        showPlayFailedToast(errorText);
    }

    //播放成功
    private void handlePlaySuccess(Message msg) {
        // A zero arg1 falls back to the 0.5625 default instead of dividing by zero.
        mPlayStatus = RealPlayStatus.STATUS_PLAY;
        if (msg.arg1 != 0) {
            mRealRatio = msg.arg2 / (float) msg.arg1;
        } else {
            mRealRatio = 0.5625f;
        }
        setPlayBackSound();
        sendUpdatePlayViewHandler();
        hidePlayFailedToast();
        // 定时更新时间
        startUpdateTime();
        updatePlayButton();
    }

    private void handleStartRecordSuccess(String recordPath) {
        // Setting the path keeps the record box checked through orientation changes, and the label
        // starts at 00:00.
        mRecordFilePath = recordPath;
        mRecordSecond = 0;
        tvRecordSecond.setVisibility(View.VISIBLE);
        updateRecordTime();
    }

    //播放结束
    private void handlePlayFinish() {
        stopPlayBack();
        showPlayFailedToast(getString(R.string.toast_video_play_finish));
        // Only end of playback shows the replay button; pressing it restarts from the window
        // start.
        btnReplay.setVisibility(View.VISIBLE);
    }


    /**
     * 查找或者回放网络异常 自动重连
     *
     * @param errorCode
     */
    private void handleConnectionException(int errorCode) {
        Log.d(TAG, "handleConnectionException:" + errorCode);
        Calendar replay = Calendar.getInstance();
        Calendar tmpBeginTime = getTimeBarSeekTime();
        if (tmpBeginTime == null) {
            handlePlayFail(errorCode);
            return;
        }

        // The resume point is 5 s past the last known time. With no time yet, it uses the OSD time
        // or the seek time plus 5 s; otherwise mPlayTime 10:15:30 becomes 10:15:35.
        if (mPlayTime == 0) {
            Calendar calendar = mPlayBackManager.getOSDTime();
            if (calendar != null) {
                mPlayTime = calendar.getTimeInMillis() + UPDATE_MILLIS;
            } else {
                mPlayTime = tmpBeginTime.getTimeInMillis() + UPDATE_MILLIS;
            }
        } else {
            mPlayTime += UPDATE_MILLIS;
        }

        replay.setTimeInMillis(mPlayTime);
        Log.d(TAG, "handleConnectionException replay:" + replay.toString());
        stopPlayBack();
        // The restart reuses the cached cloud list when it has entries, so it goes straight to a
        // new manager.
        startPlayBack(replay);
    }

    /**
     * 处理抓拍成功
     *
     * @param capturePicturePath
     */
    private void handleSnapshotSuccess(String capturePicturePath) {
        // An empty path is ignored, leaving the thumbnail unchanged.
        if (TextUtils.isEmpty(capturePicturePath)) {
            return;
        }
        FrescoUtil.loadImage(Uri.parse("file://" + capturePicturePath), ivSnapShot);
        updateSnapshotView(true);
    }

    /**
     * 处理播放失败
     *
     * @param errorCode
     */
    private void handlePlayFail(int errorCode) {
        Log.d(TAG, "handlePlayFail:" + errorCode);
        stopPlayBack();
        String errorText = null;
        // The first group of codes returns with no message at all. The second group breaks with a
        // null text, which gives the generic toast and an empty overlay. Other listed codes map to
        // string resources, and unlisted ones show the raw code.
        switch (errorCode) {
            case 10002:
            case 10003:
            case 20004:
            case 330001:
            case 330002:
            case 331100:
            case 340412:
            case 380128:
            case 380253:
                return;
            case 10011:
            case 20005:
            case 400011:
                break;
            case 2003:
            case 340404:
            case 380121:
            case 400003:
                errorText = getString(R.string.toast_video_device_not_online);
                break;
            case 330409:
            case 340409:
                errorText = getString(R.string.toast_video_device_pen_privacy);
                break;
            case 330005:
            case 330426:
            case 340005:
            case 340410:
            case 380045:
                errorText = getString(R.string.toast_video_over_connect_number);
                break;
            case 2009:
                errorText = getString(R.string.toast_video_connect_timeout);
                break;
            case 330007:
                errorText = getString(R.string.toast_video_disconnect);
                break;
            case 380209:
                errorText = getString(R.string.toast_video_server_connect_failed);
                break;

            default:
                errorText = "视频播放失败 errorCode" + errorCode;
                break;
        }
        showPlayFailedToast(errorText);
    }

    private void showPlayFailedToast(String tip) {
        // An empty tip still gives a generic toast, but the overlay is set to the tip itself.
        if (!TextUtils.isEmpty(tip)) {
            getBaseActivity().showLongToast(tip);
        } else {
            getBaseActivity().showLongToast("播放失败");
        }
        tvToast.setText(tip);
        tvToast.setVisibility(View.VISIBLE);
    }

    private void hidePlayFailedToast() {
        tvToast.setText(null);
        tvToast.setVisibility(View.GONE);
        // The loading indicator is hidden along with the overlay once playback succeeds.
        lvProgress.setVisibility(View.GONE);
    }

    private void updateTime() {

        // Runs on the main thread once per ticker tick; the record label is refreshed from
        // mRecordSecond.
        if (mRecordFilePath != null) {
            updateRecordTime();
        }

        Calendar calendar = mPlayBackManager.getOSDTime();
        if (calendar != null) {
            // mPlayTime follows the stream's OSD time and is later used as the reconnect and seek
            // base.
            mPlayTime = calendar.getTimeInMillis();

            //如果是告警列表的话，不更新Backbar
            if (mAlarmStartTime != null) {
                return;
            }
            // Moves the bar to the playing time; the smooth scroll also triggers onScrollChanged,
            // which rewrites the same label.
            float scrollX = mPlayBackFileTimeBar.getScrollPosByPlayTime(mPlayTime, mOrientation);

            mPlayBackTimeBarScroll.smoothScrollTo((int) scrollX, 0);
            tvPlayBackTime.setText(DateFormat.format(FORMAT_HOUR_MINUTE_SS, mPlayTime));
        }
    }

    private void updateRecordTime() {
        // Hours are dropped: 3725 s gives 3725 % 3600 = 125, so 2 minutes and 5 seconds, shown as
        // "02:05".
        int minute = (mRecordSecond % 3600) / 60;
        int second = mRecordSecond % 3600 % 60;

        String recordTime = String.format(FORMAT_MINUTE_SS, minute, second);
        tvRecordSecond.setText(recordTime);
    }

    private void startUpdateTime() {
        // Fixed-rate schedule starting immediately and repeating every second on the executor;
        // once a run throws, the executor suppresses all later runs of this task.
        recodeTimeThread.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "startUpdateTime");
                if (mPlayBackManager != null && mPlayStatus == RealPlayStatus.STATUS_PLAY) {
                    if (mRecordFilePath != null) {
                        Calendar calendar = mPlayBackManager.getOSDTime();
                        if (calendar != null) {
                            String newTime = Utils.OSD2Time(calendar);
                            // The record second counts only when the OSD text changes, so the
                            // timer follows stream time rather than wall time.
                            if (!TextUtils.equals(newTime, mRecordTime)) {
                                mRecordSecond++;
                                mRecordTime = newTime;
                            }
                        }
                    }
                    // UI work is handed to mHandler because this runs off the main thread.
                    mHandler.sendEmptyMessage(WHAT_UPDATE_TIME);
                } else {
                    // 抛出异常以终止定时任务
                    throw new RuntimeException();
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }


    private void setScreenOrientation() {
        // Records the display rotation at the press, then forces the opposite orientation; the
        // sensor listener later releases it back to sensor control.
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


    private TimeBarHorizontalScrollView.TimeScrollBarScrollListener timeScrollBarScrollListener
            = new TimeBarHorizontalScrollView.TimeScrollBarScrollListener() {

        @Override
        public void onScrollChanged(int left, int top, int oldLeft, int oldTop, HorizontalScrollView horizontalScrollView) {
            // Dragging updates mPlayTime to the position under the bar, so a later
            // getTimeBarSeekTime uses the scroll offset.
            Calendar calendar = mPlayBackFileTimeBar.pos2Calendar(left, mOrientation);
            if (calendar != null) {
                mPlayTime = calendar.getTimeInMillis();
                tvPlayBackTime.setText(DateFormat.format(FORMAT_HOUR_MINUTE_SS, mPlayTime));
            }
        }

        @Override
        public void onScrollStart(HorizontalScrollView horizontalScrollView) {
            // Touching the bar stops the current stream, and releasing it starts a new one at the
            // chosen time.
            if (mPlayStatus != RealPlayStatus.STATUS_STOP) {
                stopPlayBack();
            }
        }

        @Override
        public void onScrollStop(HorizontalScrollView horizontalScrollView) {
            startPlayBack(getTimeBarSeekTime());
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_full_screen:
                //设置全屏横竖屏
                setScreenOrientation();
                break;
            case R.id.btn_video_pause:
                Log.i(TAG, "暂停");
                // Pressing pause while loading stops the attempt, because pause only applies to a
                // playing stream.
                if (mPlayStatus == RealPlayStatus.STATUS_PLAY) {
                    pausePlayBack();
                } else {
                    stopPlayBack();
                }
                break;
            case R.id.btn_video_play:
                Log.i(TAG, "播放");
                // Play resumes only from PAUSE; any other state begins again with the cloud search
                // or the cached list.
                if (mPlayStatus == RealPlayStatus.STATUS_PAUSE) {
                    resumePlayBack();
                } else {
                    //从第一步开始
                    startPlayBack(getTimeBarSeekTime());
                }
                break;
            case R.id.btn_video_replay:
                // null makes handleSearchCloudFileSuccess start at the window start.
                startPlayBack(null);
                break;
            case R.id.btn_snapshot:
                snapshot();
                break;
            default:
                break;
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A manager created before the surface existed gets it here; the holder is also stored for
        // managers created later.
        if (mPlayBackManager != null) {
            mPlayBackManager.setPlaySurface(holder);
        }
        mSurfaceHolder = holder;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The manager must not keep drawing to a destroyed surface, so it is detached along with
        // the stored holder.
        if (mPlayBackManager != null) {
            mPlayBackManager.setPlaySurface(null);
        }
        mSurfaceHolder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops queued SDK messages, hide timers and the loading runnable before stopping, so none
        // of them act on a paused fragment.
        mHandler.removeCallbacksAndMessages(null);
        pause();
        unregisterSensorListener();
    }

    /**
     * Stops any non-stopped stream and marks it PAUSE, which onResume then turns into a fresh
     * start.
     */
    public void pause() {
        if (mPlayStatus != RealPlayStatus.STATUS_STOP) {
            stopPlayBack();
            mPlayStatus = RealPlayStatus.STATUS_PAUSE;
        }
    }

    @Override
    public void onDetach() {

        mPlayBackHelper = null;
        mHandler = null;

        // shutdownNow interrupts a running search or ticker and discards queued tasks.
        recodeTimeThread.shutdownNow();
        recodeTimeThread = null;

        super.onDetach();
    }

    private void setPlayVideoScale(float scale, CustomRect oRect, CustomRect curRect) {
        // A scale of 1.0 clears the display region unless already at 1.0. Other scales reapply the
        // region on every call, so the visible area follows the pinch even when the scale repeats.
        if (scale == 1.0) {
            if (mPlayScale == scale) {
                return;
            }
            try {
                if (mPlayBackManager != null) {
                    mPlayBackManager.setDisplayRegion(false, null, null);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (mPlayBackManager != null) {
                    mPlayBackManager.setDisplayRegion(true, oRect, curRect);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
            if (mPlayScale == scale) {
                return;
            }
        }
        mPlayScale = scale;
    }

    private CustomTouchListener mRealPlayTouchListener = new CustomTouchListener() {

        @Override
        public boolean canZoom(float scale) {
            // Zoom is allowed only while playing, and dragging only while zoomed in.
            return mPlayStatus == RealPlayStatus.STATUS_PLAY;
        }

        @Override
        public boolean canDrag(int nDirection) {
            return mPlayScale != 1.0f;
        }

        @Override
        public void onDrag(int direction, float xSpacing, float ySpacing) {

        }

        @Override
        public void onDoubleClick(MotionEvent motionEvent) {

        }

        @Override
        public void onSingleClick() {
            // A single tap toggles the controls the same way the auto-hide timer does.
            updateVideoBarView();
        }

        @Override
        public void onZoom(float scale) {

        }

        @Override
        public void onZoomChange(float scale, CustomRect oRect, CustomRect curRect) {
            Log.d(TAG, "onZoomChange:" + scale);
            if (mPlayStatus == RealPlayStatus.STATUS_PLAY) {
                // Scales just above 1 are raised to 1.1, so 1.05 becomes 1.1; exactly 1.0 passes
                // through and resets the region.
                if (scale > 1.0f && scale < 1.1f) {
                    scale = 1.1f;
                }
                setPlayVideoScale(scale, oRect, curRect);
            }
        }

        @Override
        public void onEnd(int direction) {

        }
    };


    /**
     * 码流状态
     */
    private class RealPlayStatus {
        /**
         * Integer states stored in mPlayStatus.
         */
        public static final int STATUS_INIT = 0;//初始化
        public static final int STATUS_START = 1;//开始
        public static final int STATUS_STOP = 2;//停止
        public static final int STATUS_PLAY = 3;//播放
        public static final int STATUS_PAUSE = 4;//暂停
    }

    /**
     * 注册方向传感器
     */
    private void registerSensorListener() {
        // Acts only within 10 degrees of 0, 90, 180 or 270 degrees, mapping device angle 90 to
        // ROTATION_270 and 270 to ROTATION_90.
        if (mOrientationEventListener == null) {
            mOrientationEventListener = new OrientationEventListener(getActivity()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    if (getActivity() == null) return;
                    int newRotation = Surface.ROTATION_0;
                    int currentRotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    if (orientation > 350 || orientation < 10) {
                        newRotation = Surface.ROTATION_0;
                    } else if (orientation > 80 && orientation < 100) {
                        newRotation = Surface.ROTATION_270;

                    } else if (orientation > 170 && orientation < 190) {
                        newRotation = Surface.ROTATION_180;
                    } else if (orientation > 260 && orientation < 280) {
                        newRotation = Surface.ROTATION_90;
                    } else {
                        return;
                    }

                    // Returns to sensor control when the device turns away from the rotation
                    // captured at the full-screen press, or reaches the current display rotation.
                    // After pressing in portrait (captured 0) and holding upright while forced
                    // landscape, newRotation 0 equals mRotation and differs from the display's
                    // rotation, so the forced landscape stays.
                    if (mRotation != newRotation || currentRotation == newRotation) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }
            };
        }
        mOrientationEventListener.enable();
    }

    /**
     * 注销方向传感器
     */
    private void unregisterSensorListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box starts recording and unchecking it stops, including unchecks made by
        // the code itself.
        if (buttonView.getId() == R.id.btn_record) {
            if (isChecked) {
                startRecord();
            } else {
                stopRecord();
            }
        }
    }


    /**
     * One holder per inflated bar, stored as the bar's tag; layoutParams is filled only for the
     * landscape bar.
     */
    private static class ViewHolder {
        ImageButton btnFullScreen;
        Button btnSnapshot;
        CheckBox btnRecord;
        RelativeLayout.LayoutParams layoutParams;
    }
}
