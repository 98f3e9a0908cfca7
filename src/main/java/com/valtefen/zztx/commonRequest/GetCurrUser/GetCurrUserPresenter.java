/*
 * Relays a current-user request from the view to GetCurrUserModel, which calls back on this
 * presenter. It forwards success and failure to the view unchanged. onDestroy passes on to the
 * model's cancellation.
 */
package com.valtefen.zztx.commonRequest.GetCurrUser;

import com.valtefen.zztx.entity.CurrUserBean;

public class GetCurrUserPresenter implements IGetCurrUserPresenter, OnGetCurrUserListener {

    private IGetCurrUserView mView;
    private IGetCurrUserModel model;

    public GetCurrUserPresenter(IGetCurrUserView view) {
        mView = view;
        model = new GetCurrUserModel(this);
    }

    @Override
    public void getCurrUser() {
        model.getCurrUser();
    }

    @Override
    public void onDestroy() {
        if(model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void onGetCurrUserSuccess(CurrUserBean currUserBean) {
        // Passes the response data on as it is, even if the server sent none.
        mView.handlerGetCurrUserSuccess(currUserBean);
    }

    @Override
    public void onGetCurrUserFailed(String msg) {
        mView.handlerGetCurrUserFailed(msg);
    }
}
