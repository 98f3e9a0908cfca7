/*
 * View callbacks that receive fetched extension-field data or a failure message.
 */
package com.valtefen.zztx.ui.customer.ExtensionField;

import com.valtefen.zztx.ui.view.IBaseView;

public interface IExtensionFieldView extends IBaseView {

    void handlerGetExtFieldInfoSuccess(Object data);

    void handlerGetExtFieldInfoFailed(String message);
}
