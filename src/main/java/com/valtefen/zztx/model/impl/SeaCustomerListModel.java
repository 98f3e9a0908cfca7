/*
 * Pages through sea customers filtered by keyword and class, 20 rows per page, and posts bulk
 * receive and distribute actions for selected customer ids. loadSeaCustomerList resets to page 1
 * and stores the filters that loadNetData reuses for each following page, so it must run first;
 * before that the keyword is null and the class id 0. Both loads register under the same tag.
 * Receive and distribute detect server-side rejection by searching the response's string form.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.seaCustomer.SeaCustomer;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomerPagerResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ISeaCustomerListModel;
import com.valtefen.zztx.presenter.listener.OnSeaCustomerListListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeaCustomerListModel extends BaseModel<OnSeaCustomerListListener> implements ISeaCustomerListModel {
    private int mTotalPage;
    /**
     * The 1-based page index most recently requested.
     */
    private int mCurPage = 1;
    private String mSearchText;
    private int mSeaClassId;

    public SeaCustomerListModel(OnSeaCustomerListListener listener) {
        super(listener);
    }

    @Override
    public void loadSeaCustomerList(String searchText, int seaClassId) {
        // A new search always restarts at the first page and replaces the stored filters used by
        // loadNetData.
        mCurPage = 1;
        mSearchText = searchText;
        this.mSeaClassId = seaClassId;
        VolleyRequest request = new VolleyRequest<SeaCustomerPagerResult<SeaCustomer>>("/api/SeaCustomer/GetSeaCustomers") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // A failed first page leaves the index at 1 so the next page request asks for page
                // 2.
                mCurPage = 1;
                mListener.onGetFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(SeaCustomerPagerResult<SeaCustomer> response) {
                // Only the rows are handed to the listener.
                mListener.onGetSuccess(response.getData().getRows());
                response.getData().getPager();
            }

        };
        addRequest("loadSeaCustomerList", request);
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("keyword", searchText);
        params.put("seaClassId", seaClassId);
        params.put("currPageIndex", mCurPage);
        params.put("pageSize", 20);
        request.executeGet(params);
    }

    @Override
    public void setCurrentPage(int currentPage) {

    }

    @Override
    public void loadNetData() {
        // The index is raised before the request so it asks for the next page; the error path
        // lowers it again, so after page 2 fails the index is back at 1 and the next call asks for
        // page 2 again.
        ++mCurPage;
        VolleyRequest request = new VolleyRequest<SeaCustomerPagerResult<SeaCustomer>>("/api/SeaCustomer/GetSeaCustomers") {

            @Override
            public void onErrorResponse(ResponseError error) {
                mCurPage--;
                mListener.onNextDataFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(SeaCustomerPagerResult<SeaCustomer> response) {
                mListener.onNextData(response.getData().getRows());
            }
        };
        addRequest("loadSeaCustomerList", request);
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("keyword", mSearchText);
        params.put("seaClassId", mSeaClassId);
        params.put("currPageIndex", mCurPage);
        params.put("pageSize", 20);
        request.executeGet(params);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setTotalPage(int totalPage) {

    }

    @Override
    public int getTotalPage() {
        return mTotalPage;
    }

    @Override
    public int getCurrentPage() {
        return mCurPage;
    }

    @Override
    public void receiveSeaCustomers(List<Integer> list) {
        // Posts the selected ids as a JSON array body; ids 3 and 5 become "[3,5]".
        VolleyRequest request = new VolleyRequest<Object>("/api/SeaCustomer/GetSeaCustomer") {
            @Override
            public void onErrorResponse(ResponseError error) {
                String mes = error.getMessage();
                mListener.onReceiveFailed("领取失败," + mes);
            }

            @Override
            public void onResponse(Object response) {
                String result = response.toString();
                // On a rejection the text after "Msg=" minus its last character is the server
                // message: "{Status=-1.0, Msg=taken}" splits into "{Status=-1.0, " and "taken}",
                // giving "taken".
                if (result.contains("Status=-1.0")) {
                    String[] array = result.split("Msg=");
                    result = array[1].substring(0, array[1].length() - 1);
                    mListener.onReceiveFailed("领取失败," + result);
                } else {
                    mListener.onReceiveSuccess(response);
                }
            }
        };
        addRequest("receiveSeaCustomers", request);
        request.executePost(new Gson().toJson(list));
    }

    @Override
    public void distributeSeaCustomers(List<Integer> list, int id) {
        // The salesman id travels as a request parameter given to the constructor, while the
        // customer ids form the JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("salesManId", id);

        // This request is not passed to addRequest; its rejection check works the same way as in
        // receiveSeaCustomers.
        new VolleyRequest<Object>("/api/SeaCustomer/DistributeSeaCustomer", map) {
            @Override
            public void onResponse(Object response) {
                String result = response.toString();
                if (result.contains("Status=-1.0")) {
                    String[] array = result.split("Msg=");
                    result = array[1].substring(0, array[1].length() - 1);
                    mListener.onDestributeFailed("分配失败," + result);
                } else {
                    mListener.onDestributeSuccess(response);
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                String mes = error.getMessage();
                mListener.onDestributeFailed("分配失败," + mes);
            }
        }.executePost(new Gson().toJson(list));
    }

    @Override
    public void getSeaCustomer(long id) {

    }
}
