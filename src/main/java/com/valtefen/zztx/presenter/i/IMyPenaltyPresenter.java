/*
 * Penalty list contract whose PageResult state can be read and replaced. It does an initial load,
 * loads the next page, searches by keyword and refreshes.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.entity.PageResult;

public interface IMyPenaltyPresenter extends IBasePresenter {

    PageResult<MyPenalty> getPageResult();

    void setPageResult(PageResult<MyPenalty> pageResult);

    void getNextCustomerList();

    void search(String keyWords);

    void refresh();

    void getMyPenalty();
}
