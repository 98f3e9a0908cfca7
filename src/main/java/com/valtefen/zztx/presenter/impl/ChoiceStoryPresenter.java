/*
 * Loads store information for a picker screen: getStory shows progress and asks the model, whose
 * onSuccess and onError callbacks hide progress before passing the store or the message to the
 * view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Store;
import com.valtefen.zztx.model.i.IChoiceStoryModel;
import com.valtefen.zztx.model.impl.ChoiceStoryModel;
import com.valtefen.zztx.presenter.i.IChoiceStoryPresenter;
import com.valtefen.zztx.presenter.listener.OnChoiceStoryListener;
import com.valtefen.zztx.ui.view.IChoiceStoryView;

public class ChoiceStoryPresenter implements IChoiceStoryPresenter,OnChoiceStoryListener{
    private IChoiceStoryModel model;
    private IChoiceStoryView view;

    public ChoiceStoryPresenter(IChoiceStoryView view) {
        this.view = view;
        // This presenter is the model's listener.
        model = new ChoiceStoryModel(this);
    }

    @Override
    public void onDestroy() {
        // The model field is never cleared, so every onDestroy call, even a repeated one, reaches
        // the model.
        if (model != null) {
            model.onDestroy();
        }
    }

    /**
     * 获取门店信息
     */
    @Override
    public void getStory() {
        view.showProgress(true);
        model.getStory();
    }

    @Override
    public void onError(String msg) {
        view.showProgress(false);
        view.handlerLoadFailed(msg);
    }

    @Override
    public void onSuccess(Store store) {
        view.showProgress(false);
        view.handlerLoadSuccess(store);
    }
}
