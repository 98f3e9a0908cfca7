/*
 * View callbacks for the current-user result; the failure message may be empty.
 */
package com.valtefen.zztx.commonRequest.GetCurrUser;

import com.valtefen.zztx.entity.CurrUserBean;
import com.valtefen.zztx.ui.view.IBaseView;

public interface IGetCurrUserView extends IBaseView {

    void handlerGetCurrUserSuccess(CurrUserBean currUserBean);

    void handlerGetCurrUserFailed(String msg);
}
