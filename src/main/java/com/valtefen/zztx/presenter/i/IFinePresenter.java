/*
 * Declares loading a fine by id, and either saving or submitting a FineDetail.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.fine.FineDetail;

public interface IFinePresenter extends IBasePresenter {
    void loadData(long id);

    void save(FineDetail item);

    void submit(FineDetail item);
}
