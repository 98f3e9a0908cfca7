/*
 * View contract for a screen that saves material chat entries and replies; the presenter calls one
 * of these four handlers after clearing the progress indicator it set through the inherited
 * IBaseView.
 */
package com.valtefen.zztx.ui.material.view;

import com.valtefen.zztx.ui.view.IBaseView;

public interface IMaterialCommunicateReplyView extends IBaseView{

    /**
     * 保存物资沟通日志成功
     */
    void handlerSaveSupplyChatLogSuccess();

    /**
     * 保存物资沟通日志失败
     * @param message
     */
    void handlerSaveSupplyChatLogFailed(String message);

    /**
     * 保存物资沟通回复成功
     */
    void handlerSaveSupplyChatLogReplySuccess();

    /**
     * 保存物资沟通回复失败
     * @param message
     */
    void handlerSaveSupplyChatLogReplyFailed(String message);
}
