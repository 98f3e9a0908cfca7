/*
 * Declares two paged project lists, one awaiting dispatch and one already dispatched, each
 * searchable by object name and refreshable. The current page, total pages and search text are
 * exposed so the view can drive paging through getNextData, with a type choosing the list.
 */
package com.valtefen.zztx.presenter.i;

public interface IProjectDispatchListPresenter extends IBasePresenter{
    //获取下一页数据
    public void getNextData(int type);
    //待派工工程列表
    public void getNotDispatched(String objectName);
    //已派工工程列表
    public void getDispatched(String objectName);
    //刷新已派工工程列表
    public void refreshDispatched();
    //刷新待派工工程列表
    public void refreshNotDispatched();
    //获取当前页码
    public int getCurrentPage();
    //设置当前页码
    public void setCurrentPage(int currentPage);
    //获取总页数
    public int getTotalPage();
    //设置总页数
    public void setTotalPage(int totalPage);
    //获取搜索文字
    public String getSearchText();
    //设置搜索文字
    public void setSearchText(String searchText);
}
