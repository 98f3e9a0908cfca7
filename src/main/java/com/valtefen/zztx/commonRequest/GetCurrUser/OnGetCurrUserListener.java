/*
 * Listener the model uses to pass the current-user result to the presenter.
 */
package com.valtefen.zztx.commonRequest.GetCurrUser;

import com.valtefen.zztx.entity.CurrUserBean;

public interface OnGetCurrUserListener {

    void onGetCurrUserSuccess(CurrUserBean currUserBean);

    void onGetCurrUserFailed(String msg);
}
