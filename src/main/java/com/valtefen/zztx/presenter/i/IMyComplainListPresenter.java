/*
 * Complaint list contract whose PageResult state can be read and replaced. It loads the first page
 * and the next page by type, and searches by keyword.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.MyComplainCustomer;
import com.valtefen.zztx.entity.PageResult;

public interface IMyComplainListPresenter extends IBasePresenter {

    PageResult<MyComplainCustomer> getPageResult();

    void setPageResult(PageResult<MyComplainCustomer> pageResult);

    void getMyComplainList(int type);

    void getNextMyComplainList(int type);

    void search(String keyWords);

}
