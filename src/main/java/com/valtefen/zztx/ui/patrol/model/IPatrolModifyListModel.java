/*
 * Operations for loading the failed items of one record and for submitting correction entries;
 * results come back through a listener.
 */
package com.valtefen.zztx.ui.patrol.model;

import com.valtefen.zztx.ui.patrol.bean.PatrolModifySubmitBean;

import java.util.List;

/**
 * ZZTX
 */
public interface IPatrolModifyListModel {

    void getDisqualificationList(int recordMainId);

    void submitPatrolMOdifyList(List<PatrolModifySubmitBean> list);
}
