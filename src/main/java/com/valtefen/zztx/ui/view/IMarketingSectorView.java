/*
 * Delivers a RoleResult, or an error string on failure, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.RoleResult;

public interface IMarketingSectorView extends IBaseView {
    void handlerLoadMarketingSector(RoleResult roleResult);

    void handlerLoadFailed(String error);
}
