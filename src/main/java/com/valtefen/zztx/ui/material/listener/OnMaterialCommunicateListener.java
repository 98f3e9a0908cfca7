/*
 * Callback contract a model uses to hand back the result of loading material chat logs: either the
 * list of entries or an error message.
 */
package com.valtefen.zztx.ui.material.listener;

import com.valtefen.zztx.entity.SupplyChatLog;

import java.util.List;

public interface OnMaterialCommunicateListener {
    /**
     * 获取物资沟通日志成功
     *
     * @param data
     */
    void onGetSupplyChatLogSuccess(List<SupplyChatLog> data);

    /**
     * 获取物资沟通日志失败
     *
     * @param message
     */
    void onGetSupplyChatLogFailed(String message);

}
