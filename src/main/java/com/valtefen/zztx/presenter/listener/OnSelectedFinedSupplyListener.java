/*
 * Delivers Supply entries wrapped in SupplyResult, or a failure message when loading fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Supply;
import com.valtefen.zztx.entity.SupplyResult;

public interface OnSelectedFinedSupplyListener {
    void onLoadSuccess(SupplyResult<Supply> result);

    void onLoadFailed(String msg);
}
