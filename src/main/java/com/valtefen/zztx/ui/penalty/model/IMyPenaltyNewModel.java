/*
 * Operations to search, refresh and fetch later pages of two penalty lists, each with its own
 * methods.
 */
package com.valtefen.zztx.ui.penalty.model;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IMyPenaltyNewModel extends IBaseModel {
    void getPenalty(String searchText);


    void getBePenalty(String searchText);

    void refreshPenalty();

    void refreshBePenalty();


    void getNextPenalty();


    void getNextBePenalty();


}
