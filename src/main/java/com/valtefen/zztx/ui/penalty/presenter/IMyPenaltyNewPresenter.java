/*
 * Actions a screen calls to search, refresh or load next pages of the two penalty lists.
 */
package com.valtefen.zztx.ui.penalty.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IMyPenaltyNewPresenter extends IBasePresenter {
    void getPenalty(String searchText);

    void getBePenalty(String searchText);

    void refreshPenalty();

    void refreshBePenalty();

    void getNextPenalty();

    void getNextBePenalty();
}
