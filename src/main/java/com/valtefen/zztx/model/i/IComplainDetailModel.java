/*
 * Loads complaint detail for a long planId, and submits changes as a HashMap of named parameters.
 */
package com.valtefen.zztx.model.i;

import java.util.HashMap;

public interface IComplainDetailModel extends IBaseModel{

    void load(long planId);

    void submit(HashMap<String,Object> params);

}
