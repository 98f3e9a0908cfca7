/*
 * Lists rectification records for one audit state, either waiting audit or already audited, fixed
 * by the fragment argument. The fragment forwards searches, pull-to-refresh, load-more and resume
 * to the matching presenter method, and the presenter reports back through the handler callbacks.
 * Those callbacks replace or extend the adapter and toggle the progress, empty-message and
 * load-more indicators. The root view and its listeners are built once and reused when the view is
 * created again.
 */
package com.valtefen.zztx.ui.rectificationAudit.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.rectification.activity.RectificationDetailActivity;
import com.valtefen.zztx.ui.rectification.bean.RectificationBean;
import com.valtefen.zztx.ui.rectificationAudit.activity.AuditState;
import com.valtefen.zztx.ui.rectificationAudit.activity.RectificationAuditActivity;
import com.valtefen.zztx.ui.rectificationAudit.adapter.RectificationAuditAdapter;
import com.valtefen.zztx.ui.rectificationAudit.presenter.IRectificationAuditPresenter;
import com.valtefen.zztx.ui.rectificationAudit.presenter.RectificationAuditPresenter;
import com.valtefen.zztx.ui.rectificationAudit.view.IRectificationAuditView;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.views.PageListView;

import java.util.List;

public class RectificationAuditFragment extends BaseFragment
	implements IRectificationAuditView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, PageListView.OnLoadingMoreListener {

	/**
	 * Bundle key that newInstance writes and onCreateView reads.
	 */
	private static final String AUDIT_STATE = "audit_state";
	private EditText etSearch;
	private Button btnSearch;
	private AppSwipeRefreshLayout refreshLayout;
	private PageListView pageListView;
	private ProgressBar progressView;
	private TextView tvResponseMessage;
	
	private RectificationAuditAdapter mAdapter;
	private IRectificationAuditPresenter mPresenter;
	private int mAuditState;
	/**
	 * Cached root view; while it is non-null, onCreateView skips inflation, listener setup and the
	 * first load.
	 */
	private View mContectView;
	/**
	 * Host activity, set in onAttach.
	 */
	private RectificationAuditActivity mActivity;

	public static RectificationAuditFragment newInstance(int auditState){
		RectificationAuditFragment fragment = new RectificationAuditFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(AUDIT_STATE, auditState);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here because onCreateView, which runs after onCreate, issues the first request
		// through it.
		mPresenter = new RectificationAuditPresenter(this);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host is any other activity type.
		mActivity = (RectificationAuditActivity) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		if (mContectView == null) {
			// Inflate the layout for this fragment
			mContectView = inflater.inflate(R.layout.fragment_project_dispatch, container, false);
			etSearch = (EditText) mContectView.findViewById(R.id.et_search);
			btnSearch = (Button) mContectView.findViewById(R.id.btn_search);
			refreshLayout = (AppSwipeRefreshLayout) mContectView.findViewById(R.id.refresh_layout);
			pageListView = (PageListView) mContectView.findViewById(R.id.list);
			progressView = (ProgressBar) mContectView.findViewById(R.id.progress_view);
			tvResponseMessage = (TextView) mContectView.findViewById(R.id.tv_response_message);
			btnSearch.setOnClickListener(this);
			refreshLayout.setOnRefreshListener(this);
			pageListView.setOnLoadingListener(this);
			
			// With the -1 default no case matches, so no load starts and every later switch on
			// this state also does nothing.
			mAuditState = getArguments().getInt(AUDIT_STATE, -1);
			// 显示数据
			switch (mAuditState) {
			case AuditState.STATE_WAITING_AUDIT:
				// 待审核
				mPresenter.getWaitingAuditData("");
				break;
			case AuditState.STATE_AREADY_AUDIT:
				// 已审核
				mPresenter.getAreadyAuditData("");
				break;
			}
			
			pageListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// mAdapter exists only after a successful load, which is also the only way the
					// list has rows to click.
					RectificationBean rectificationBean = (RectificationBean) mAdapter.getItem(position);
					RectificationDetailActivity.startActivity(
							getActivity(), 
							rectificationBean.getIntentCustomerId(), 
							rectificationBean.getRectificationId(), 
							-1,
							mAuditState);
				}
				
			});
		}
		return mContectView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 自动刷新
		onRefresh();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		if (mPresenter != null) {
			// Detach releases the presenter, pairing with its creation in onCreate.
			mPresenter.onDestroy();
		}
	}
	
	@Override
	public void handlerGetDataSuccess(List<RectificationBean> list) {
		// A non-null result replaces the whole adapter. An empty list yields an empty adapter and
		// the empty message. A null result keeps the previous adapter, and the message shows only
		// if that adapter is missing or empty.
		if (list != null) {
			mAdapter = new RectificationAuditAdapter(list, getContext(), mAuditState);
			pageListView.setAdapter(mAdapter);
		}
		if(list == null || list.size() == 0){
			if(mAdapter == null || mAdapter.getCount() == 0){
				ShowMsg("空空如也！");
				return;
			}
		}
		tvResponseMessage.setVisibility(View.GONE);
	}

	@Override
	public void handlerGetDataFailed(String message) {
		ShowMsg(message);
	}

	@Override
	public void handlerRefreshSuccess(List<RectificationBean> list) {
	}

	@Override
	public void handlerRefreshFailed(String message) {
	}

	@Override
	public void handlerGetNextSuccess(List<RectificationBean> list) {
		// Assumes an earlier load already created mAdapter.
		mAdapter.addAll(list);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void handlerGetNextFailed(String message) {
		ToastUtil.showLongToast(getContext(), message);
	}

	@Override
	public void handlerNoMore() {
		// Load-more stays off until onRefresh turns it back on.
		pageListView.setLoading(false);
		pageListView.setLoadingEnabled(false);
	}

	@Override
	public void showProgress(boolean b) {
		if(b) {
			// The centre spinner is only for a plain load; during pull-to-refresh or load-more
			// those widgets show their own indicator. Passing false stops all three.
			if(!pageListView.isLoading() && !refreshLayout.isRefreshing()){
				// 第一次初始化时
                progressView.setVisibility(View.VISIBLE);
			}else{
				progressView.setVisibility(View.GONE);
			}
		}else {
			progressView.setVisibility(View.GONE);
			pageListView.setLoading(false);
			refreshLayout.setRefreshing(false);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the search button uses this listener, so the view is not checked. The trimmed text
		// becomes the search keyword, and empty means no filter.
		String keyWords = etSearch.getText().toString().trim();
		switch (mAuditState) {
		case AuditState.STATE_WAITING_AUDIT:
			// 待审核
			mPresenter.getWaitingAuditData(keyWords);
			break;
		case AuditState.STATE_AREADY_AUDIT:
			// 已审核
			mPresenter.getAreadyAuditData(keyWords);
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Undoes handlerNoMore so paging can start again from the refreshed first page.
		pageListView.setLoadingEnabled(true);
		tvResponseMessage.setVisibility(View.GONE);
		switch (mAuditState) {
		case AuditState.STATE_WAITING_AUDIT:
			// 如果是待审核进来，刷新数据，并显示待审核数据
			mPresenter.refreshWaitingAuditData();
			break;
		case AuditState.STATE_AREADY_AUDIT:
			// 如果是已审核进来，刷新数据，并显示已审核数据
			mPresenter.refreshAreadyAuditData();
			break;
		}
		
	}

	@Override
	public void onLoadingMore() {
		switch (mAuditState) {
		case AuditState.STATE_WAITING_AUDIT:
			// 加载下一页待审核数据
			mPresenter.getNextWaitingAuditData();
			break;
		case AuditState.STATE_AREADY_AUDIT:
			// 加载下一页已审核数据
			mPresenter.getNetAreadyAuditData();
			break;
		}
	}

	/**
	 * Reuses the same text view for the empty message and for load errors; onRefresh and a
	 * non-empty load hide it again.
	 */
	private void ShowMsg(String msg){
		tvResponseMessage.setVisibility(View.VISIBLE);
		tvResponseMessage.setText(msg);
	}
}
