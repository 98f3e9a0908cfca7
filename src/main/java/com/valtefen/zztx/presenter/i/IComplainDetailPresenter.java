/*
 * Declares loading one complaint's detail by id and submitting form fields as a map.
 */
package com.valtefen.zztx.presenter.i;

import java.util.HashMap;

public interface IComplainDetailPresenter extends IBasePresenter {
    void getComPlainDetail(long id);

    void submit(HashMap<String, Object> map);
}
