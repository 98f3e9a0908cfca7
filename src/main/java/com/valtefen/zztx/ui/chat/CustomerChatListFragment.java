/*
 * Shows a paged list of chat records for the customer stored in app preferences, with
 * pull-to-refresh, loading of further pages on scroll, and replies posted against a record. The
 * fragment is the view for a presenter: onRefresh, the scroll listener and sendReply ask the
 * presenter for work, and the presenter answers through the handler methods, which update the
 * adapter and the progress widgets. mPageResult is the shared paging state: it supplies the next
 * page number and decides whether loading more stays enabled. The host activity must be a
 * CustomerChatListActivity, because record counts are pushed to its tab badges.
 */
package com.valtefen.zztx.ui.chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.CustomerChatListAdapter;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.ChatRecord;
import com.valtefen.zztx.entity.ChatReplyRecord;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.presenter.i.ICustomerChatListPresenter;
import com.valtefen.zztx.presenter.impl.CustomerChatListPresenter;
import com.valtefen.zztx.ui.view.ICustomerChatListView;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.util.ToastUtil;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CustomerChatListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ICustomerChatListView {

    /**
     * Argument key read in initData; the chat type it carries goes into every presenter request
     * and every badge update.
     */
    public static final String ARGS_CHAT_TYPE = "chatType";
    private static final String ARGS_PAGE_RESULT = "pageResult";
    private static final String ARGS_CUSTOMER = "customer";

    private static final String ARGS_GROUP_POSITION = "groupPosition";
    private SwipeRefreshLayout mRefreshLayout;
    private View mContentView;
    private RecyclerView mListView;
    private CustomerChatListAdapter mAdapter;
    private ProgressBar mProgressBar;
    private TextView tvResMsg;
    private Customer mCustomer;
    private User mUser;
    private ProgressDialog mProgressDialog;
    //是否显示系统产生的日志记录
    private boolean isShowSysLog = true;
    private ICustomerChatListPresenter mPresenter;
    private CustomerChatListActivity mActivity;
    /**
     * Position of the record being replied to, stored by sendReply and read back in
     * handlerSubmitReply; -1 until the first reply is sent.
     */
    private int mGroupPosition = -1;
    private int mChatType;
    /**
     * Last page received, null until a load succeeds; its page number gives the next request and
     * its page count switches load-more off on the final page.
     */
    private PageResult<ChatRecord> mPageResult;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity makes this cast throw ClassCastException; mActivity is needed
        // for updateTabBadge.
        mActivity = (CustomerChatListActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and initialised once per fragment instance; when it is asked for
        // again, the cached view is detached from its old parent first, because a view may have
        // only one parent.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_castomer_chat_list, container, false);
            initViews();
            initData();
        } else {
            ViewGroup mViewGroup = (ViewGroup) mContentView.getParent();
            if (mViewGroup != null)
                mViewGroup.removeView(mContentView);
        }
        return mContentView;
    }

    private void initViews() {
        mListView = (RecyclerView) mContentView.findViewById(R.id.list);
        tvResMsg = (TextView) mContentView.findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) mContentView.findViewById(R.id.progress_view);
        mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                // While a pull refresh runs, load-more is not started and the adapter's loading
                // state is reset, so the two requests cannot overlap.
                if (!mRefreshLayout.isRefreshing()) {
                    if (mCustomer != null && mPageResult == null) {
                        // No page has loaded yet, so the first page is requested again.
                        onRefresh();
                    } else if (mCustomer != null) {
                        // Asks for the page after the last one received, e.g. pageno 2 leads to a
                        // request for page 3.
                        mPresenter.getNextData(mCustomer.getIntentCustomerId(), mCustomer.getDraftCustomerId(),
                                mChatType, mPageResult.getPageno() + 1, isShowSysLog);
                    }
                } else {
                    if (null != mAdapter)
                        mAdapter.setLoadingMore(false);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        AppPreference pf = AppPreference.getAppPreference();
        mPresenter = new CustomerChatListPresenter(this);
        try {
            // On a database error only the stack trace is printed and mUser keeps its previous
            // value.
            mUser = UserDao.getDao().queryForId(pf.getLoginName());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        mCustomer = pf.getCustomer();
        // Without arguments, isShowSysLog stays true and mChatType stays 0.
        if (null != getArguments()) {
            isShowSysLog = getArguments().getBoolean("isShowSysLog", true);
            mChatType = getArguments().getInt(ARGS_CHAT_TYPE);
        }

        // An empty adapter is attached before the first request, so the handlers always find one;
        // load-more starts enabled because mPageResult is still null.
        setAdapter(null);

        onRefresh();
    }

    private void showResMsg(String resMsg) {
        // The message is shown only when there are no rows, and then the badge for this chat type
        // is reset to 0; otherwise the message is cleared and hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(resMsg);
            tvResMsg.setVisibility(View.VISIBLE);
            mActivity.updateTabBadge(0, mChatType);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }

    }

    /**
     * The first call creates and attaches the adapter; later calls replace its contents. Both
     * paths then recompute whether load-more is allowed.
     */
    private void setAdapter(ArrayList<ChatRecord> mList) {
        if (mAdapter == null) {
            mAdapter = new CustomerChatListAdapter(this, mList);

            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(mList);
            mAdapter.notifyDataSetChanged();
        }

        //已经到最后一页了，不再显示加载更多
        mAdapter.setLoadMoreEnabled(mPageResult == null || mPageResult.getTotalpages() != mPageResult.getPageno());
    }

    //提交回复信息
    public void sendReply(int position, String reply) {
        // Saved here because the presenter's success callback does not carry the position.
        mGroupPosition = position;
        ChatRecord item = mAdapter.getGroupItem(position);
        if (item != null) {
            // Formats the current device time with milliseconds and appends +08:00 as quoted
            // literal text, so the offset part does not depend on the device time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+08:00'",
                    Locale.getDefault());
            Calendar mCalendar = Calendar.getInstance();

            ChatReplyRecord log = new ChatReplyRecord();
            log.setContentId(item.getContentId());
            log.setReply(reply);
            log.setCreateDate(sdf.format(mCalendar.getTime()));
            mPresenter.sendReply(log);
        }
    }

    @Override
    public void onRefresh() {
        // Nothing is requested until both the presenter and a customer exist.
        if (mPresenter != null && mCustomer != null) {
            mPresenter.getChatRecordList(mCustomer.getIntentCustomerId(), mCustomer.getDraftCustomerId(),
                    mChatType, isShowSysLog);
        }
    }

    @Override
    public void handlerLoadRecordList(PageResult<ChatRecord> result) {
        // Results may arrive after the fragment has left its activity; returning early avoids
        // touching views or resources then.
        if (getActivity() == null) {
            return;
        }

        mPageResult = result;

        // A full load replaces all rows, and setAdapter recomputes load-more from the new page,
        // e.g. pageno 1 of 1 disables it.
        setAdapter(mPageResult.getRows());
        // The badge shows the total record count reported by the result, not just the rows on this
        // page.
        mActivity.updateTabBadge(result.getRecords(), mChatType);
        // The empty-data text only appears if the loaded page had no rows.
        showResMsg(CustomerChatListFragment.this.getString(R.string.toast_empty_data));
    }

    @Override
    public void handlerLoadRecordFailed(String msg) {
        if (getActivity() == null) {
            return;
        }

        // Keeps the empty-state message working when the first load fails before any adapter
        // exists.
        if (mAdapter == null)
            setAdapter(null);

        showResMsg(msg);
        ToastUtil.showLongToast(getActivity(), msg);
    }

    @Override
    public void handlerSubmitReplyFailed(String msg) {
        if (getActivity() == null) {
            return;
        }
        ToastUtil.showLongToast(getActivity(), msg);
    }

    @Override
    public void handlerSubmitReply(ChatReplyRecord log) {
        if (getActivity() == null) {
            return;
        }
        // Uses the position stored by sendReply; the new reply is added to the record's reply list
        // and to the adapter's child items.
        ChatRecord chatRecord = mAdapter.getGroupItem(mGroupPosition);
        ArrayList<ChatReplyRecord> mList = chatRecord.getCustomerChatLogReplyList();
        if (null == mList) {
            mList = new ArrayList<>(1);
        }
        // The reply is shown under the name of the user loaded in initData.
        log.setCreateUserName(mUser.getUserName());
        mList.add(log);
        mAdapter.addChildItem(mGroupPosition, log);
    }

    /**
     * 加载更多时的回调方法
     */
    @Override
    public void handlerLoadNextData(PageResult<ChatRecord> result) {
        if (getActivity() == null) {
            return;
        }

        // The page number advances even without an adapter; load-more is switched off only by
        // handlerNotNextData or a later setAdapter.
        mPageResult = result;
        if (mAdapter != null) {
            mAdapter.addAll(result.getRows());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void handlerLoadNextDataFailed(String msg) {
        if (getActivity() == null) {
            return;
        }
        showResMsg(msg);

        if (this.isResumed()) {
            ToastUtil.showLongToast(getActivity(), msg);
        }
    }

    @Override
    public void handlerNotNextData() {
        // Stops further scroll-triggered requests.
        mAdapter.setLoadMoreEnabled(false);
    }

    @Override
    public void showProgressDialog(boolean isShow) {
        // The dialog is created on first use and reused afterwards.
        if (isShow) {
            if (null == mProgressDialog) {
                mProgressDialog = ProgressDialog.show(getActivity(), null, "正在发送...");
            } else {
                mProgressDialog.show();
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            if (null != mProgressDialog) {
                mProgressDialog.dismiss();
            }
        }

    }

    @Override
    public void showProgress(boolean isShow) {
        if (getActivity() == null) {
            return;
        }
        if (isShow) {
            // The inline spinner is shown only when the pull-to-refresh indicator is not already
            // showing.
            if (!mRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
            tvResMsg.setVisibility(View.GONE);
            tvResMsg.setText(null);
        } else {
            // Ending progress clears both indicators and the adapter's loading state, so the next
            // scroll can request another page.
            mRefreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);

            if (null != mAdapter)
                mAdapter.setLoadingMore(false);
        }
    }

    @Override
    public void onDetach() {
        // Dismisses any open dialog and releases the presenter before the fragment loses its
        // activity.
        showProgressDialog(false);
        if (mPresenter != null)
            mPresenter.onDestroy();
        super.onDetach();
    }


}
