/*
 * Connects one or two views to a GetConfigValueModel whose listener is this presenter. The
 * constructor used decides which views are set. Calls from the view go straight to the model.
 * Plain config results go to mView and material-apply results go to materialView. onSuccess and
 * onFailed call mView with no null check, so getConfigValue needs a constructor that supplies
 * mView.
 */
package com.valtefen.zztx.commonRequest.GetConfigValue;

public class GetConfigValuePresenter implements IGetConfigValuePresenter, OnGetConfigValueListener {

    private IGetConfigValueView mView;
    private IMagerialApplyConfigView materialView;
    private IGetConfigValueModel model;

    public GetConfigValuePresenter(IGetConfigValueView view) {
        mView = view;
        // Every constructor builds its own model with this presenter as the listener, so results
        // always come back through the callbacks below.
        model = new GetConfigValueModel(this);
    }

    public GetConfigValuePresenter(IMagerialApplyConfigView materialView)
    {
        this.materialView=materialView;
        model = new GetConfigValueModel(this);
    }

    public GetConfigValuePresenter(IGetConfigValueView mView, IMagerialApplyConfigView materialView) {
        this.mView = mView;
        this.materialView = materialView;
        model = new GetConfigValueModel(this);
    }

    @Override
    public void getConfigValue(String configCode) {
        model.getConfigValue(configCode);
    }

    @Override
    public void getMaterialApplyConfig() {
        model.getMaterialApplyConfig();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void onSuccess() {
        mView.handlerGetConfigValueSuccess();
    }

    @Override
    public void onFailed() {
        mView.handlerGetConfigValueFailed();
    }

    @Override
    public void onGetMaterialApplyConfig(Boolean data) {
        // Under the first constructor materialView stays null, so material-apply results are
        // dropped there.
        if(materialView!=null)materialView.handlerGetMaterialApplyConfigResult(data);
    }
}
