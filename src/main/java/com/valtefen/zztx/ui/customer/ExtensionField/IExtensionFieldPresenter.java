/*
 * Presenter contract that starts the extension-field fetch, plus base presenter lifecycle.
 */
package com.valtefen.zztx.ui.customer.ExtensionField;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IExtensionFieldPresenter extends IBasePresenter {

    /**
     * 获取扩展字段数据
     */
    void GetExtFieldInfo();
}
