/*
 * Relays requests for workflow posts and for a post's Saleman list from a view to a model, and
 * passes the model's answers back to the view. Each request turns on the view's progress and hands
 * the id to the model. The presenter is itself the model's listener, so each success or failure
 * callback turns progress off and forwards the list or message to the view. onDestroy releases the
 * model and drops the view reference.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.WorkflowPost;
import com.valtefen.zztx.model.i.IGetWorkflowPostModel;
import com.valtefen.zztx.model.impl.GetWorkflowPostModel;
import com.valtefen.zztx.presenter.i.IGetWorkflowPostPresenter;
import com.valtefen.zztx.presenter.listener.OnGetWorkflowPostListener;
import com.valtefen.zztx.ui.view.IGetWorkflowPostView;

import java.util.ArrayList;

public class GetWorkflowPostPresenter implements IGetWorkflowPostPresenter,
        OnGetWorkflowPostListener {

    private IGetWorkflowPostView view;
    private IGetWorkflowPostModel model;

    public GetWorkflowPostPresenter(IGetWorkflowPostView view) {
        this.view = view;
        // The model is built with this presenter as its listener, so its results come back through
        // the callbacks below.
        model=new GetWorkflowPostModel(this);
    }

    @Override
    public void getWorkflowPost(long userId) {
        view.showProgress(true);
        model.getWorkflowPost(userId);
    }

    @Override
    public void getUsersByPostId(long postId) {
        view.showProgress(true);
        model.getUsersByPostId(postId);
    }

    /**
     * The model is told first, while the view is still set. Afterwards the view field is null, so
     * none of the view-facing methods may be called again.
     */
    @Override
    public void onDestroy() {
        if(model!=null) {
            model.onDestroy();
        }
        view=null;
    }

    @Override
    public void getLoadPost(ArrayList<WorkflowPost> postList) {
        view.showProgress(false);
        view.handlerLoadPost(postList);
    }

    @Override
    public void getLoadPostFailed(String msg) {
        view.showProgress(false);
        view.handlerLoadPostFailed(msg);
    }

    @Override
    public void getLoadSaleman(ArrayList<Saleman> salemanList) {
        view.showProgress(false);
        view.handlerLoadSaleman(salemanList);
    }

    @Override
    public void getLoadSalemanFailed(String msg) {
        view.showProgress(false);
        view.handlLoadSalemanFailed(msg);
    }


}
