/*
 * Loads the patrol types for a site and hands them to a list view. getPatrolType shows progress
 * and asks the PatrolMode, which was built with this presenter as its listener. onSuccess then
 * sets the adapter with the list, or onError shows the message; both hide progress first.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PatrolType;
import com.valtefen.zztx.model.i.IPatrolMode;
import com.valtefen.zztx.model.impl.PatrolMode;
import com.valtefen.zztx.presenter.i.IPatrolPresenter;
import com.valtefen.zztx.presenter.listener.OnPatrolListener;
import com.valtefen.zztx.ui.view.IPatrolView;

import java.util.List;

public class PatrolPresenter implements IPatrolPresenter,OnPatrolListener {

    private IPatrolView mPatrolView;
    private IPatrolMode mPatrolMode;

    public PatrolPresenter(IPatrolView mPatrolView) {
        this.mPatrolView = mPatrolView;
        mPatrolMode = new PatrolMode(this);
    }

    @Override
    public void getPatrolType(int siteId) {
        mPatrolView.showProgress(true);//显示progressbar
        // The site id is passed to the model unchanged, and the list it yields arrives in
        // onSuccess.
        mPatrolMode.loadConstructionType(siteId);//调用Model

    }

    @Override
    public void onDestroy() {
        // Releases the model's resources when the screen goes away; the presenter keeps its view
        // reference.
        if(mPatrolMode != null) {
            mPatrolMode.onDestroy();
        }
    }

    @Override
    public void onError(String message) {
        mPatrolView.showProgress(false);//隐藏progressbar
        mPatrolView.error(message);
    }

    @Override
    public void onSuccess(List<PatrolType> patrolTypeList) {
        mPatrolView.showProgress(false);
        mPatrolView.setAdapter(patrolTypeList);
    }
}
