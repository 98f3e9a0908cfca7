/*
 * Model contract for loading users by customer id, with cancellation from the base model.
 */
package com.valtefen.zztx.commonRequest.MultiplyChoice;

import com.valtefen.zztx.model.i.IBaseModel;

public interface ICommonMultiplyChoiceModel extends IBaseModel {

    void getUsersByCustomerId(int intentCustomerId);

}
