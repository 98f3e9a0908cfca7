/*
 * View contract for a screen listing material chat logs; the presenter calls one of these handlers
 * per load, after hiding progress.
 */
package com.valtefen.zztx.ui.material.view;

import com.valtefen.zztx.entity.SupplyChatLog;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.List;

public interface IMaterialCommunicateView extends IBaseView{
    /**
     * 获取物资沟通日志成功
     *
     * @param data
     */
    void handlerGetSupplyChatLogSuccess(List<SupplyChatLog> data);

    /**
     * 获取物资沟通日志失败
     *
     * @param message
     */
    void handlerGetSupplyChatLogFailed(String message);
}
