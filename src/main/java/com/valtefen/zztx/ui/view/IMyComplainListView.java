/*
 * Paged MyComplainCustomer list callbacks: a first load and a next page, each with a failure
 * method, setNoMoreData at the end, a load-more progress toggle, and a search error callback.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MyComplainCustomer;

import java.util.ArrayList;

public interface IMyComplainListView extends IBaseView {
    void handlerLoadData(ArrayList<MyComplainCustomer> complainCustomers);
    void handlerLoadFailed(String error);


    void loadNextError(String error);
    void setNextData(ArrayList<MyComplainCustomer> complainCustomers);
    void setNoMoreData();
    void showLoadMoreProgress(boolean isShow);

    void searchError(String error);
}
