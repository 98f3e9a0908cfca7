/*
 * One presenter class serves three screens: a sales-manager picker, a marketing-sector picker and
 * the turn-intention form. Each constructor fills exactly one of the three view fields and leaves
 * the other two null, and each builds a CustomerTurnIntentionModel that reports back to this
 * presenter. Each request method and most callbacks dereference one specific view field, so a
 * presenter must only be used for the calls that belong to the view it was built with. For
 * example, calling getMarketingSector on an instance built with an ISalesManagerView would
 * dereference a null field.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.RoleResult;
import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.entity.Store;
import com.valtefen.zztx.model.i.ICustomerTurnIntentionModel;
import com.valtefen.zztx.model.impl.CustomerTurnIntentionModel;
import com.valtefen.zztx.presenter.i.ICustomerTurnIntentionPresenter;
import com.valtefen.zztx.presenter.listener.OnCustomerTurnIntentionListener;
import com.valtefen.zztx.ui.view.ICustomerTurnIntentionView;
import com.valtefen.zztx.ui.view.IMarketingSectorView;
import com.valtefen.zztx.ui.view.ISalesManagerView;

import java.util.ArrayList;

public class CustomerTurnIntentionPresenter implements ICustomerTurnIntentionPresenter, OnCustomerTurnIntentionListener {
    /**
     * Shared by all three constructors; each constructor creates its own model instance.
     */
    private ICustomerTurnIntentionModel model;
    private ISalesManagerView iSalesManagerView;
    private IMarketingSectorView iMarketingSectorView;
    private ICustomerTurnIntentionView iCustomerTurnIntentionView;
    public CustomerTurnIntentionPresenter(ISalesManagerView iSalesManagerView) {
        this.iSalesManagerView = iSalesManagerView;
        model = new CustomerTurnIntentionModel(this);
    }

    public CustomerTurnIntentionPresenter(IMarketingSectorView iMarketingSectorView) {
        this.iMarketingSectorView = iMarketingSectorView;
        model = new CustomerTurnIntentionModel(this);
    }

    public CustomerTurnIntentionPresenter(ICustomerTurnIntentionView iCustomerTurnIntentionView) {
        this.iCustomerTurnIntentionView = iCustomerTurnIntentionView;
        model = new CustomerTurnIntentionModel(this);
    }

    @Override
    public void getMarketingSector() {
        // Only valid on an instance built with an IMarketingSectorView; the reply arrives in
        // onLoadMarketingSector or onLoadFailed.
        iMarketingSectorView.showProgress(true);
        model.loadMarketingSector();
    }

    @Override
    public void getSalesManager(int roleId, String key) {

        // Issues the same model request as getSalesManager(String), but touches no view's progress
        // indicator first; only key reaches the model.
        model.loadSalesManager(key);
    }

    @Override
    public void submit(long customerId, int personInCharge, long targetEmployerId) {
        // The three ids are forwarded unchanged, and onSubmit reports the outcome to the
        // turn-intention view.
        iCustomerTurnIntentionView.showProgress(true);
        model.submit(customerId,personInCharge,targetEmployerId);
    }

    @Override
    public void getSalesManager(String key) {
        iSalesManagerView.showProgress(true);
        model.loadSalesManager(key);
    }

    @Override
    public void getCustomerBasicInfo(long customerId) {
        iCustomerTurnIntentionView.showProgress(true);
        // The model method used here is loadDraftBasicInfo, and its reply arrives in
        // onLoadCustomerBasicInfo.
        model.loadDraftBasicInfo(customerId);
    }

    @Override
    public void getMarketingManagePostName() {
        iCustomerTurnIntentionView.showProgress(true);
        model.loadMarketingManagePostName();
    }

    @Override
    public void getStory() {
        iCustomerTurnIntentionView.showProgress(true);
        // The reply comes back as onStorySuccess with a Store, or onStoryFailed with a message.
        model.getStory();
    }

    @Override
    public void onDestroy() {
        // Tells the model to stop before clearing all three view fields, whichever one was in use.
        if (model != null) {
            model.onDestroy();
        }
        iCustomerTurnIntentionView =null;
        iMarketingSectorView = null;
        iSalesManagerView = null;
    }

    @Override
    public void onLoadMarketingSector(RoleResult roleResult) {
        iMarketingSectorView.showProgress(false);
        iMarketingSectorView.handlerLoadMarketingSector(roleResult);
    }

    @Override
    public void onLoadSalesManager(ArrayList<RoleUser> salesManagers) {
        iSalesManagerView.showProgress(false);
        iSalesManagerView.handlerLoadSalesManager(salesManagers);
    }

    @Override
    public void onLoadFailed(String errorStr) {
        if (iSalesManagerView != null) {
            iSalesManagerView.showProgress(false);
            iSalesManagerView.handlerLoadFailed(errorStr);
        }
        if (iMarketingSectorView != null) {
            iMarketingSectorView.showProgress(false);
            iMarketingSectorView.handlerLoadFailed(errorStr);
        }
    }

    @Override
    public void onSubmit(boolean isSucceed, String errorStr) {
        iCustomerTurnIntentionView.showProgress(false);
        iCustomerTurnIntentionView.handlerSubmit(isSucceed,errorStr);
    }

    @Override
    public void onLoadCustomerBasicInfo(CustomerBasicInfo customer) {
        iCustomerTurnIntentionView.showProgress(false);
        iCustomerTurnIntentionView.handlerGetDraftBasicInfo(customer);
    }

    @Override
    public void onLoadMarketingManagePostName(boolean issucceed,String postName) {
        iCustomerTurnIntentionView.showProgress(false);
        iCustomerTurnIntentionView.handlerMarketingManagePostName(issucceed,postName);
    }

    @Override
    public void onStorySuccess(Store store) {
        iCustomerTurnIntentionView.showProgress(false);
        iCustomerTurnIntentionView.handlerStorySuccess(store);
    }

    @Override
    public void onStoryFailed(String msg) {
        iCustomerTurnIntentionView.showProgress(false);
        iCustomerTurnIntentionView.handlerStoryFailed(msg);
    }


}
