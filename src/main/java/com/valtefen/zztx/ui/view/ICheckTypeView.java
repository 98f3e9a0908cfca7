/*
 * Delivers the loaded CheckType list, or a failure message, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.CheckType;

import java.util.List;

public interface ICheckTypeView extends IBaseView {
    void getCheckTypeSuccess(List<CheckType> checkTypes);
    void getCheckTypeFailed(String message);
}
