/*
 * Model contract for the current-user request, which is cancelled through the base model's
 * onDestroy.
 */
package com.valtefen.zztx.commonRequest.GetCurrUser;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IGetCurrUserModel extends IBaseModel {

    void getCurrUser();

}
