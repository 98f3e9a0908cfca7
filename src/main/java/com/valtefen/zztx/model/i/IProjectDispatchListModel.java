/*
 * Model contract for two paged project lists, not dispatched and dispatched. Each loads with
 * search text, refreshes, and shares one loadNextData call. The current page, total page and
 * search text accessors expose paging and filter state the caller can read or set.
 */
package com.valtefen.zztx.model.i;

public interface IProjectDispatchListModel extends IBaseModel {

    void loadNotDispatched(String search);

    void loadDispatched(String search);

    void refreshNotDispatched();

    void refreshDispatched();

    /**
     * The tabPosition chooses which of the two lists gets its next page, so it must match the tab
     * the caller shows.
     */
    void loadNextData(int tabPosition);

    int getCurrentPage();

    void setCurrentPage(int currentPage);

    int getTotalPage();

    void setTotalPage(int totalPage);

    String getSearchText();

    void setSearchText(String searchText);
}
