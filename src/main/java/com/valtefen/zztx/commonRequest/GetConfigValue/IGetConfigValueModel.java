/*
 * Model contract that adds the two config requests to the base model's lifecycle.
 */
package com.valtefen.zztx.commonRequest.GetConfigValue;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IGetConfigValueModel extends IBaseModel {

    void getConfigValue(String configCode);

    void getMaterialApplyConfig();
}
