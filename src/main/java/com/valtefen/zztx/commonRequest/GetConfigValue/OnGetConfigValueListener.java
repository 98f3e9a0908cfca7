/*
 * Listener the model uses to report config results back to the presenter.
 */
package com.valtefen.zztx.commonRequest.GetConfigValue;

public interface OnGetConfigValueListener {

    void onSuccess();

    void onFailed();

    void onGetMaterialApplyConfig(Boolean data);
}
