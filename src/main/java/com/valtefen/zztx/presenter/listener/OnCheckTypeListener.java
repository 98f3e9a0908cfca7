/*
 * Delivers the list of CheckType entries, or a failure message when loading fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.CheckType;

import java.util.List;

public interface OnCheckTypeListener {
    void onGetCheckTypeFailed(String msg);

    void onGetCheckTypeSuccess(List<CheckType> checkTypes);
}
