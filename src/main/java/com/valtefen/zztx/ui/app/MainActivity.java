/*
 * Builds and drives the app's home screen. The screen is an expandable list of feature groups,
 * with a banner image and a 4-column shortcut grid placed as list headers. Presenters report the
 * user's permission list; loadData then parses the R.xml.main menu on an IO thread, keeps only the
 * items those permissions and the device CPU allow, and hands the result to the two adapters.
 * mRequestCount, shared by the banner callback and the presenter callbacks, decides when the
 * pull-to-refresh spinner may stop. The activity also runs an NTP time query, an APK signature
 * check, scan-result routing, push unread counts and the app-update dialogs.
 */
package com.valtefen.zztx.ui.app;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.InitUtils;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ServerAPI;
import com.valtefen.zztx.SobotUtil;
import com.valtefen.zztx.adapter.MainAdapter;
import com.valtefen.zztx.adapter.MainExpandableAdapter;
import com.valtefen.zztx.broadcast.AppDownloadReceiver;
import com.valtefen.zztx.broadcast.BaiduPushMessageReceiver;
import com.valtefen.zztx.dao.PushMessageDao;
import com.valtefen.zztx.entity.AppNewVersion;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.entity.MaterialOrderMaster;
import com.valtefen.zztx.entity.PushMessage;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.listener.OnNotificationListener;
import com.valtefen.zztx.listener.RecyclerItemClickListener;
import com.valtefen.zztx.presenter.i.IAppUpdaterPresenter;
import com.valtefen.zztx.presenter.i.IMainPresenter;
import com.valtefen.zztx.presenter.i.IUserLogPresenter;
import com.valtefen.zztx.presenter.impl.AppUpdaterPresenter;
import com.valtefen.zztx.presenter.impl.MainPresenter;
import com.valtefen.zztx.presenter.impl.UserLogPresenter;
import com.valtefen.zztx.ui.customerMenu.CustomerMenuActivity;
import com.valtefen.zztx.ui.material.MaterialOrderDetailListActivity;
import com.valtefen.zztx.ui.my.MyActivity;
import com.valtefen.zztx.ui.view.IAppUpdaterView;
import com.valtefen.zztx.ui.view.IMainView;
import com.valtefen.zztx.util.AlertDialogUtils;
import com.valtefen.zztx.util.CPUUtil;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.FrescoUtil;
import com.valtefen.zztx.util.H5Utils;
import com.valtefen.zztx.util.SignCheckUtil;
import com.valtefen.zztx.util.SntpClient;
import com.android.common.activity.BaseActivity;
import com.android.common.http.ResponseError;
import com.android.common.util.AppInfoUitl;
import com.android.common.util.ToastUtil;
import com.android.common.util.URLUtil;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import org.xmlpull.v1.XmlPullParser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements RecyclerItemClickListener.OnRecyclerItemClickListener, OnNotificationListener, IMainView, SwipeRefreshLayout.OnRefreshListener, IAppUpdaterView {
    private static final String TAG = "MainActivity";
    private Toolbar mToolbar;
    private TextView mToolbarText;
    /**
     * The toolbar's background drawable, kept as a field so the list scroll listener can change
     * its alpha without touching the toolbar's other state.
     */
    private ColorDrawable mToolbarBackground;
    private ExpandableListView mListView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;

    private MainAdapter mAdapter;
    private MainExpandableAdapter mExpandableAdapter;

    /**
     * Latest menu model built by getData; it is assigned only in loadData's onNext, just before it
     * is pushed into the adapters.
     */
    private MainFeatures mData;

    /**
     * Subscription of the running menu-parsing job; loadData disposes the previous one before
     * starting another, and onDestroy disposes it so no result arrives after the screen is gone.
     */
    private Disposable mDisposable;

    private IMainPresenter mPresenter;
    private IAppUpdaterPresenter mUpdaterPresenter;
    private SimpleDraweeView vImage;
    private TextView tvResMsg;

    /**
     * Read once in initData; it is the key for the local push-message row and for clearing unread
     * messages on the server.
     */
    private int mUserId;

    /**
     * Window in milliseconds in which a second back press exits; see onBackPressed.
     */
    private static final int EXIT_TIME = 2000;
    private static final String EXTRA_DATA = "data";
    /**
     * The request code used to use scan code.
     */
    private static final int REQUEST_SCAN = 1000;
    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always falls outside the window.
     */
    private long mDownTimeMillis = 0;

    /**
     * The constant REQUEST_CODE_PERMISSION_STORAGE.
     */
    private static final int REQUEST_CODE_PERMISSION_STORAGE = 0b10000000000;
    /**
     * The App download Broadcast
     */
    private AppDownloadReceiver mDownloadReceiver;
    /**
     * The Is resume.
     */
    private boolean isResume = false;

    //请求的次数，所有请求完才结束progress
    private int mRequestCount = 0;
    /**
     * Position of the only expanded group, or -1 when none is open; the group-expand listener uses
     * it to collapse the previous group.
     */
    private int mExpandedGroupPosition = -1;

    /**
     * Version info from the last update check that was newer than the installed build; the
     * permission callback reads it to start the deferred download.
     */
    private AppNewVersion appNewVersion;

    private IUserLogPresenter userLogPresenter;

    /**
     * initViews must run before initData, because initData's setAdapter and initPushData use the
     * list, grid and adapters that only exist once the views are inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CPUUtil.getArchType(getApplicationContext());

        initViews();
        InitUtils.sdksDelayInit(this, 1000);
        InitUtils.sdksInit(getApplicationContext());
        initData();

    }

    /**
     * The listener is registered before super.onResume so push messages reach onMessage while the
     * screen is in front; it is removed only on the exiting back press.
     */
    @Override
    protected void onResume() {
        BaiduPushMessageReceiver.addListener(this);
        isResume = true;

        super.onResume();

        // The NTP query blocks on network I/O, so it runs on a fresh thread; holding mTimeLock
        // keeps two overlapping resumes from sharing requestTimeCount at the same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mTimeLock) {
                    requestTimeCount = 0;
                    digui(SntpClient.NTP_SERVERS[requestTimeCount]);
                }
            }
        }).start();
        // If the signature check fails, a dialog that cannot be cancelled is shown and its only
        // button ends the process, so the user cannot go on to use the screen.
        if (!new SignCheckUtil(this).check()) {
            new AlertDialog.Builder(this).setCancelable(false)
                    .setTitle("警告")
                    .setMessage("您的智装天下APP可能被篡改，为了您的安全请卸载此应用并到正规应用市场下载！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    }).create().show();
        } else {
            Log.i("sign_check", "safe");
        }

    }

    /**
     * Index into SntpClient.NTP_SERVERS for the current attempt. It is reset to 0 at the start of
     * each run and again after the last server fails.
     */
    private int requestTimeCount = 0;
    /**
     * Guards requestTimeCount across the background threads started by each onResume.
     */
    private final Object mTimeLock = new Object();

    /**
     * 获取网络时间，失败时依次尝试下一个NTP服务器
     * timePort:NTP服务器地址
     */
    private void digui(String timePort) {
        SntpClient client = new SntpClient();

        // On success, the network time is moved forward by the elapsed time since the reply. The
        // result is logged next to the device clock so the two can be compared.
        if (requestTime(client, timePort)) {
            // Example: if getNtpTime is 1,000,000 ms, taken when elapsedRealtime was 5,000, and
            // elapsedRealtime is now 8,000, then now is 1,000,000 + 8,000 − 5,000 = 1,003,000 ms.
            long now = client.getNtpTime() + SystemClock.elapsedRealtime() - client.getNtpTimeReference();
            String ntpTime = DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", new Date(now));
            String localTime = DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis()));
            Log.d("ntpTime:", ntpTime);
            Log.d("localTime", localTime);
        } else {
            requestTimeCount++;
            // When every server has failed, the index goes back to 0 and the method returns
            // without a time, so nothing else depends on it succeeding.
            if (requestTimeCount >= SntpClient.NTP_SERVERS.length) {
                requestTimeCount = 0;
                return;
            }
            // Tries NTP_SERVERS in order until one request succeeds, and stops after the last one
            // until the next resume. Each attempt can block for up to 3000 ms, which is why onResume
            // runs it on its own thread.
            digui(SntpClient.NTP_SERVERS[requestTimeCount]);
        }

    }

    /**
     * 请求授时
     * client :SNTP客户端
     * timePort:NTP服务器地址
     */
    private boolean requestTime(SntpClient client, String timePort) {
        // Returns whether the server replied within 3000 ms; on true, the client holds the NTP
        // time and its elapsedRealtime reference used by digui.
        return client.requestTime(timePort, 3000);
    }


    /**
     * Init views.
     */
    private void initViews() {
        // Finds the views and inflates the two list headers. It then wires the scroll,
        // group-expand, child-click and menu listeners that connect the list to the toolbar and to
        // onItemClick.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarText = (TextView) findViewById(R.id.toolbar_title);
        mListView = (ExpandableListView) findViewById(R.id.list_view);
        // Inflated with the list as the layout parent but not attached, so its layout params fit
        // the list; addHeaderView attaches it later.
        View header = getLayoutInflater().inflate(R.layout.list_main_header, mListView, false);
        vImage = (SimpleDraweeView) header.findViewById(R.id.image);
        // The shortcut grid is itself a list header, so it scrolls away with the banner instead of
        // staying fixed above the groups.
        mRecyclerView = (RecyclerView) getLayoutInflater().inflate(R.layout.layout_main_header, mListView, false);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Nested scrolling is off so the grid inside the list header does not take scroll gestures
        // from the list or the refresh layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Shortcuts fall into 4 vertical staggered columns; the adapter's items fill them in
        // order.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));

        mToolbarBackground = new ColorDrawable(ContextCompat.getColor(this, R.color.color_primary));
        ViewCompat.setBackground(mToolbar, mToolbarBackground);
        mToolbar.inflateMenu(R.menu.menu_main);

        // Header order matters: the banner is added first and sits at list position 0, which the
        // scroll listener treats as the view whose bottom edge drives the toolbar fade.
        mListView.addHeaderView(header);
        mListView.addHeaderView(mRecyclerView);

        // Keeps at most one group open. For example, with group 1 open, expanding group 3
        // collapses 1 and stores 3; expanding the same group again collapses nothing.
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (mExpandedGroupPosition >= 0 && mExpandedGroupPosition != groupPosition) {
                    mListView.collapseGroup(mExpandedGroupPosition);
                }
                mExpandedGroupPosition = groupPosition;
            }
        });
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true marks the click as handled, so the list does not run its default
                // child-click behavior after onItemClick.
                final MainFeatures.GroupItem item = mExpandableAdapter.getChild(groupPosition, childPosition);
                onItemClick(item);
                return true;
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The toolbar fades only while the banner header (position 0) is on screen; once
                // it scrolls off, the toolbar is fully opaque.
                if (firstVisibleItem == 0) {
                    final View child = view.getChildAt(0);
                    if (child != null) {
                        // getTop is negative when the banner is partly scrolled off, so height
                        // plus top is how much of the banner is still visible below the list's top
                        // edge.
                        int scrollY = child.getHeight() + child.getTop();
                        float toolbarHeight = mToolbar.getHeight();
                        Log.i(TAG, "top " + scrollY + " toolbarHeight " + toolbarHeight);
                        if (scrollY < toolbarHeight) {
                            // Calculate ratio for translucency
                            if (scrollY > 0) {
                                // Example: with a 168 px toolbar and 84 px of banner visible,
                                // alpha = 1 − 84/168 = 0.5, so the text is half transparent and
                                // the background alpha is 127. When scrollY is 0 or less, nothing
                                // is changed.
                                float alpha = 1 - scrollY / toolbarHeight;
                                ViewCompat.setAlpha(mToolbarText, alpha);
                                mToolbarBackground.setAlpha((int) (255 * alpha));
                            }
                        } else {
                            // At least a full toolbar height of banner is visible, so both the
                            // toolbar background and the title are fully transparent over the
                            // image.
                            mToolbarBackground.setAlpha(0);
                            ViewCompat.setAlpha(mToolbarText, 0);
                        }
                    } else {
                        mToolbarBackground.setAlpha(0);
                        ViewCompat.setAlpha(mToolbarText, 0);
                    }
                } else {
                    // The banner is gone, so the background alpha is set to 255 and the title is
                    // fully shown.
                    mToolbarBackground.setAlpha(255);
                    ViewCompat.setAlpha(mToolbarText, 1f);
                }

            }
        });

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The menu item is not checked: any menu item click opens MyActivity.
                startActivity(new Intent(getApplicationContext(), MyActivity.class));
                return true;
            }
        });
    }

    /**
     * Init data.
     */
    private void initData() {
        // The presenters are created here, before anything that calls back into this activity.
        // setAdapter(null) builds empty adapters so mAdapter exists before initPushData and before
        // any grid click.
        mUserId = AppPreference.getAppPreference().getUserId();
        userLogPresenter = new UserLogPresenter();
        mPresenter = new MainPresenter(this);
        mUpdaterPresenter = new AppUpdaterPresenter(getApplicationContext(), this);
        setAdapter(null);
        mPresenter.load();
        //检查新版本
        if (AppPreference.getAppPreference().isShowVersionCheck()) {
            // Skipped once the user has picked "不再提示" in normalUpdate, which turns this preference
            // off.
            mUpdaterPresenter.checkNewVersion();
        }
        //获取Logo图片
        mUpdaterPresenter.logoPicture();

        // Listens for download-complete and notification-click events from DownloadManager; the
        // receiver is unregistered in onDestroy.
        mDownloadReceiver = new AppDownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        registerReceiver(mDownloadReceiver, filter);

        // The banner load is one of the two completions that showProgress waits for before it
        // hides the spinner.
        loadBanner();

        // Must come after setAdapter(null), because it writes the unread count into mAdapter.
        initPushData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the logo URL again each time the screen restarts; handlerLogoPicture then stores
        // it and reloads the banner.
        if (mUpdaterPresenter != null) {
            mUpdaterPresenter.logoPicture();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful returns from the scanner started with REQUEST_SCAN. The scanned
        // text is read as a URL, and its type query parameter chooses where to go.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SCAN) {
            String param = data.getStringExtra("result_data");
            // When the text has no type parameter, the else branch below shows the raw scan result
            // in a dialog.
            String type = H5Utils.getParamByUrl(param, "type");

            if (!TextUtils.isEmpty(type)) {
                // bid is read from the trimmed text. Each branch below reads it as its own id: a
                // customer id, a material id or an order master id.
                String bid = H5Utils.getParamByUrl(param.trim(), "bid");
                if (type.equals("ConstructionManage")) {
                    try {
                        // A missing or non-numeric bid throws, the exception is caught, and a
                        // parameter-error toast is shown instead of opening anything.
                        checkCustomerMenuPermission(Integer.parseInt(bid));
                    } catch (Exception e) {
                        ToastUtil.showLongToast(getApplicationContext(), "参数错误");
                    }

                } else if (type.equals("StorageQuery")) {
                    // Builds a one-off web menu item for the stock-scan page. An empty bid still
                    // opens the page, with mid set to an empty string.
                    MainFeatures.GroupItem item = new MainFeatures.GroupItem();
                    HashMap<String, Object> urlParam = new HashMap<>();
                    urlParam.put("mid", TextUtils.isEmpty(bid) ? "" : bid);

                    // HashMap.toString gives text such as {mid=123}. It is passed as main_param
                    // next to the same map stored in item.params.
                    String params = urlParam.toString();

                    item.setName("材料库存");
                    item.setUrl("msm/material_stockscan2.html");
                    item.setIntentClass(WebViewActivity.class);

                    // The Intent target comes from the item's intent class, which the line above
                    // sets to WebViewActivity.
                    Intent i = new Intent(this, item.getIntentClass());
                    item.params = urlParam;
                    i.putExtra("main_item", item);
                    i.putExtra("main_param", params);
                    startActivity(i);
                } else if (type.equals("MaterialConfirm")) {
                    try {
                        // A bad bid makes parseInt throw, which is caught below and shown as a
                        // parse-error toast.
                        MaterialOrderMaster master = new MaterialOrderMaster();
                        master.setBillMasterID(Integer.parseInt(bid));
                        MaterialOrderDetailListActivity.startActivity(this, master, AppPreference.getAppPreference().getCustomer(), 2000);
                    } catch (Exception e) {
                        ToastUtil.showLongToast(this, "参数解析错误");
                    }
                } else {
                    // The type is present but not one of the three handled here, so the raw
                    // scanned text is shown.
                    AlertDialogUtils.alertWith(this, "扫描结果", param);
                }
            } else {
                AlertDialogUtils.alertWith(this, "扫描结果", param);
            }

        }
    }

    /**
     * Asks the server with a GET whether the current user may open this customer.
     * CustomerMenuActivity starts only on a true reply; a network error shows a toast with the
     * error message.
     */
    private void checkCustomerMenuPermission(final int intentCustomerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("intentCustomerId", intentCustomerId);
        new VolleyRequest<NormalResult<Boolean>>("/api/WebIntentCustomer/IsHasCustomerPermission") {
            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(MainActivity.this, "操作失败," + error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<Boolean> response) {
                // getData returns a Boolean that is unboxed here; false shows a no-permission
                // toast.
                if (response.getData()) {
                    Intent intent = CustomerMenuActivity.newIntent(MainActivity.this, intentCustomerId);
                    startActivity(intent);
                } else {
                    ToastUtil.showLongToast(MainActivity.this, "抱歉，您没有相关的权限");
                }
            }
        }.executeGet(params);
    }

    private void initPushData() {
        try {
            // Reads the stored push row keyed by user id; when a row exists, its unread count
            // becomes the badge in the grid. A database error is printed and the badge is left
            // alone.
            PushMessage pushMessage = PushMessageDao.getDao().queryForId(mUserId);
            if (pushMessage != null) {
                System.out.println("");
                mAdapter.setMessageCount(pushMessage.getUnRead());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The message shows only when there is no header adapter or it holds exactly one item;
     * otherwise it is cleared and hidden.
     */
    private void showResMsg(String msg) {
        if (mAdapter == null || mAdapter.getItemCount() == 1) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Sets adapter.
     */
    private void setHeaderAdapter(ArrayList<MainFeatures.GroupItem> items) {
        // The first call creates the grid adapter and attaches it. Later calls replace its
        // contents in place, so the adapter instance other code holds stays valid.
        if (mAdapter == null) {
            mAdapter = new MainAdapter(this, items);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(items);
        }
    }

    private void setExpandableAdapter(ArrayList<MainFeatures.MainGroup> groups) {
        // Same create-once, then replace pattern as the grid: later loads go through setData
        // instead of a new adapter.
        if (mExpandableAdapter == null) {
            mExpandableAdapter = new MainExpandableAdapter(this, groups);
            mListView.setAdapter(mExpandableAdapter);
        } else {
            mExpandableAdapter.setData(groups);
        }
    }

    /**
     * A null model clears both adapters. showResMsg then decides from the grid's item count
     * whether the empty-data text appears.
     */
    private void setAdapter(MainFeatures data) {
        setExpandableAdapter(data == null ? null : data.getGroups());
        setHeaderAdapter(data == null ? null : data.getOther());
        showResMsg(getString(R.string.toast_empty_data));
    }

    /**
     * Header load finish.
     */
    public void headerLoadFinish() {
        // Called from both the banner's success and failure callbacks, so a failed image still
        // counts as a finished request for the spinner.
        mRequestCount++;
        showProgress(false);
    }

    @Override
    public void onBackPressed() {
        // The first press, or any press more than 2000 ms after the last hint, only shows the hint
        // and records the time. A second press within 2000 ms unregisters push updates and leaves.
        if ((System.currentTimeMillis() - mDownTimeMillis) > EXIT_TIME) {
            ToastUtil.showToast(getApplicationContext(), "再按一次返回键退出程序");
            mDownTimeMillis = System.currentTimeMillis();
        } else {
            BaiduPushMessageReceiver.removeListener(this);
            isResume = false;
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Tears down the resources set up in initData and loadData; the null checks cover a
        // destroy that comes before initData has finished.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // Matches the registerReceiver call in initData.
        if (mDownloadReceiver != null) {
            unregisterReceiver(mDownloadReceiver);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        if (mUpdaterPresenter != null) {
            mUpdaterPresenter.onDestroy();
        }

        if (userLogPresenter != null) {
            userLogPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onMessage(Context context, final PushMessage pushMessage, String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setMessageCount(pushMessage.getUnRead());
            }
        });
    }

    @Override
    public boolean isResume() {
        return isResume;
    }


    @Override
    public void handlerResponse(ArrayList<String> userPermission) {
        // The permission list from the presenter counts as one finished request and starts the
        // background menu parse; nothing happens if the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        mRequestCount++;

        loadData(userPermission);
    }

    @Override
    public void handlerFailed(String msg) {
        if (isFinishing()) {
            return;
        }

        // A failed permission request still counts toward the spinner, and the error is shown both
        // in the response message view and as a toast.
        mRequestCount++;
        showResMsg(msg);

        showShortToast(msg);
    }

    @Override
    public synchronized void showProgress(boolean show) {
        if (isFinishing()) {
            return;
        }
        if (!show) {
            if (mRequestCount < 2) {
                return;
            }
        }
        refreshLayout.setRefreshing(show);
    }

    @Override
    public void onRefresh() {
        // Resets the counter so the spinner waits again for both the permission reload and the
        // banner reload.
        mRequestCount = 0;
        mPresenter.load();

        loadBanner();
    }

    private void onItemClick(final MainFeatures.GroupItem item) {
        // On API levels above M, the pre-settlement item is sent to a fixed web page, replacing
        // whatever the menu XML set for it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (item.getName().equals("预结算查看")) {
                item.setIntentClass(WebViewActivity.class);
                item.setUrl("/msm/0.3%20Customer.html?type=7&fromMenu=true");
                item.setActionClass(null);
            }
        }
        // Items with no intentClass in the XML show a "coming soon" toast and are not logged.
        Class intentClass = item.getIntentClass();
        if (intentClass == null) {
            showShortToast("功能完善中，敬请期待!");
        } else {
            getUserLog(item);

            // When the target is SobotUtil or a subclass, it is started through
            // SobotUtil.startSobot instead of an Intent.
            if (SobotUtil.class.isAssignableFrom(intentClass)) {
                SobotUtil.startSobot(this);
            } else {
                Intent intent = new Intent(this, intentClass);
                intent.putExtra("main_item", item);
                // Only the scan item is started for a result, so onActivityResult can route its
                // output.
                if (item.getName() != null && item.getName().equals("扫一扫")) {
                    startActivityForResult(intent, REQUEST_SCAN);
                } else {
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int pos) {
        // The grid position is mapped to its holder. If that holder uses the message-item layout
        // as its view type, the unread count is cleared on the server and in the badge before the
        // item opens.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pos);
        if (viewHolder != null && viewHolder.getItemViewType() == R.layout.list_main_my_message_item) {
            mPresenter.clearUnReadMessage(mUserId);
            mAdapter.setMessageCount(0);
        }
        // The grid item then goes through the same routing as an expandable-list child.
        onItemClick(mAdapter.getItem(pos));
    }

    private void getUserLog(MainFeatures.GroupItem item) {
        // Each opened item is logged by name through the user-log presenter, except the
        // online-help item.
        if (!item.getName().equals("在线帮助")) {
            userLogPresenter.getUserLog("AndroidPhone", item.getName());
        }
    }

    @Override
    public void handlerCheckNewVer(final AppNewVersion appNewVersion) {
        if (isFinishing()) {
            return;
        }
        // No dialog is shown when the installed version code is equal to or higher than the
        // server's; otherwise the server's forced-update flag chooses the dialog.
        int currentCode = AppInfoUitl.getVersionCode(getApplicationContext());
        int newVersionCode = appNewVersion.getVerCode();
        //当前版本大于等于服务器版本，不需要更新
        if (currentCode >= newVersionCode) {
            return;
        }
        this.appNewVersion = appNewVersion;
        // The version is stored before either dialog, because the permission callback needs it for
        // the deferred download.
        if (appNewVersion.isForceUpdate()) {
            forceUpdate("下载安装");
        } else {
            normalUpdate();
        }
    }

    /**
     * Non-cancelable dialog whose only button starts the download, or first asks for storage
     * permission on API M and above.
     */
    void forceUpdate(String posBtnTxt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("强制更新");
        builder.setMessage(appNewVersion.getForceUpdateTips());
        builder.setCancelable(false);
        builder.setPositiveButton(posBtnTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //强制更新
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        //没有写SD卡权限
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION_STORAGE);
                    } else {
                        mUpdaterPresenter.downloadNewApp(appNewVersion);
                    }
                } else {
                    mUpdaterPresenter.downloadNewApp(appNewVersion);
                }
                // Clicking the button closes the dialog, so it is shown again with a re-download
                // label; the user can never get past it on this screen.
                forceUpdate("重新下载");
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Optional update: download, never ask again, or cancel; the download path matches
     * forceUpdate.
     */
    void normalUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更新");
        builder.setMessage("有新的版本，是否下载安装");
        builder.setPositiveButton("下载安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //下载新版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        //没有写SD卡权限
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION_STORAGE);
                    } else {
                        mUpdaterPresenter.downloadNewApp(appNewVersion);
                    }
                } else {
                    mUpdaterPresenter.downloadNewApp(appNewVersion);
                }
            }
        });

        // Saves a preference that stops initData from running the version check on later launches.
        builder.setNeutralButton("不再提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //不再提示
                AppPreference.getAppPreference().setShowVersionCheck(false);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.setCancelable(false);
        builder.create().show();
    }


    @Override
    public void handlerCheckNewVerFailed(String msg) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0b10000000000 is 1024. When the storage request made by either update dialog returns,
        // the stored version is downloaded.
        if (requestCode == REQUEST_CODE_PERMISSION_STORAGE) {
            if (appNewVersion != null) {
                mUpdaterPresenter.downloadNewApp(appNewVersion);
            }
        }
    }

    @Override
    public void handlerLogoPicture(String picture) {
        //保存Logo图片
        AppPreference.getAppPreference().setLogoPucture(picture);

        //加载图片
        loadBanner();
    }

    /**
     * Walks R.xml.main with a pull parser. Item tags collect into a running list. When an Other
     * end tag comes, the list becomes the grid items; when a Group end tag comes, it becomes that
     * group's children. Errors, such as an unknown class name, are thrown to the caller.
     */
    private MainFeatures getData(ArrayList<String> userPermission) throws Exception {
        XmlResourceParser parser = getResources().getXml(R.xml.main);

        MainFeatures data = new MainFeatures();
        int eventType;

        ArrayList<MainFeatures.GroupItem> items = null;
        MainFeatures.MainGroup group = null;
        // The list is copied because isPermission removes matched entries from it, and the
        // caller's list must not change.
        if (userPermission == null) {
            userPermission = new ArrayList<>();
        } else {
            userPermission = new ArrayList<>(userPermission);
        }
        // Each loop pass handles one event and then calls parser.next, so the breaks that skip an
        // item leave the switch but still move the parser forward.
        while ((eventType = parser.getEventType()) != XmlPullParser.END_DOCUMENT) {
            String name = parser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if ("Group".equals(name)) {
                        group = new MainFeatures.MainGroup();
                        group.setName(parser.getAttributeValue(null, "name"));
                        group.setBackgroundNormal(parser.getAttributeResourceValue(null, "backgroundNormal", 0));
                        group.setBackgroundExpanded(parser.getAttributeResourceValue(null, "backgroundExpanded", 0));
                    } else if ("item".equals(name)) {
                        String permissionName = parser.getAttributeValue(null, "permissionName");
                        if (!TextUtils.isEmpty(permissionName)) {
                            // Items whose permission expression is not satisfied are skipped;
                            // items with no permissionName are always kept.
                            if (!isPermission(userPermission, permissionName)) {
                                break;
                            }
                        }
                        //过滤CPU
                        String cpuName = parser.getAttributeValue(null, "cpu");
                        // When CPU_ABI2 is null, every item is skipped. When an item names a cpu,
                        // it is kept only if that name equals CPU_ABI2.
                        String cpuAbi = Build.CPU_ABI2;
                        if (null == cpuAbi ||
                                (cpuName != null && !cpuName.equals(cpuAbi))) {
                            break;
                        }

                        MainFeatures.GroupItem item = new MainFeatures.GroupItem();

                        item.setName(parser.getAttributeValue(null, "name"));
                        item.setIcon(parser.getAttributeResourceValue(null, "icon", 0));
                        item.setLayout(parser.getAttributeResourceValue(null, "layout", 0));
                        item.setPermissionName(permissionName);
                        String url = parser.getAttributeValue(null, "url");
                        item.setUrl(url);

                        String intentClass = parser.getAttributeValue(null, "intentClass");
                        if (!TextUtils.isEmpty(intentClass)) {
                            // Class.forName throws ClassNotFoundException for unknown names, which
                            // ends the parse and reaches loadData's onError.
                            item.setIntentClass(Class.forName(intentClass));
                        }

                        String className = parser.getAttributeValue(null, "class");
                        if (!TextUtils.isEmpty((className))) {
                            item.setActionClass(Class.forName(className));
                        }
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        items.add(item);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // The items gathered so far become the grid items, and the list is reset so
                    // the next section starts empty.
                    if ("Other".equals(name)) {
                        data.setOther(items);
                        items = null;
                    } else if ("Group".equals(name)) {
                        // The groups list is created at the first Group end tag, even if that
                        // group ends up with no items.
                        if (data.getGroups() == null) {
                            data.setGroups(new ArrayList<MainFeatures.MainGroup>());
                        }
                        // A group whose items were all filtered out is not added to the list.
                        if (items != null) {
                            if (group != null) {
                                group.setChildes(items);
                            }
                            data.getGroups().add(group);
                        }
                        items = null;
                    }
                    break;
                default:
                    break;
            }
            parser.next();
        }
        parser.close();
        return data;
    }


    /**
     * Is permission boolean.
     *
     * @param userPermission the user permission
     * @param permission     the permission
     * @return the boolean
     */
    private boolean isPermission(ArrayList<String> userPermission, String permission) {
        // Supports "a&b" (all needed), "a|b" (any one needed) or a single name. "&" is checked
        // first, so an expression is split on "&" whenever it contains one.
        if (permission.contains("&")) {
            int count = 0;
            String[] permissionArray = permission.split("&");
            for (String p : permissionArray) {
                if (userPermission.contains(p)) {
                    count++;
                }
            }
            if (count == permissionArray.length) {
                // When all parts match, they are removed from the working list. Example: with [a,
                // b, c], "a&b" returns true and leaves [c], so a later item needing "a" is
                // dropped.
                userPermission.removeAll(Arrays.asList(permissionArray));
                return true;
            } else {
                return false;
            }
        } else if (permission.contains("|")) {
            // The regex escape is needed because split takes a pattern and "|" alone means
            // alternation.
            String[] permissionArray = permission.split("\\|");
            for (String p : permissionArray) {
                if (userPermission.contains(p)) {
                    return true;
                }
            }
            return false;
        } else {
            // A single name matches only by exact equality with a list entry.
            return userPermission.contains(permission);
        }
    }

    /**
     * Runs the preference write and getData on an IO thread and delivers the model on the main
     * thread. The old subscription is disposed first so an earlier parse cannot overwrite a newer
     * one.
     */
    private void loadData(final ArrayList<String> userPermission) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        Observable.just(userPermission)
                .subscribeOn(Schedulers.io())
                .map(new Function<ArrayList<String>, MainFeatures>() {
                    @Override
                    public MainFeatures apply(@NonNull ArrayList<String> permissions) throws Exception {
                        // Saves the raw permission list, not the copy that isPermission trims
                        // inside getData.
                        AppPreference.getAppPreference().setUserPermission(permissions);
                        return getData(permissions);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainFeatures>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The disposable is stored as soon as the subscription starts, so a later
                        // loadData or onDestroy can cancel it.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull MainFeatures data) {
                        // Each successful parse replaces both adapters' contents and rechecks the
                        // empty-data message.
                        mData = data;
                        setAdapter(mData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A parse failure is only logged; the adapters keep their previous
                        // contents.
                        Log.w(TAG, "", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadBanner() {
        // Loads the logo URL through Fresco without cache, so a changed logo appears. Success and
        // failure both report to headerLoadFinish, so the spinner's counter always moves forward.
        FrescoUtil.loadNotCacheImage(URLUtil.getUri(ServerAPI.getLogUrl()), vImage, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                headerLoadFinish();
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                headerLoadFinish();
            }
        });
    }
}
