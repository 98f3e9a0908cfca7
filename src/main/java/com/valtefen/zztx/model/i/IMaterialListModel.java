/*
 * Loads materials by area type and project, or by one area id.
 */
package com.valtefen.zztx.model.i;

public interface IMaterialListModel extends IBaseModel {

    void load(int areaType, int projectId);

    void loadMaterialByArea(int areaId);
}
