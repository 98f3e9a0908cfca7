/*
 * Wraps the customer-management endpoints behind callbacks: each method builds one GET or POST
 * request, fills its query map and forwards the parsed result or error message to the listener
 * given at construction. The draft or intent customer list is paged. loadCustomerList fixes the
 * keyword, the state and page 1, and later loadNext calls reuse those cached values plus the last
 * PageResult to fetch the following page or to report the end. Every call replaces mRequest, so
 * onDestroy cancels only the request created most recently.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerStateEntity;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICustomerManagementModel;
import com.valtefen.zztx.presenter.listener.OnCustomerManagementListener;
import com.android.common.http.ResponseError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 客户信息管理
 */

public class CustomerManagementModel implements ICustomerManagementModel{

    private OnCustomerManagementListener mListener;
    private VolleyRequest mRequest;
    /**
     * Last page received from loadCustomerList or loadNext. loadNext compares its page number with
     * its total pages to decide whether more pages exist. It stays null until the first list
     * response arrives.
     */
    private PageResult pageResult;
    private String searchText; //搜索内容的缓存
    /**
     * Keyword from the last loadCustomerList call, reused by loadNext so that later pages match
     * the first one.
     */
    private String listKeyWord = ""; //列表关键字的缓存
    /**
     * Chooses the endpoint in getUrl and whether the state parameter is sent at all; set by
     * loadCustomerList and read again by loadNext.
     */
    private int intentCustomerState = -1; //-1 时请求草稿客户列表
    /**
     * Page number of the newest list request: reset to 1 by loadCustomerList, raised before each
     * loadNext request and lowered again if that request fails.
     */
    private int currPage = 1; //当前页码


    public CustomerManagementModel(OnCustomerManagementListener listener){
        mListener = listener;
    }

    /**
     * 获取客户状态统计
     */
    public void getCustomerStateCount() {
        (mRequest = new VolleyRequest<NormalResult<CustomerStateEntity>>("Api/WebIntentCustomer/GetCustomerStateCount"){
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetCustomerStateCountFailed(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<CustomerStateEntity> response) {
                mListener.onGetCustomerStateCountSuccess(response);
            }
        }).executeGet();
    }

    @Override
    public void loadTurnIntentionPermission() {
        mRequest = new VolleyRequest<Boolean>("/Api/User/PermissionValidate"){

            @Override
            public void onErrorResponse(ResponseError error) {
                // A failed permission check is reported through the list-failure callback, with
                // the same load-failed prefix as the list requests.
                mListener.onLoadCustomerListFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(Boolean response) {
                mListener.onLoadPermission(response);
            }
        };

        // Asks whether the current user holds the named permission code; the boolean answer goes
        // unchanged to onLoadPermission.
        Map<String, Object> map = new HashMap<>(1);
        map.put("permissionCode", "Crm_DraftCustomerManage_Change");
        mRequest.executeGet(map);
    }

    /**
     * 客户备案
     * @param draftCustomerId
     * @param status
     * @param reason
     * @param dateTime
     */
    public void CustomerReportToFile(long draftCustomerId, int status, String reason, final Date dateTime) {
        mRequest = new VolleyRequest<EmptyDataResult>("/api/CustomerInfoInput/CustomerReportToFile"){
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onReportToFileFailed(error.getMessage());
            }

            @Override
            public void onResponse(EmptyDataResult response) {
                response.getStatus();
                mListener.onReportToFileSuccess();
            }
        };
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>();
        map.put("draftCustomerId", draftCustomerId);
        map.put("stauts", status);
        map.put("reason", reason);
        // Dates are sent as a four-digit year, two-digit month and two-digit day joined by
        // hyphens; a null date leaves the key out of the request entirely.
        if(dateTime != null){
            map.put("dateTime", sdf.format(dateTime));
        }
        mRequest.executeGet(map);
    }

    @Override
    public void loadCustomerList(String keyWord, int intentCustomerState) {
        // Caching the keyword and state here is what lets loadNext request further pages of this
        // same list without arguments.
        this.intentCustomerState = intentCustomerState;
        listKeyWord = keyWord;
        currPage = 1; //重置页码
        String url = getUrl(intentCustomerState);

        mRequest = new VolleyRequest<PageResult<Customer>>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadCustomerListFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(PageResult<Customer> response) {
                pageResult = response;
                mListener.onLoadCustomerList(response);
            }
        };
        Map<String, Object> map = new HashMap<>(3);
        map.put("keyWords", keyWord);
        // For state -1 the draft endpoint is used and no state is sent. For example, state 2 goes
        // to QueryIntentCustomer with intentCustomerState=2, pageNo=1 and pageSize=20.
        if(intentCustomerState != -1) map.put("intentCustomerState", intentCustomerState);
        map.put("pageNo", currPage);
        map.put("pageSize", 20);
        mRequest.executeGet(map);
    }

    @Override
    public void search(String keyWord) {
        searchText = keyWord;

        mRequest = new VolleyRequest<ArrayList<Customer>>("/Api/WebIntentCustomer/QueryDraftOrIntentCustomer") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSearchFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<Customer> response) {
                mListener.onSearch(response);
            }
        };
        Map<String, Object> map = new HashMap<>(3);
        map.put("keyWords", keyWord);
        mRequest.executeGet(map);
    }

    @Override
    public void loadNext() {
        // Stops when the last response was already the final page, for example pageno 3 of
        // totalpages 3, and signals the end with a null list. With no earlier response the request
        // is still sent.
        if(pageResult != null && pageResult.getPageno() == pageResult.getTotalpages()) {
            mListener.onNextCustomerList(null);
            return;
        }
        String url = getUrl(intentCustomerState);

        mRequest = new VolleyRequest<PageResult<Customer>>(url){
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadCustomerListFailed("数据加载失败," + error.getMessage());
                // Undoing the pre-increment lets a retry ask for the same page number again;
                // without it a failed page would be skipped.
                currPage--; //重置页码
            }

            @Override
            public void onResponse(PageResult<Customer> response) {
                pageResult = response;
                mListener.onNextCustomerList(response);
            }
        };

        Map<String, Object> map = new HashMap<>(3);
        map.put("keyWords", listKeyWord);
        if(intentCustomerState != -1) map.put("intentCustomerState", intentCustomerState);
        // Pre-increment: right after loadCustomerList, the first loadNext asks for page 2.
        map.put("pageNo", ++currPage); //页码递增
        map.put("pageSize", 20);
        mRequest.executeGet(map);
    }

    @Override
    public void refresh() {
    }

    /**
     * 撤回公客（退回公客）
     * @param id 草稿客户id
     * @param seaClassId 公海分类id
     */
    @Override
    public void backToSea(int seaClassId, int id) {

        Map<String, Object> map = new HashMap<>(2);
        map.put("seaClassId", seaClassId);
        map.put("draftCustomerId", id);

        // The map is handed to the request constructor and executePost receives null, so the
        // parameters travel through the constructor.
        mRequest = new VolleyRequest<Object>("/api/SeaCustomer/BackSea", map) {
            @Override
            public void onErrorResponse(ResponseError error) {
                String s = error.getMessage();
                mListener.onBackToSeaFailed(s);
            }

            @Override
            public void onResponse(Object response) {
                String s = response.toString();
                mListener.onBackToSeaSuccess(response);
            }
        };
        mRequest.executePost(null);
    }

    @Override
    public void onDestroy() {
        if(mRequest != null) mRequest.cancel();
        mRequest = null;
    }

    /**
     * 获取请求地址
     * @param intentCustomerState
     * @return
     */
    private String getUrl(int intentCustomerState) {
        // -1 selects the draft customer query; any other value, including 0, selects the intent
        // customer query.
        if(intentCustomerState == -1) return "/Api/WebIntentCustomer/QueryDraftCustomer";
        else return "/Api/WebIntentCustomer/QueryIntentCustomer";
    }


}
