/*
 * Model contract for paged material orders: load or refresh by project, state and search text,
 * load the next page with no arguments, or refresh a specific page index and size.
 */
package com.valtefen.zztx.model.i;

public interface IMaterialOrderListModel extends IBaseModel {

    void loadOrderList(int projectId, int state, String search);

    void refresh(int projectId, int state, String keyword);

    void loadNextData();

    void refreshByPage(int pageIndex, int pageSize, int applyState, String search);
}
