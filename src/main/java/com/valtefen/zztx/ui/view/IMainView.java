/*
 * Delivers a String list on success, or an error message on failure.
 */
package com.valtefen.zztx.ui.view;

import java.util.ArrayList;

public interface IMainView extends IBaseView {
    void handlerResponse(ArrayList<String> arrayList);

    void handlerFailed(String errorMassage);
}
