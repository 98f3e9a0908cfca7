/*
 * Model contract for a paged worker list: load from named parameters, refresh, load the next page,
 * search by keyword and page, and get or set the held PageResult<Worker>. It also loads one
 * customer's distribution details for a worker type and worker, and dispatches workers from a
 * parameter map.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.Worker;

import java.util.Map;

public interface IGetWorkersModel extends IBaseModel {

    void load(Map<String, Object> params);

    void refresh();

    void loadNext();

    void search(String keyword, int pageIndex);

    PageResult<Worker> getPageResult();

    void setPageResult(PageResult<Worker> pageResult);

    /**
     * Takes customerId and workerId as long and workerType as a String, so callers must pass the
     * type text as well as both ids.
     */
    void getCustomerWorkerTypeDistributeDetails(long customerId, String workerType, long workerId);

    void dispatchWorkers(Map<String, Object> params);
}
