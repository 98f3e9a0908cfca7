/*
 * Model contract: start a fetch from a server path; teardown comes from IBaseModel.
 */
package com.valtefen.zztx.commonRequest.SingleChoice;

import com.valtefen.zztx.model.i.IBaseModel;

public interface ICommonSingleChoiceModel extends IBaseModel {
    void getDatas(String url);
}
