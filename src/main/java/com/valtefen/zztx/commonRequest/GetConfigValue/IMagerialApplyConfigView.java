/*
 * View callback that receives the material-apply flag from the server, or false.
 */
package com.valtefen.zztx.commonRequest.GetConfigValue;

public interface IMagerialApplyConfigView {

    void handlerGetMaterialApplyConfigResult(Boolean data);
}
