/*
 * Contract for paging two rectification lists, rectified and not yet rectified, with keyword
 * search, next-page loading, refresh with the last keyword, and access to the page counters and
 * search text.
 */
package com.valtefen.zztx.ui.rectification.model;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IProjRectificationModel extends IBaseModel {

    void loadRectification(String keywords);

    void loadNotRectification(String keywords);

    void loadNextData();

    void getNextDataRectfication();

    void refreshNotRectification();

    void refreshRectification();

    int getCurrentPage();

    void setCurrentPage(int currentPage);

    int getTotalPage();

    void setTotalPage(int totalPage);

    void setSearchText(String searchText);

    String getSearchText();


}
