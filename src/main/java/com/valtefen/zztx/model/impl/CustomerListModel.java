/*
 * Drives a paged customer list: loading by filters, refreshing, loading further pages and keyword
 * search, plus a one-shot query for draft or intent customers. Each paged call records its kind in
 * mAction and goes out through the one mRequest slot, cancelling whatever was pending. The shared
 * response handlers read mAction to pick the listener callback. Filters persist in mParams between
 * calls, and the last PageResult keeps the paging counters that loadNext reads. For that reason a
 * load or search must have succeeded before loadNext is called.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICustomerListModel;
import com.valtefen.zztx.presenter.i.ICustomerListListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomerListModel implements ICustomerListModel {
	private String TAG="CustomerListModel";
	private VolleyRequest<PageResult<Customer>> mRequest;
	private ICustomerListListener mCustomerListPresenter;
	private static final int DEFAULT_PAGE_SIZE = 20;
	private Map<String, Object> mParams;
	private PageResult<Customer> mPageResult;
	private static final int ACTION_LOAD = 1;
	private static final int ACTION_REFRESH = 2;
	private static final int ACTION_LOAD_NEXT = 3;
	private static final int ACTION_SEARCH = 4;
	/**
	 * Each paged call writes this before its request starts, and responseError and responseSuccess
	 * read it when the reply comes back.
	 */
	private int mAction;

	public CustomerListModel(ICustomerListListener presenter) {
		mCustomerListPresenter = presenter;
		mParams = new HashMap<String, Object>(3);
	}
	/**
	 * Refresh and search failures have their own callbacks, while load and next-page failures
	 * differ only in their message prefix and callback.
	 */
	private void responseError(String msg) {
		switch (mAction) {
		case ACTION_LOAD:
			mCustomerListPresenter.onLoadError("数据加载失败," + msg);
			break;
		case ACTION_REFRESH:
			mCustomerListPresenter.onRefreshError("刷新失败," + msg);
			break;
		case ACTION_LOAD_NEXT:
			mCustomerListPresenter.onLoadNextError("数据加载失败," + msg);
			break;
		case ACTION_SEARCH:
			mCustomerListPresenter.onSearchError("搜索失败," + msg);
			break;
		}
	}

	private void responseSuccess(PageResult<Customer> result) {
		mPageResult = result;
		switch (mAction) {
		case ACTION_LOAD:
			mCustomerListPresenter.onLoadSuccess(mPageResult.getRows());
			break;
		// A refresh replaces the list the way a first load does, so it reuses onLoadSuccess.
		case ACTION_REFRESH:
			mCustomerListPresenter.onLoadSuccess(mPageResult.getRows());
			break;
		case ACTION_LOAD_NEXT:
			mCustomerListPresenter.onLoadNextSuccess(mPageResult.getRows());
			break;
		case ACTION_SEARCH:
			mCustomerListPresenter.onLoadSuccess(mPageResult.getRows());
			break;
		}
		// Rows are dropped once delivered, so mPageResult keeps only the paging counters that
		// loadNext and getPageResult expose.
		mPageResult.setRows(null);
	}

	private void get(Map<String, Object> params) {
		if (mRequest != null) {
			mRequest.cancel();
			mRequest=null;
		}
		mRequest = new VolleyRequest<PageResult<Customer>>("/Api/ChatLog/GetWebCustomerListByState",
				params) {

			@Override
			public void onErrorResponse(ResponseError responseError) {
				if (mCustomerListPresenter != null) {
					responseError(responseError.getMessage());
					responseError.printStackTrace();
				}
			}

			@Override
			public void onResponse(PageResult<Customer> result) {
				if (mCustomerListPresenter != null) {
					responseSuccess(result);
				}
			}
		};
		mRequest.executeGet();
	}

	@Override
	public void load(Map<String, Object> params) {
		mAction = ACTION_LOAD;
		// The paging keys go into the caller's map, which is then copied into mParams so
		// refresh and loadNext reuse the same filters.
		params.put("pageNo", 1);
		params.put("pageSize", DEFAULT_PAGE_SIZE);
		mParams.clear();
		mParams.putAll(params);
		get(params);
	}

	@Override
	public void onDestroy() {
		if (mRequest != null) {
			mRequest.cancel();
		}
		mRequest = null;
		mCustomerListPresenter = null;
	}

	@Override
	public void refresh() {
		mAction = ACTION_REFRESH;
		// Refresh resends whatever filters mParams holds from page 1, including any search text or
		// state left by earlier calls.
		mParams.put("pageNo", 1);
		mParams.put("pageSize", DEFAULT_PAGE_SIZE);
		get(mParams);
	}

	@Override
	public void loadNext(int State) {
		mAction = ACTION_LOAD_NEXT;
		// Example: with page 2 of 5 stored, page 3 is requested. With page 5 of 5, the listener
		// gets onNoMoreData and no request is made.
		if (mPageResult.getPageno() < mPageResult.getTotalpages()) {
			mParams.put("pageNo", mPageResult.getPageno() + 1);
			mParams.put("pageSize", DEFAULT_PAGE_SIZE);
			// The state passed in stays in mParams, so later refresh calls send it too.
			mParams.put("state", State);
			get(mParams);
		} else {
			mCustomerListPresenter.onNoMoreData();
		}
	}

	@Override
	public void search(String keyWords, int pageNo) {
		// Pages after the first are reported as next-page results so they append to the list,
		// while page 1 counts as a new search.
		if(pageNo>1){
			mAction = ACTION_LOAD_NEXT;
		}else{
			mAction = ACTION_SEARCH;
		}
		// The keyword is stored under info, because this URL matches the first branch of
		// setSearch.
		setSearch(keyWords, "/Api/ChatLog/GetWebCustomerList");
		mParams.put("pageNo", pageNo);
		mParams.put("pageSize", DEFAULT_PAGE_SIZE);
		get(mParams);
		// the state-list request started above is cancelled and replaced by the search request
		if (mRequest != null) {
			mRequest.cancel();
			mRequest=null;
		}
		// Unlike get, this request receives its parameters at execute time rather than in the
		// constructor.
		mRequest = new VolleyRequest<PageResult<Customer>>("/Api/ChatLog/GetWebCustomerList") {

			@Override
			public void onErrorResponse(ResponseError responseError) {
				if (mCustomerListPresenter != null) {
					responseError(responseError.getMessage());
					responseError.printStackTrace();
				}
			}

			@Override
			public void onResponse(PageResult<Customer> result) {
				if (mCustomerListPresenter != null) {
					responseSuccess(result);
				}
			}
		};
		mRequest.executeGet(mParams);
	}

	@Override
	public void searchForDraf(String keyWords) {
		Map<String, Object> params=new HashMap<String, Object>(1);
		params.put("keyWords", keyWords);
		// This request is never stored in mRequest, so neither onDestroy nor later loads cancel
		// it. Its errors are always reported as search errors.
		new VolleyRequest<ArrayList<Customer>>("/Api/ChatLog/QueryDraftOrIntentCustomer") {

			@Override
			public void onErrorResponse(ResponseError responseError) {
				if (mCustomerListPresenter != null) {
					mCustomerListPresenter.onSearchError("搜索失败," + responseError.getMessage());
					responseError.printStackTrace();
				}
			}

			@Override
			public void onResponse(ArrayList<Customer> result) {
				if (mCustomerListPresenter != null) {
					mCustomerListPresenter.onLoadSuccess(result);
				}
			}
		}.executeGet(params);
	}
	/**
	 * Picks the parameter key by URL: info for the customer-list search, and keyWords for any
	 * other URL.
	 */
	private void setSearch(String value,String url) {
		if("/Api/ChatLog/GetWebCustomerList".equals(url)){
			mParams.put("info", value);
		}else {
			mParams.put("keyWords", value);
		}
	}

	@Override
	public PageResult<Customer> getPageResult() {
		return mPageResult;
	}

	/**
	 * Replaces the paging state that loadNext reads to decide whether another page exists.
	 */
	@Override
	public void setPageResult(PageResult<Customer> pageResult) {
		this.mPageResult = pageResult;

	}

}
