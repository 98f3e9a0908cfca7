/*
 * Shows the current user's push messages in a pull-to-refresh list and clears the app's
 * notifications when opened. Loading goes through the presenter, which is given this activity as
 * its view, and the results come back through handlerLoadData, handlerLoadFailed and showProgress.
 * A refresh starts on the first frame after creation, on a swipe, on a new intent and on each
 * message from the push receiver. Each resume and each new intent also calls the DAO update for
 * the user's stored push messages.
 */
package com.valtefen.zztx.ui.my;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MyMessageListAdapter;
import com.valtefen.zztx.broadcast.BaiduPushMessageReceiver;
import com.valtefen.zztx.dao.PushMessageDao;
import com.valtefen.zztx.entity.MyMessage;
import com.valtefen.zztx.entity.PushMessage;
import com.valtefen.zztx.listener.OnNotificationListener;
import com.valtefen.zztx.presenter.i.IMyMessageListPresenter;
import com.valtefen.zztx.presenter.impl.MyMessageListPresenter;
import com.valtefen.zztx.ui.view.IMyMessageListView;
import com.android.common.activity.AppBaseActivity;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 我的消息列表
 */
public class MyMessageListActivity extends AppBaseActivity implements
        IMyMessageListView, SwipeRefreshLayout.OnRefreshListener, OnNotificationListener {
    private RecyclerView mRecyclerView;
    private TextView tvResMsg;
    private SwipeRefreshLayout mRefreshLayout;
    private MyMessageListAdapter mAdapter;
    private IMyMessageListPresenter mPresenter;
    /**
     * True only between onResume and onPause, and exposed through isResume().
     */
    private boolean isResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_my_message_list);
        initViews();
        initData();
        clearNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Runs on every return to the foreground, not only on the first launch.
        updateMessage();
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.list);
        tvResMsg = findViewById(R.id.tv_response_message);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(this);
        // This static registration is undone in onDestroy.
        BaiduPushMessageReceiver.addListener(this);
    }

    private void initData() {
        mPresenter = new MyMessageListPresenter(this);
        // Posting defers the first load until after onCreate returns, by which time mPresenter is
        // already set, so the null check in onRefresh passes.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    /**
     * 如果消息为空，显示响应消息
     *
     * @param message
     */
    private void showResMsg(String message) {
        // With no adapter yet, or an adapter holding 0 items, the message is shown; with 3 items
        // it is cleared and hidden.
        if (mAdapter != null && mAdapter.getItemCount() != 0) {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        } else {// 为空
            tvResMsg.setText(message);
            tvResMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新消息状态
     */
    private void updateMessage() {
        int userId = AppPreference.getAppPreference().getUserId();
        try {
            // Passes the user ID from preferences and the value 0 to the DAO, following the
            // "update message status" note above.
            PushMessageDao.getDao().update(userId, 0);
        } catch (SQLException e) {
            // A database error is only logged, and the screen carries on.
            e.printStackTrace();
        }
    }

    private void setAdapter(ArrayList<MyMessage> messageList) {
        // The adapter is created once and refilled after that, so the RecyclerView keeps the same
        // adapter across refreshes.
        if (mAdapter == null) {
            mAdapter = new MyMessageListAdapter(this, messageList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.rangeRemoveAll();
            mAdapter.addAll(messageList);
        }
        // Runs after the list is updated, so the empty-data text depends on the new item count.
        showResMsg(getString(R.string.toast_empty_data));
    }

    /**
     * 清除通知栏消息
     */
    private void clearNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted, not only message ones.
        mNotificationManager.cancelAll();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onRefresh();
        updateMessage();
    }

    @Override
    public void handlerLoadData(ArrayList<MyMessage> messageList) {
        // The callback may arrive after finish(), so stale results are dropped instead of touching
        // views.
        if (isFinishing())
            return;
        setAdapter(messageList);
    }

    @Override
    public void handlerLoadFailed(String errorMsg) {
        if (isFinishing())
            return;
        // On failure the list is reset with null and then the error toast is shown.
        setAdapter(null);
        showShortToast(errorMsg);
    }

    @Override
    public void showProgress(boolean visible) {
        if (isFinishing())
            return;
        mRefreshLayout.setRefreshing(visible);
    }

    @Override
    public void onRefresh() {
        if (isFinishing())
            return;
        if (mPresenter != null) {
            mPresenter.getMessageList(AppPreference.getAppPreference().getUserId());
        }
    }

    @Override
    public void onMessage(Context context, PushMessage pushMessage, String s) {
        // The push receiver's thread is not assumed to be the UI thread, so the reload is posted
        // to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMessageList(AppPreference.getAppPreference().getUserId());
            }
        });
    }

    /**
     * 响应设置为已读的界面
     *
     * @return
     */
    @Override
    public boolean isResume() {
        return isResume;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener registered in initViews so the receiver no longer calls back
        // into a destroyed activity.
        BaiduPushMessageReceiver.removeListener(this);
        if (mPresenter != null)
            mPresenter.onDestroy();
    }
}
