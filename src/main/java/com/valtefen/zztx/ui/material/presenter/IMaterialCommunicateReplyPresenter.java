package com.valtefen.zztx.ui.material.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentViewDto;

/**
 * Submits a new chat log or a reply. Progress shows until that call's success or failure callback
 * arrives.
 */
public interface IMaterialCommunicateReplyPresenter extends IBasePresenter{

    /**
     * 提交物资沟通
     * @param attachmentViewDto
     * @param content
     * @param businessId
     */
    void saveSupplyChatLog(FileAttachmentViewDto attachmentViewDto,String content,String businessId);

    /**
     * 提交物资沟通回复
     * @param attachmentViewDto
     * @param content
     * @param id
     */
    void saveSupplyChatLogReply(FileAttachmentViewDto attachmentViewDto, String content,long id);
}
