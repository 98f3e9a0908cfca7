/*
 * Callbacks for a MaterialCategory list, a category's child materials and search results, the last
 * two as Material lists; setChild also receives an int id, and setError and onLoadChildError
 * report the two failure paths.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;

import java.util.List;

public interface IMaterialSpecialView extends IBaseView {

    void setError(String message);

    void setAdapter(List<MaterialCategory> materialCategories);

    void onLoadChildError(String message);

    void setChild(List<Material> materialList, int id);

    void setSearchAdapter(List<Material> materialList);
}
