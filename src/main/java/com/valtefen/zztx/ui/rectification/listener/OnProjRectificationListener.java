/*
 * Callbacks through which ProjRectificationModel reports the first page, load errors, each further
 * page, and reaching the end of paging.
 */
package com.valtefen.zztx.ui.rectification.listener;

import com.valtefen.zztx.ui.rectification.bean.RectificationBean;

import java.util.List;

public interface OnProjRectificationListener {

    void onLoadSuccess(List<RectificationBean> beans);

    void onLoadFailed(String errorMsg);

    void onLoadNext(List<RectificationBean> beans);

    void onNotMoreData();

}
