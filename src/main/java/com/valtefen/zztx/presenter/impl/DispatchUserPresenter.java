/*
 * Drives the dispatch-user screen by taking requests from the view, forwarding them to a
 * DispatchUserModel created with this presenter as its listener, and passing the model's callbacks
 * back to the view. Submitting a dispatch toggles a blocking progress dialog. Loading or
 * refreshing the user list toggles the inline progress indicator. Each callback turns off the
 * indicator its request turned on before handing the list, result or message to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.UserPinYinList;
import com.valtefen.zztx.model.i.IDispatchUserModel;
import com.valtefen.zztx.model.impl.DispatchUserModel;
import com.valtefen.zztx.presenter.i.IDispatchUserPresenter;
import com.valtefen.zztx.presenter.listener.OnSelectDispatchUserListener;
import com.valtefen.zztx.ui.view.IDispatchUserView;

import java.util.ArrayList;

public class DispatchUserPresenter implements IDispatchUserPresenter,OnSelectDispatchUserListener {

    private IDispatchUserModel mModel;
    private IDispatchUserView mView;

    public DispatchUserPresenter(IDispatchUserView view) {
        mView=view;
        this.mModel = new DispatchUserModel(this);
    }

    @Override
    public void dispatch(int currUserId, int userId, String repairBills,int type) {
        mView.showProgressDialog(true);
        mModel.submit(currUserId,userId,repairBills,type);
    }

    @Override
    public void getDispatchUser(int id, String keyword) {
        mView.showProgress(true);
        mModel.loadDispatchUser(id, keyword);
    }

    @Override
    public void refresh() {
        mView.showProgress(true);
        mModel.refresh();
    }

    @Override
    public void onSubmit(boolean success, String message) {
        mView.showProgressDialog(false);
        mView.handlerDispatchResponse(success,message);
    }

    @Override
    public void onLoadDispatchUser(ArrayList<UserPinYinList> userList) {
        mView.showProgress(false);
        mView.handlerLoadDispatchUser(userList);
    }

    @Override
    public void onLoadFailed(String message) {
        mView.showProgress(false);
        mView.handlerLoadFailed(message);
    }

    /**
     * Destroys the model and drops both references; because mModel is null afterwards, a repeated
     * call skips the model.
     */
    @Override
    public void onDestroy() {
        if(mModel!=null){
            mModel.onDestroy();
        }
        mModel=null;
        mView=null;
    }
}
