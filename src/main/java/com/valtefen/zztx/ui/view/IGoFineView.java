/*
 * Callbacks for loading FineType options and for submitting, each with separate success and
 * failure methods, plus a progress dialog toggle.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.fine.FineType;

import java.util.ArrayList;

public interface IGoFineView extends IBaseView {
    void handlerSubmitSuccess(String message);

    void handlerSubmitFailed(String message);

    void showProgressDialog( boolean show);

    void showFineType(ArrayList<FineType> fineTypes);

    void showFineTypeFailed(String message);
}
