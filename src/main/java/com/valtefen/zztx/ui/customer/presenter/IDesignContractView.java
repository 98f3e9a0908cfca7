/*
 * Callback contract through which DesignContractPresenter delivers the loaded design contract or a
 * failure message.
 */
package com.valtefen.zztx.ui.customer.presenter;

import com.valtefen.zztx.entity.DesignContractBean;
import com.valtefen.zztx.ui.view.IBaseView;

public interface IDesignContractView extends IBaseView {
    void handlerGetContractSuccess(DesignContractBean data);
    void handlerGetContractFailed(String msg);
}
