/*
 * Declares the calls for a paged penalty list view. It receives a first list, further pages, a
 * no-more-data signal and a load-more indicator toggle. Search, next-page, refresh and load each
 * report errors through their own method.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MyPenalty;

import java.util.ArrayList;

public interface IMyPenaltyView extends IBaseView{

    void setAdapter(ArrayList<MyPenalty> list);

    void loadError(String message);

    void setNextData(ArrayList<MyPenalty> list);

    void showLoadMoreProgress(boolean isShow);

    void setNoMoreData();

    void searchError(String message);

    void loadNextError(String message);

    void refreshError(String message);
}
