/*
 * Serves the evaluation screens: paged customer lists, a customer's evaluation state, template and
 * detail, and submitting an evaluation, each reported to the listener given at construction.
 * Paging state (search text, history flag, current and total page) is set by a first-page load and
 * read by loadNextCustomerListData, so a first-page load must come before paging. First-page loads
 * use their own request field; next-page and all other calls share one field, so a new call there
 * replaces the reference to an earlier one. onDestroy cancels both fields' current requests.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.EvaluateMaster;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.ResponseResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IEvaluateModel;
import com.valtefen.zztx.presenter.listener.OnEvaluateListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class EvaluateModel implements IEvaluateModel {
    /**
     * Shared by next-page, state, template, detail and submit requests; only the latest one can be
     * cancelled.
     */
    private VolleyRequest mRequest;
    /**
     * Used only for first-page loads, so starting a new search cancels just the previous
     * first-page load.
     */
    private VolleyRequest mPageRequest;
    /**
     * Serializes only fields marked with the Gson Expose annotation and writes null fields
     * explicitly, which shapes the submitted JSON.
     */
    private Gson mGson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
    private String mSearchText;

    private int mTotalPage;
    private int mCurrentPage;
    /**
     * Carries 1 for the evaluated list and 0 for the not evaluated list into next-page requests.
     */
    private int isHistory;

    private OnEvaluateListener mListener;

    public EvaluateModel(OnEvaluateListener listener) {
        mListener = listener;
    }

    private void loadAppraisalCustomerList(String searchText, int historyFlag) {
        mSearchText = searchText;
        // A new search always restarts at page 1.
        mCurrentPage = 1;
        isHistory = historyFlag;
        if (mPageRequest != null) {
            mPageRequest.cancel();
        }
        mPageRequest = new VolleyRequest<PageResult<Customer>>("/Api/Evaludate/QueryIntentCustomers") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadCustomerListFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(PageResult<Customer> response) {
                // The total page count from the first page bounds later next-page calls.
                mTotalPage = response.getTotalpages();
                mListener.onLoadCustomerList(response.getRows());
            }
        };
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("keyWords", searchText);
        // Page size is fixed at 20 for both first and next pages.
        map.put("pageSize", 20);
        map.put("pageNo", mCurrentPage);
        map.put("isHistory", historyFlag);
        mPageRequest.executeGet(map);
    }

    @Override
    public void loadAppraisalCustomerList(String searchText) {
        // Flag 1 selects history (already evaluated) customers; loadNotAppraisalCustomerList
        // passes 0.
        loadAppraisalCustomerList(searchText, 1);
    }

    @Override
    public void loadNotAppraisalCustomerList(String searchText) {
        loadAppraisalCustomerList(searchText, 0);
    }

    @Override
    public void loadNextCustomerListData() {
        // The page is advanced before the check: with 3 total pages and current page 3 the counter
        // becomes 4, exceeds 3, and the listener is told there is no more data without sending a
        // request.
        mCurrentPage++;
        if (mCurrentPage > mTotalPage) {
            mListener.onNotNextData();
            return;
        }
        mRequest = new VolleyRequest<PageResult<Customer>>("/Api/Evaludate/QueryIntentCustomers") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadNextDataFailed("数据加载失败," + error.getMessage());
                // Steps back so the next attempt asks for the same page again.
                mCurrentPage--;
            }

            @Override
            public void onResponse(PageResult<Customer> response) {
                // The total is refreshed from every page in case the server's count changed.
                mTotalPage = response.getTotalpages();
                mListener.onLoadNextData(response.getRows());
            }
        };
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("keyWords", mSearchText);
        map.put("pageSize", 20);
        map.put("pageNo", mCurrentPage);
        map.put("isHistory", isHistory);
        mRequest.executeGet(map);
    }

    @Override
    public void loadAppraisalState(int customerId) {
        mRequest = new VolleyRequest<Boolean>("/Api/Evaludate/IsInsideEvaluted") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // State failures are reported with an empty message.
                mListener.onLoadAppraisalStateFailed("");
            }

            @Override
            public void onResponse(Boolean response) {
                mListener.onLoadAppraisalState(response);
            }
        };
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("customerId", customerId);
        mRequest.executeGet(map);
    }

    @Override
    public void loadAppraisalTemp(int customerId) {
        mRequest = new VolleyRequest<ArrayList<EvaluateMaster>>("/Api/Evaludate/GetEvaluteMappingData") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadAppraisalTempFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<EvaluateMaster> response) {
                mListener.onLoadAppraisalTemp(response);
            }
        };
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("customerId", customerId);
        mRequest.executeGet(map);
    }

    @Override
    public void loadAppraisalDetail(int customerId) {
        mRequest = new VolleyRequest<ArrayList<EvaluateMaster>>("/Api/Evaludate/GetEvaluteInsideMasters") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadAppraisalDetailFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<EvaluateMaster> response) {
                mListener.onLoadAppraisalDetail(response);
            }
        };
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("customerId", customerId);
        mRequest.executeGet(map);
    }

    @Override
    public void submitAppraisal(ArrayList<EvaluateMaster> value) {
        mRequest = new VolleyRequest<ResponseResult>("/Api/Evaludate/SaveInsideEvalute") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSubmitSuccess(false, "提交失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ResponseResult response) {
                // Success is judged only by whether the success field is present; any non-null
                // value counts as success.
                if (response.getSuccess() == null) {
                    mListener.onSubmitSuccess(false, "提交失败，" + response.getSuccess());
                } else {
                    mListener.onSubmitSuccess(true, "提交成功");
                }
            }
        };
        // The evaluation list is posted as a JSON body built with the Expose-only Gson above.
        String jsonText = mGson.toJson(value);
        mRequest.executePost(jsonText);
    }

    /**
     * Setters and getters let the caller save and restore paging state, for example across a
     * screen rebuild.
     */
    @Override
    public void setTotalPage(int totalPage) {
        mTotalPage = totalPage;
    }

    @Override
    public int getTotalPage() {
        return mTotalPage;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    @Override
    public int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        if (mPageRequest != null) {
            mPageRequest.cancel();
        }
        mPageRequest = null;
        mRequest = null;
    }
}
