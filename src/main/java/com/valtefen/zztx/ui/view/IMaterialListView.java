/*
 * Delivers a MaterialCategory list, or an error message, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MaterialCategory;

import java.util.List;

public interface IMaterialListView extends IBaseView {

    void handlerGetMaterialList(List<MaterialCategory> materialCategories);

    void setError(String message);
}
