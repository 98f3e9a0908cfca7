/*
 * Delivers one page of Saleman entries wrapped in PageResult, or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.Saleman;

public interface OnSelectedFinedPersonListener {
    void onLoadSuccess(PageResult<Saleman> result);

    void onLoadFailed(String msg);
}
