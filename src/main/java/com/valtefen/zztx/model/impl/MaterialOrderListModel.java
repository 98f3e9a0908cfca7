/*
 * Pages through check-bill masters for a customer, 20 per page, with a search text sent in one of
 * four query fields. loadOrderList starts at page 1 and stores its params in mParams. loadNextData
 * reuses mParams with currentPage raised by one and rolls curPage back on failure. refreshByPage
 * fetches any page without moving curPage, but it does replace mParams, so a following
 * loadNextData keeps that call's search fields. Every response overwrites totalPage.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.MaterialOrderList;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMaterialOrderListModel;
import com.valtefen.zztx.presenter.listener.OnMaterialOrderListListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class MaterialOrderListModel implements IMaterialOrderListModel {
    private OnMaterialOrderListListener mListener;
    private VolleyRequest mRequest;
    private HashMap<String, Object> mParams;
    /**
     * Stays 0 until a response arrives. Until then loadNextData reports no more data, since 1 >= 0.
     */
    private int totalPage;
    private int curPage = 1;
    private int mCustomerId;
    private static final String URL_GET_BILL_MASTER = "/api/CheckBill/QueryCheckBillMaster";

    public MaterialOrderListModel(OnMaterialOrderListListener listener) {
        this.mListener = listener;
    }

    @Override
    public void loadOrderList(int customerId, int dataType, String data) {
        // Fields not chosen by dataType are sent as empty strings. Any dataType other than 1, 2 or
        // 3, such as 0, searches by supplyName.
        String billNo = "";
        String supplyName = "";
        String materialName = "";
        String brandCategory = "";
        // put the search text into the query field selected by dataType
        switch (dataType) {
            case 1:
                billNo = data;
                break;
            case 2:
                materialName = data;
                break;
            case 3:
                brandCategory = data;
                break;
            default:
                supplyName = data;
                break;
        }
        mRequest = new VolleyRequest<MaterialOrderList>(URL_GET_BILL_MASTER) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadOrderListFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(MaterialOrderList response) {
                // totalPage from this response sets the limit for later loadNextData calls.
                totalPage = response.getTotalPage();
                mListener.onLoadOrderList(response.getBillData());
            }
        };
        // Resetting curPage makes a new search page from the start.
        curPage = 1;
        mParams = new HashMap<>();
        mParams.put("currentPage", curPage);
        mParams.put("pageSize", 20);
        mParams.put("intentCustomerId", customerId);
        mParams.put("billNo", billNo);
        mParams.put("supplyName", supplyName);
        mParams.put("materialName", materialName);
        mParams.put("brandCategory", brandCategory);
        mRequest.executeGet(mParams);
    }

    @Override
    public void refresh(int customerId, int dataType, String data) {
        // A refresh is a full reload, so curPage returns to 1.
        loadOrderList(customerId, dataType, data);
    }

    @Override
    public void refreshByPage(int customerId, int page, int dataType, String data) {
        String billNo = "";
        String supplyName = "";
        String materialName = "";
        String brandCategory = "";
        // put the search text into the query field selected by dataType
        switch (dataType) {
            case 1:
                billNo = data;
                break;
            case 2:
                materialName = data;
                break;
            case 3:
                brandCategory = data;
                break;
            default:
                supplyName = data;
                break;
        }
        mRequest = new VolleyRequest<MaterialOrderList>(URL_GET_BILL_MASTER) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadOrderListFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(MaterialOrderList response) {
                totalPage = response.getTotalPage();
                mListener.onRefreshPageSuccess(response.getBillData());
            }
        };
        mParams = new HashMap<>();
        mParams.put("currentPage", page);
        mParams.put("pageSize", 20);
        mParams.put("intentCustomerId", customerId);
        mParams.put("billNo", billNo);
        mParams.put("supplyName", supplyName);
        mParams.put("materialName", materialName);
        mParams.put("brandCategory", brandCategory);
        mRequest.executeGet(mParams);
    }

    @Override
    public void loadNextData() {
        // Stops once curPage reaches the totalPage from the latest response.
        if (curPage >= totalPage) {
            mListener.onNotNextData();
            return;
        }
        // mParams is always set at this point. totalPage can only exceed curPage after a response,
        // and every request that produces one builds mParams first.
        mRequest = new VolleyRequest<MaterialOrderList>(URL_GET_BILL_MASTER) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // Undoing the increment makes a retry ask for the same page again.
                curPage--;
                mListener.onLoadOrderListFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(MaterialOrderList response) {
                totalPage = response.getTotalPage();
                mListener.onLoadNextData(response.getBillData());
            }
        };
        // The increment happens before sending. For example, with curPage 1 and totalPage 3 this
        // asks for page 2. Once curPage reaches 3, the next call reports onNotNextData.
        mParams.put("currentPage", ++curPage);
        mRequest.executeGet(mParams);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = null;
        mListener = null;
    }
}
