/*
 * Fetches the fine type list, and submits a fine as a HashMap of named parameters.
 */
package com.valtefen.zztx.model.i;

import java.util.HashMap;

public interface IGoFineModel extends IBaseModel {

    void getFineTypeList();

    void submit(HashMap<String, Object> params);

}
