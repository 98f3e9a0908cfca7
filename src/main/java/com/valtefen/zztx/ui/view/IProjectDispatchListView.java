/*
 * A paged dispatch list view receives the first page, each later page, a signal that no pages
 * remain, or a load error.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.ProjectDispatch;

import java.util.ArrayList;

public interface IProjectDispatchListView extends IBaseView {

    void handlerLoadFailed(String error);

    void handlerLoadSuccess(ArrayList<ProjectDispatch> dispatchList);

    void handlerLoadNextData(ArrayList<ProjectDispatch> dispatchList);

    void handlerNotNextData();
}
