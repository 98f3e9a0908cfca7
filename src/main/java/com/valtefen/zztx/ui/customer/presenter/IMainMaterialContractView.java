/*
 * Callback contract through which MainMaterialContractPresenter delivers the loaded main material
 * contract or a failure message.
 */
package com.valtefen.zztx.ui.customer.presenter;

import com.valtefen.zztx.entity.MainMaterialContractBean;
import com.valtefen.zztx.ui.view.IBaseView;

public interface IMainMaterialContractView extends IBaseView {
    void handlerGetContractSuccess(MainMaterialContractBean data);
    void handlerGetContractFailed(String msg);
}
