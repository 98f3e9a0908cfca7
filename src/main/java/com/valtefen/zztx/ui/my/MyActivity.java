package com.valtefen.zztx.ui.my;

import android.Manifest;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.broadcast.BaiduPushMessageReceiver;
import com.valtefen.zztx.dao.PushMessageDao;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.commonRequest.GetCurrUser.GetCurrUserPresenter;
import com.valtefen.zztx.commonRequest.GetCurrUser.IGetCurrUserView;
import com.valtefen.zztx.entity.AppNewVersion;
import com.valtefen.zztx.entity.CurrUserBean;
import com.valtefen.zztx.entity.MessageNewEntity;
import com.valtefen.zztx.entity.MessageNewResult;
import com.valtefen.zztx.entity.PushMessage;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.listener.OnNotificationListener;
import com.valtefen.zztx.presenter.i.IAppUpdaterPresenter;
import com.valtefen.zztx.presenter.i.IMessageNewPresonter;
import com.valtefen.zztx.presenter.i.IMyPresenter;
import com.valtefen.zztx.presenter.impl.AppUpdaterPresenter;
import com.valtefen.zztx.presenter.impl.MessageNewPresenter;
import com.valtefen.zztx.presenter.impl.MyPresenter;
import com.valtefen.zztx.ui.app.AccountChangeActivity;
import com.valtefen.zztx.ui.app.EditPasswordActivity;
import com.valtefen.zztx.ui.app.LoginActivity;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.ui.view.IAppUpdaterView;
import com.valtefen.zztx.ui.view.IMessageListView;
import com.valtefen.zztx.ui.view.IMyView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.AppInfoUitl;
import com.baidu.android.pushservice.PushManager;

import java.sql.SQLException;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 我的
 */
public class MyActivity extends AppBaseActivity implements View.OnClickListener, IMyView, OnNotificationListener,
        IAppUpdaterView, IMessageListView, IGetCurrUserView {
    /**
     * Profile screen. It shows the account name, organisation, app version and an unread-message
     * badge, and handles logout, account switching and update checks. Presenters report back
     * through the view interfaces it implements.
     */
    private TextView tvVersion, tvUsername, tvSummary, tvMessageCount;
    private LinearLayout llChangeAccount;
    private IMyPresenter mPresenter;
    private IAppUpdaterPresenter mUpdaterPresenter;
    private IMessageNewPresonter messageNewPresonter;
    /**
     * mProgressDialog backs showProgress() for presenter work, and mUpdateProgressDialog covers
     * only the version check. Each is created on its first show and then reused.
     */
    private ProgressDialog mProgressDialog, mUpdateProgressDialog;
    /**
     * Kept so the storage-permission callback can download the version offered in the update
     * dialog.
     */
    private AppNewVersion appNewVersion;

    /**
     * onRequestPermissionsResult matches on this code to start the pending download.
     */
    private final static int REQUEST_CODE_PERMISSION_STORAGE = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_my);
        mPresenter = new MyPresenter(this);
        initViews();
        initData();
        new GetCurrUserPresenter(this).getCurrUser();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is added here and removed in onStop, so pushes update the badge only while
        // the screen is visible. initPushData reloads the stored count, which covers messages that
        // arrived while the screen was stopped.
        BaiduPushMessageReceiver.addListener(this);
        initPushData();
    }

    private void initViews() {
        tvSummary = findViewById(R.id.tv_summary);
        llChangeAccount = findViewById(R.id.ll_change_account);
        tvUsername = findViewById(R.id.tv_username);
        tvMessageCount = findViewById(R.id.tv_message_count);
        tvVersion = findViewById(R.id.tv_version);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.btn_message).setOnClickListener(this);
        findViewById(R.id.btn_password).setOnClickListener(this);
        findViewById(R.id.btn_check_updates).setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        llChangeAccount.setOnClickListener(this);
    }

    /**
     * Fills the name and organisation from the stored user row, then the version text. A
     * SQLException is only logged, and the version is still set. This runs again after an account
     * switch.
     */
    private void initData() {
        try {
            AppPreference preference = AppPreference.getAppPreference();
            User user = UserDao.getDao().queryForId(preference.getLoginName());
            tvUsername.setText(user.getUserName());
            tvSummary.setText(user.getOrgName());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        tvVersion.setText("v" + AppInfoUitl.getVersionName(this));
    }

    /**
     * 初始化推送消息红点
     */
    private void initPushData() {
        try {
            AppPreference appPreference = AppPreference.getAppPreference();
            // The unread row is looked up by user id, not by login name. If there is no row, the
            // badge is left as it is.
            PushMessage pushMessage = PushMessageDao.getDao().queryForId(appPreference.getUserId());
            if (pushMessage == null)
                return;
            updateMsgBadge(pushMessage);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据消息更新角标
     *
     * @param pushMessage
     */
    private void updateMsgBadge(PushMessage pushMessage) {
        // A null message or a count of 0 hides the badge. For example, getUnRead() of 3 shows "3".
        if (pushMessage != null && pushMessage.getUnRead() > 0) {
            tvMessageCount.setText(String.valueOf(pushMessage.getUnRead()));
            tvMessageCount.setVisibility(View.VISIBLE);
        } else {
            tvMessageCount.setText(null);
            tvMessageCount.setVisibility(View.GONE);
        }
    }

    /**
     * 设置弹出层
     *
     * @param visible
     */
    private void showUpdateProgressDialog(boolean visible) {
        if (visible) {// 显示
            if (mUpdateProgressDialog == null) {
                mUpdateProgressDialog = ProgressDialog.show(this, null, "正在获取最新版本信息...");
                // Cancelable so the user can back out of a slow version check.
                mUpdateProgressDialog.setCancelable(true);
            } else {
                mUpdateProgressDialog.show();
            }
        } else {// 隐藏
            if (mUpdateProgressDialog != null) {
                mUpdateProgressDialog.dismiss();
            }
        }
    }

    /**
     * 清除通知栏消息
     */
    private void clearNotification() {
        // Removes every notification this app has posted and resets the launcher badge to 0.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
        ShortcutBadger.applyCount(this, 0);
    }

    @Override
    public void onClick(View view) {
        AppPreference appPreference = AppPreference.getAppPreference();
        switch (view.getId()) {
            case R.id.btn_logout:// 退出登录
                // The push channel id goes with the logout request. The result arrives in
                // handlerLogout().
                mPresenter.logout(appPreference.getUserId(), appPreference.getPushChannelId());
                break;
            case R.id.btn_message:
                // 标记消息已读
                mPresenter.setPushMessageRead(appPreference.getUserId());
                // The badge is cleared here before the list opens, without waiting for the
                // presenter.
                tvMessageCount.setText("");
                tvMessageCount.setVisibility(View.GONE);
                startActivity(new Intent(this, MyMessageListActivity.class));
                break;
            case R.id.btn_password:
                startActivity(new Intent(this, EditPasswordActivity.class));
                break;
            case R.id.btn_check_updates:
                showUpdateProgressDialog(true);
                // The updater presenter is created on the first check and reused afterwards.
                // onDestroy releases it only if it exists.
                if (mUpdaterPresenter == null)
                    mUpdaterPresenter = new AppUpdaterPresenter(this, this);
                mUpdaterPresenter.checkNewVersion();
                break;
            case R.id.ll_change_account:
                // Request code 1000 is matched in onActivityResult to reload data after a switch.
                startActivityForResult(new Intent(this, AccountChangeActivity.class), 1000);
                break;
            case R.id.ll_privacy:// 用户隐私协议
                startActivity(WebViewActivity.newIntent(this, "https://docs.example/doc?id=61a432df39a2b53f9c8d4b0f"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only after a successful switch: reload the user info and badge for the new account, then
        // request messages. handlerMessageList sets the launcher badge from the result.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            initData();
            initPushData();
            messageNewPresonter = new MessageNewPresenter(this);
            messageNewPresonter.getMessageList(0, 1);
        }
    }

    @Override
    public void showProgress(boolean visible) {
        if (visible) {// 显示
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(this, null, getString(R.string.toast_please_wait));
            } else {
                mProgressDialog.show();
            }
        } else {// 隐藏
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BaiduPushMessageReceiver.removeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so no window outlives the activity, then
        // the presenters are released.
        showProgress(false);
        showUpdateProgressDialog(false);
        if (mUpdaterPresenter != null) {
            mUpdaterPresenter.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onMessage(Context context, PushMessage pushMessage, String s) {
        if (isFinishing())
            return;
        // Posting through the view makes the badge update run on the UI thread, whatever thread
        // delivered the push.
        tvMessageCount.post(new Runnable() {
            @Override
            public void run() {
                updateMsgBadge(pushMessage);
            }
        });
    }

    @Override
    public void handlerLogout() {
        // 删除帐号信息
        AppPreference appPreference = AppPreference.getAppPreference();
        String account = appPreference.getLoginName();
        // With no stored login name nothing happens and the screen stays open.
        if (!TextUtils.isEmpty(account)) {
            try {
                UserDao userDao = UserDao.getDao();
                User user = userDao.queryForId(account);
                if (user != null) {
                    // The user row is kept and only marked as logged out.
                    user.setLoginStatus(false);
                    userDao.createOrUpdate(user);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // 停止推送服务
            PushManager.stopWork(getApplicationContext());
            // 清除通知栏
            clearNotification();
            // 跳转至登陆页
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to screens
            // that need a login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void handlerCheckNewVerFailed(String errorMsg) {
        if (isFinishing())
            return;
        showUpdateProgressDialog(false);
        showLongToast(errorMsg);
    }

    @Override
    public void handlerCheckNewVer(final AppNewVersion appNewVersion) {
        if (isFinishing())
            return;
        showUpdateProgressDialog(false);
        // Version codes are compared as numbers. Equal or lower means the app is up to date.
        if (appNewVersion.getVerCode() <= AppInfoUitl.getVersionCode(this)) {
            showLongToast("当前已是最新版本");
        } else {
            // Stored for onRequestPermissionsResult, which cannot reach this parameter.
            this.appNewVersion = appNewVersion;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("更新");
            builder.setMessage("有新的版本，是否下载安装");
            builder.setPositiveButton("下载安装", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Runtime permission applies only from API 23 (M). Below that the download
                    // starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int permission = ContextCompat.checkSelfPermission(MyActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // 没有获得授权，申请授权
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_CODE_PERMISSION_STORAGE);
                        } else {
                            mUpdaterPresenter.downloadNewApp(appNewVersion);
                        }
                    } else {
                        mUpdaterPresenter.downloadNewApp(appNewVersion);
                    }
                }
            });
            builder.setNegativeButton("取消", null);
            // The dialog closes only through its two buttons.
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_STORAGE:
                // Uses the version saved in handlerCheckNewVer.
                mUpdaterPresenter.downloadNewApp(appNewVersion);
                break;
        }
    }

    @Override
    public void handlerMessageList(MessageNewResult<MessageNewEntity> messageNewResult) {
        // The launcher badge shows the record count of the result. A null result leaves the badge
        // unchanged.
        if (messageNewResult != null)
            ShortcutBadger.applyCount(this, messageNewResult.getRecords());
    }

    @Override
    public void handleMessageComplete(String rcId, MessageNewEntity entity) {

    }

    @Override
    public void handleMessageReadSucuss() {

    }

    @Override
    public void handlerLogoPicture(String logoPicture) {

    }

    @Override
    public void handlerMessageListFailed(String message) {

    }

    @Override
    public boolean isResume() {
        // This screen never reports itself as resumed.
        return false;
    }

    @Override
    public void handlerMessageResponse(boolean success, String message) {
        if (!success)
            showLongToast(message);
    }

    /**
     * 只有允许多帐套登录的用户显示身份转换
     */
    @Override
    public void handlerGetCurrUserSuccess(CurrUserBean currUserBean) {
        llChangeAccount.setVisibility(currUserBean != null && currUserBean.getIsAllowUnion() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handlerGetCurrUserFailed(String msg) {
    }
}
