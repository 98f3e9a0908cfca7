/*
 * Submit outcome callbacks, where the success and the failure path each receive a message string.
 */
package com.valtefen.zztx.ui.view;

public interface IApplyWorkerView extends IBaseView {
    void handlerSubmitSuccess(String message);

    void handlerSubmitFailed(String message);
}
