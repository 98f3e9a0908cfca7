/*
 * Groups the fine-type screen contract: a View that shows the type list or an error message, a
 * listener with the same two outcomes, and a Presenter whose load starts the request.
 */
package com.valtefen.zztx.presenter.fine;

import com.valtefen.zztx.entity.fine.FineType;
import com.valtefen.zztx.presenter.i.IBasePresenter;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.ArrayList;

public interface FineTypeContract {
    interface View extends IBaseView {
        void showFineTypeList(ArrayList<FineType> typeList);

        void showError(String msg);
    }

    interface OnListener {
        void onFineTypeList(ArrayList<FineType> typeList);

        void onError(String msg);
    }

    interface Presenter extends IBasePresenter {
        void load();
    }
}
