/*
 * Declares how a view receives a SupplyResult of Supply entries, or an error string.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Supply;
import com.valtefen.zztx.entity.SupplyResult;

public interface ISelectedFinedSupplyView extends IBaseView {
    void handlerLoadSuccess(SupplyResult<Supply> list);

    void handlerLoadFailed(String error);
}
