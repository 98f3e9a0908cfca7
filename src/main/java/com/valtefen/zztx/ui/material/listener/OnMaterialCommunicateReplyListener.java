/*
 * Callback contract for the two write operations on material chat, saving a new log entry and
 * saving a reply to one, each reporting either success or a failure message.
 */
package com.valtefen.zztx.ui.material.listener;

public interface OnMaterialCommunicateReplyListener{
    /**
     * 保存物资沟通日志成功
     */
    void onSaveSupplyChatLogSuccess();

    /**
     * 保存物资沟通日志失败
     * @param message
     */
    void onSaveSupplyChatLogFailed(String message);

    /**
     * 保存物资沟通回复成功
     */
    void onSaveSupplyChatLogReplySuccess();

    /**
     * 保存物资沟通回复失败
     * @param message
     */
    void onSaveSupplyChatLogReplyFailed(String message);
}
