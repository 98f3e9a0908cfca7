/*
 * Loads pages of personal messages for a view. getMessageList shows progress and asks the model
 * for a page. The model, created with this presenter as listener, answers through onLoadData or
 * onLoadFailed, and both hide progress before handing over the list or error. onDestroy releases
 * the model but keeps both references.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.MyMessage;
import com.valtefen.zztx.model.i.IMyMessageListModel;
import com.valtefen.zztx.model.impl.MyMessageListModel;
import com.valtefen.zztx.presenter.i.IMyMessageListPresenter;
import com.valtefen.zztx.presenter.listener.OnMyMessageListener;
import com.valtefen.zztx.ui.view.IMyMessageListView;

import java.util.ArrayList;

public class MyMessageListPresenter implements IMyMessageListPresenter , OnMyMessageListener{
    private IMyMessageListModel iMyMessageListModel;
    private IMyMessageListView iMyMessageListView;

    public MyMessageListPresenter(IMyMessageListView iMyMessageListView) {
        this.iMyMessageListView = iMyMessageListView;
        iMyMessageListModel = new MyMessageListModel(this);
    }


    @Override
    public void getMessageList(int page) {
        iMyMessageListView.showProgress(true);
        iMyMessageListModel.load(page);
    }

    @Override
    public void onLoadData(ArrayList<MyMessage> list) {
        iMyMessageListView.showProgress(false);
        iMyMessageListView.handlerLoadData(list);
    }

    @Override
    public void onLoadFailed(String error) {
        iMyMessageListView.showProgress(false);
        iMyMessageListView.handlerLoadFailed(error);
    }

    @Override
    public void onDestroy() {
        // Only the constructor assigns the model field, so this check passes for any presenter
        // that finished construction.
        if (iMyMessageListModel != null){
            iMyMessageListModel.onDestroy();
        }
    }
}
