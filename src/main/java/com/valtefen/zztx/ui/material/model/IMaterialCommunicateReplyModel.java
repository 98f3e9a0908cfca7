package com.valtefen.zztx.ui.material.model;

import com.valtefen.zztx.model.i.IBaseModel;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentViewDto;

/**
 * A new log is keyed by a string businessId. A reply is keyed by the numeric id of the log it
 * answers.
 */
public interface IMaterialCommunicateReplyModel extends IBaseModel{
    /**
     * 保存物资沟通日志
     * @param attachmentViewDto
     * @param content
     * @param businessId
     */
    void saveSupplyChatLog(FileAttachmentViewDto attachmentViewDto,String content,String businessId);

    /**
     * 保存物资沟通回复
     * @param attachmentViewDto
     * @param content
     * @param id
     */
    void saveSupplyChatLogReply(FileAttachmentViewDto attachmentViewDto,String content,long id);
}
