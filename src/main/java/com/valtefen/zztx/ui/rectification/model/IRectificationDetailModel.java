/*
 * Contract for fetching one rectification and its questionnaire by id, and for sending feedback,
 * audit and reject requests that all take the same FeedBackEditDTO.
 */
package com.valtefen.zztx.ui.rectification.model;

import com.valtefen.zztx.model.i.IBaseModel;
import com.valtefen.zztx.ui.rectification.bean.FeedBackEditDTO;

public interface IRectificationDetailModel extends IBaseModel {

    /**
     * 根据ID获取整改详情
     */
    void getRectificationDetail(int id);

    /**
     * 获取问卷描述
     */
    void getQuesNaire(int quesId);

    /**
     * 提交小区反馈
     */
    void submit(FeedBackEditDTO request);


    /**
     * 审核日常巡检反馈整改
     */
    void audit(FeedBackEditDTO request);


    /**
     * 驳回日常巡检反馈整改
     */
    void reject(FeedBackEditDTO request);

}
