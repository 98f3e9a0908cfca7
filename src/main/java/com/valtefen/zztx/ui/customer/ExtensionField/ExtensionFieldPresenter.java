/*
 * Links an extension-field view to an ExtensionFieldModel that it creates with itself as the
 * listener, so model results come back through this class's callbacks. A fetch turns progress on
 * before the request starts. Both callbacks turn it off before handing the data or message to the
 * view.
 */
package com.valtefen.zztx.ui.customer.ExtensionField;

public class ExtensionFieldPresenter implements IExtensionFieldPresenter, OnExtensionFieldListener {
    private IExtensionFieldModel mModel;
    private IExtensionFieldView mView;

    public ExtensionFieldPresenter(IExtensionFieldView view) {
        this.mView = view;
        mModel = new ExtensionFieldModel(this);
    }

    @Override
    public void GetExtFieldInfo() {
        mView.showProgress(true);
        mModel.GetExtFieldInfo();
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    @Override
    public void onGetExtFieldInfoSuccess(Object data) {
        mView.showProgress(false);
        mView.handlerGetExtFieldInfoSuccess(data);
    }

    @Override
    public void onGetExtFieldInfoFailed(String message) {
        mView.showProgress(false);
        mView.handlerGetExtFieldInfoFailed(message);
    }
}
