/*
 * Worker list contract whose PageResult state can be read and replaced. It loads by a filter map,
 * loads per-type distribution details for a customer, loads the next page, searches by keyword and
 * post, refreshes and dispatches workers.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.Worker;

import java.util.Map;

public interface IGetWorkersPresenter extends IBasePresenter {

    PageResult<Worker> getPageResult();

    void setPageResult(PageResult<Worker> pageResult);

    void getGetWorkers(Map<String, Object> map);

    void getCustomerWorkerTypeDistributeDetails(long typeId, String keyWords, long customerId);

    void getNextGetWorkers();

    void search(String keyWords,int postId);

    void refresh();

    void dispatchWorkers(Map<String, Object> map);
}
