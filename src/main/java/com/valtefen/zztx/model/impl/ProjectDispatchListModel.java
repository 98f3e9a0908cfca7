/*
 * Pages through two work-order lists: undone tasks (the undispatched list) and finished tasks (the
 * dispatched list). Both lists share one mRequest, and starting any load cancels the previous
 * request. Each list has its own page counter: a fresh load resets it to 1, and a next-page load
 * increments it before the request and rolls it back on failure. Only the dispatched list records
 * the server's total page count and stops at the end. The last search text is kept so refresh and
 * next-page calls reuse it.
 */
package com.valtefen.zztx.model.impl;

import android.util.Log;

import com.valtefen.zztx.entity.ProjectDispatch;
import com.valtefen.zztx.entity.ProjectDispatchList;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IProjectDispatchListModel;
import com.valtefen.zztx.presenter.listener.OnProjectDispatchListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectDispatchListModel implements IProjectDispatchListModel {
	private static final String TAG = "ProjectDispatchLi";
	private OnProjectDispatchListener mListener;

	/**
	 * Set only by dispatched-list responses or setTotalPage. It stays 0 until the first successful
	 * load, so paging before that reports no more data.
	 */
	private int mTotalPage; // 已派工的总页数
	/**
	 * Shared by both lists: loading either list overwrites it, so a next-page or refresh call
	 * reuses the text last searched on either list.
	 */
	private String mSearchText = "";// 搜索关键字
	private String mSearchTextNot = "";
	private int mCurrPage = 1;// 已派工的当前页数
	private int pageSize = 20; // 派工和已派工的每一页显示行数

	private VolleyRequest mRequest;

	public ProjectDispatchListModel(OnProjectDispatchListener listener) {
		this.mListener = listener;
	}

	@Override
	public void loadNotDispatched(String searchText) {
		loadNotDispatched(searchText, false);
	}

	// 待派工的当前页数
	private int notDispatchCurrentPage = 1;

	public void loadNotDispatched(String searchText, final boolean isLoadNext) {
		// A fresh search starts at page 1; a next-page call keeps the counter it has already
		// incremented.
		if (!isLoadNext)
			notDispatchCurrentPage = 1;

		if (null != mRequest)
			mRequest.cancel();

		mSearchText = searchText;
		mRequest = new VolleyRequest<ArrayList<ProjectDispatch>>("/Api/WorkOrder/QueryMyUndoTask") {
			@Override
			public void onErrorResponse(ResponseError error) {
				// Undoes the earlier increment so a retry asks for the same page. Example: page 2
				// is loaded, next sets the counter to 3, the request fails and the counter returns
				// to 2, so the next call asks for 3 again.
				if (isLoadNext)
					notDispatchCurrentPage--;
				mListener.onLoadFailed("数据加载失败," + error.getMessage());
			}

			@Override
			public void onResponse(ArrayList<ProjectDispatch> result) {
				// No total is read from this response, so this list never calls onNotMoreDate.
				if (isLoadNext)
					mListener.onLoadNext(result);
				else
					mListener.onLoadSuccess(result);
			}
		};

		HashMap<String, Object> params = new HashMap<>(1);
		// This endpoint takes the search as keyWord, while the finished-task endpoint takes it as
		// value.
		params.put("keyWord", searchText);
		params.put("pageSize", pageSize);
		params.put("pageNo", notDispatchCurrentPage);
		mRequest.executeGet(params);
	}

	@Override
	public void loadDispatched(String searchText) {
		mSearchText = searchText;
		mCurrPage = 1;
		if (null != mRequest)
			mRequest.cancel();

		mRequest = new VolleyRequest<ProjectDispatchList>("/Api/WorkOrder/QueryMyFinishTask") {
			@Override
			public void onErrorResponse(ResponseError error) {
				// mCurrPage stays 1, so the next loadNextDispathchList asks for page 2.
				mCurrPage = 1;
				mListener.onLoadFailed("数据加载失败," + error.getMessage());
				Log.w(TAG, "", error.getVolleyError());
			}

			@Override
			public void onResponse(ProjectDispatchList result) {
				// The stored total drives the end check in loadNextDispathchList.
				mTotalPage = result.getTotalPage();
				mListener.onLoadSuccess(result.getData());
			}
		};

		HashMap<String, Object> params = new HashMap<>(3);
		params.put("pageSize", pageSize);
		params.put("pageNo", mCurrPage);
		params.put("value", searchText);
		mRequest.executeGet(params);
	}

	@Override
	public void loadNextData(int type) {
		// 0 selects the undispatched list and 1 the dispatched list; any other value does nothing.
		switch (type) {
			case 0:
				loadNextNotDispatchList();
				break;
			case 1:
				loadNextDispathchList();
				break;
		}
	}

	// 下一页
	public void loadNextNotDispatchList() {
		notDispatchCurrentPage++;
		loadNotDispatched(mSearchText, true);
	}

	// 下一页
	public void loadNextDispathchList() {

		// Increments first, then compares. With mTotalPage 3 and mCurrPage 3, the counter becomes
		// 4, no more data is reported, and no request is sent. The counter stays at 4 and grows
		// with each further call until loadDispatched resets it.
		if (++mCurrPage > mTotalPage) {
			mListener.onNotMoreDate();
			return;
		}

		// Like the fresh loads, this path cancels the previous mRequest before replacing
		// it.
		if (null != mRequest)
			mRequest.cancel();

		mRequest = new VolleyRequest<ProjectDispatchList>("/Api/WorkOrder/QueryMyFinishTask") {
			@Override
			public void onErrorResponse(ResponseError error) {
				// Rolls back the increment so the failed page is requested again next time.
				mCurrPage--;
				mListener.onLoadFailed("数据加载失败," + error.getMessage());
			}

			@Override
			public void onResponse(ProjectDispatchList result) {
				// The total is refreshed on every page, so a changed server count moves the end
				// check.
				mTotalPage = result.getTotalPage();
				mListener.onLoadNext(result.getData());
			}
		};
		HashMap<String, Object> params = new HashMap<>(3);
		params.put("pageSize", pageSize);
		params.put("pageNo", mCurrPage);
		params.put("value", mSearchText);
		mRequest.executeGet(params);
	}

	@Override
	public void refreshNotDispatched() {
		loadNotDispatched(mSearchText);
	}

	@Override
	public void refreshDispatched() {
		loadDispatched(mSearchText);
	}

	@Override
	public int getCurrentPage() {
		return mCurrPage;
	}

	@Override
	public void setCurrentPage(int currentPage) {
		// Changes which page loadNextDispathchList requests next, which is this value plus one.
		this.mCurrPage = currentPage;
	}

	@Override
	public int getTotalPage() {
		return mTotalPage;
	}

	@Override
	public void setTotalPage(int totalPage) {
		this.mTotalPage = totalPage;
	}

	@Override
	public void setSearchText(String searchText) {
		this.mSearchText = searchText;
	}

	@Override
	public String getSearchText() {
		return mSearchText;
	}

	@Override
	public void onDestroy() {
		if (null != mRequest)
			mRequest.cancel();
	}
}
