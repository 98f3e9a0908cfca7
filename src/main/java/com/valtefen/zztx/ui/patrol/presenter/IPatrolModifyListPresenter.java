/*
 * Declares the two patrol modify list actions: fetching the list for a record main id and
 * submitting a list of modify beans.
 */
package com.valtefen.zztx.ui.patrol.presenter;

import com.valtefen.zztx.ui.patrol.bean.PatrolModifySubmitBean;

import java.util.List;

public interface IPatrolModifyListPresenter {

    void getDisqualificationList(int recordMainId);

    void submitPatrolMOdifyList(List<PatrolModifySubmitBean> list);
}
