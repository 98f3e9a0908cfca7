/*
 * Paged Worker list callbacks (first page, next page, no more data, and refresh, load, next-page
 * and search errors), plus a dispatch outcome with a success flag and setSentWorkers taking a
 * second Worker list.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Worker;

import java.util.ArrayList;

public interface IGetWorkersView extends IBaseView {

    void setAdapter(ArrayList<Worker> models);

    void setNextData(ArrayList<Worker> models);

    void refreshError(String error);

    void setNoMoreData();

    void loadNextError(String error);

    void loadError(String error);

    void searchError(String error);

    void showLoadMoreProgress(boolean isShow);

    void dispatchWorkersResult(boolean isSuccess, String message);

    void setSentWorkers(ArrayList<Worker> workers);
}
