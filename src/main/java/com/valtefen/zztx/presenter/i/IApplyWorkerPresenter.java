/*
 * Declares one submit operation that takes the form fields as a key-value map.
 */
package com.valtefen.zztx.presenter.i;

import java.util.HashMap;

public interface IApplyWorkerPresenter extends IBasePresenter {
    void submit(HashMap<String, Object> map);
}
