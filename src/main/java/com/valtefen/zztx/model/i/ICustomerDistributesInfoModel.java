package com.valtefen.zztx.model.i;

public interface ICustomerDistributesInfoModel extends IBaseModel {

    /**
     * Looked up by a long orderId.
     */
    void loadCustomerDistributesInfo(long orderId);
}
