/*
 * Delivers a single penalty's detail, or a failure message when loading fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.MyPenalty;

public interface OnPenaltyDetailListener {
    void onLoadPenaltyDetail(MyPenalty myPenalty);

    void onLoadPenaltyDetailFailed(String msg);
}
