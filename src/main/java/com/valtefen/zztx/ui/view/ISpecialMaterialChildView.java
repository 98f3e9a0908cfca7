/*
 * Declares how a view receives a list of materials, or an error string.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Material;

import java.util.List;

public interface ISpecialMaterialChildView extends IBaseView {
    void setResponseSuccess(List<Material> list);

    void setResponseError(String error);
}
