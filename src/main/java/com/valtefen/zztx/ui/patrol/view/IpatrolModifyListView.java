/*
 * Callbacks for a patrol modify list screen: a progress toggle, and success and failure handlers
 * for both loading the list and submitting changes.
 */
package com.valtefen.zztx.ui.patrol.view;

import com.valtefen.zztx.ui.patrol.bean.DisqualificationBean;

import java.util.List;

public interface IpatrolModifyListView {
    void showProgress(boolean show);

    void handlerGetListSuccess(List<DisqualificationBean> data);

    void handlerGetListFailed(String msg);

    void handlerSubmitSuccess(Object data);

    void handlerSubmitFailed(String msg);
}
