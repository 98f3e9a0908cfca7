/*
 * Delivers a ComplainDetail or a load failure message, plus a submit flag and message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.ComplainDetail;

public interface OnComplainDetailListener {
    void onLoadData(ComplainDetail entity);

    void onLoadFailed(String msg);

    void onSubmit(boolean b, String msg);
}
