/*
 * A single model call that loads the default customer list from a map of named query parameters.
 */
package com.valtefen.zztx.model.i;

import java.util.Map;

public interface IDefaultCustomerListModel extends IBaseModel {

    void load(Map<String, Object> params);
}
