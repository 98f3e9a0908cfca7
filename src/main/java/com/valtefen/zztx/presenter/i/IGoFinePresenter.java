/*
 * Declares loading the fine types and submitting the fine form as a map.
 */
package com.valtefen.zztx.presenter.i;

import java.util.HashMap;

public interface IGoFinePresenter extends IBasePresenter {
    void getFineTypeList();

    void submit(HashMap<String, Object> map);
}
