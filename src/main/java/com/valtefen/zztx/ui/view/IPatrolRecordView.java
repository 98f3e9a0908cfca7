/*
 * Declares how a view receives a list of patrol details, or an error string.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.PatrolDetail;

import java.util.List;

public interface IPatrolRecordView extends IBaseView {

    void handlerLoadData(List<PatrolDetail> list);

    void handlerLoadFailed(String error);
}
