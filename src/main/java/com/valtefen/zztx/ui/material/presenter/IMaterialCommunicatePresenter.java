/*
 * Presenter contract through which a screen asks for the chat logs of one business record and
 * type.
 */
package com.valtefen.zztx.ui.material.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IMaterialCommunicatePresenter extends IBasePresenter {

    /**
     * 获取沟通日志列表
     * @param businessId
     * @param type
     */
    void getSupplyChatLogs(long businessId,int type);
}
