/*
 * Contract for loading worker-type distribution detail by sales order, worker type and customer.
 */
package com.valtefen.zztx.model.i;

public interface IWorkerTypeDistributeDetailModel extends IBaseModel {
    void loadWorkerTypeDistributeDetail(long salesOrderBasicId,String workerType,long customerId);

}
