/*
 * Declares one submit that takes the form as a String-to-Object map.
 */
package com.valtefen.zztx.presenter.i;

import java.util.Map;

public interface IEntrustPresenter extends IBasePresenter {
    void submit(Map<String, Object> map);
}
