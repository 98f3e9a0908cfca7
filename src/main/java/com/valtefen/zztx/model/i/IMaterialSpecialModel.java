/*
 * Loads the group list and the children for a project and state. Note that search takes its
 * project id as a String, unlike loadChildList's long.
 */
package com.valtefen.zztx.model.i;

public interface IMaterialSpecialModel extends IBaseModel {

    void loadGroupList();

    void loadChildList(long projectId, int state);

    void search(String projectId);
}
