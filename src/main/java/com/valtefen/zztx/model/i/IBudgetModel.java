/*
 * Loads a project's budget list or its budget change data, both keyed by the same int project id.
 */
package com.valtefen.zztx.model.i;

public interface IBudgetModel extends IBaseModel {

    void loadBudgetList(int projectId);

    void loadBudgetChangeData(int projectId);

}
