/*
 * A single model call that submits an entrust request as a map of named parameters.
 */
package com.valtefen.zztx.model.i;

import java.util.Map;

public interface IEntrustModel extends IBaseModel {

    void submit(Map<String, Object> params);
}
