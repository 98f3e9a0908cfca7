/*
 * Callbacks a model uses to report fetched data or a failure message.
 */
package com.valtefen.zztx.ui.customer.ExtensionField;

public interface OnExtensionFieldListener {
    void onGetExtFieldInfoSuccess(Object data);

    void onGetExtFieldInfoFailed(String message);
}
