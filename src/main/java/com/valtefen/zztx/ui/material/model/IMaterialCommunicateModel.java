/*
 * Model contract for loading the chat logs of one business record, keyed by business id and
 * business type.
 */
package com.valtefen.zztx.ui.material.model;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IMaterialCommunicateModel extends IBaseModel {

    /**
     * 获取日志列表
     *
     * @param businessId
     */
    void getSupplyChatLogs(long businessId,int businessType);

}
