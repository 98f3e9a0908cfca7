/*
 * Callbacks the presenter uses to hand the view the raw loaded items or an error message.
 */
package com.valtefen.zztx.commonRequest.SingleChoice;

import com.valtefen.zztx.ui.view.IBaseView;

import java.util.ArrayList;

public interface ICommonSingleChoiceView extends IBaseView {
    void handlerGetDataSuccess(ArrayList<Object> data);

    void handlerGetDataFailed(String msg);
}
