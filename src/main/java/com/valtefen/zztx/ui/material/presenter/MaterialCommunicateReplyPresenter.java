/*
 * Connects a view to MaterialCommunicateReplyModel for two writes: a new log entry and a reply to
 * an existing entry. The constructor creates the model with the presenter as its listener, so
 * results of either save come back into the four listener methods here. Each of those clears
 * progress and forwards to the matching view handler. Each save turns progress on before calling
 * the model. The progress indicator is a single on/off switch, not a count, so if both saves are
 * in flight the first answer to arrive hides it.
 */
package com.valtefen.zztx.ui.material.presenter;

import com.valtefen.zztx.ui.material.listener.OnMaterialCommunicateReplyListener;
import com.valtefen.zztx.ui.material.model.IMaterialCommunicateReplyModel;
import com.valtefen.zztx.ui.material.model.MaterialCommunicateReplyModel;
import com.valtefen.zztx.ui.material.view.IMaterialCommunicateReplyView;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentViewDto;

public class MaterialCommunicateReplyPresenter implements IMaterialCommunicateReplyPresenter,OnMaterialCommunicateReplyListener {
    private IMaterialCommunicateReplyView view;
    private IMaterialCommunicateReplyModel model;
    public MaterialCommunicateReplyPresenter(IMaterialCommunicateReplyView view){
        this.view = view;
        // Registering this as listener is what feeds the four onSave callbacks below.
        model = new MaterialCommunicateReplyModel(this);
    }

    @Override
    public void saveSupplyChatLog(FileAttachmentViewDto attachmentViewDto, String content, String businessId) {
        view.showProgress(true);
        model.saveSupplyChatLog(attachmentViewDto,content,businessId);
    }

    @Override
    public void saveSupplyChatLogReply(FileAttachmentViewDto attachmentViewDto, String content, long id) {
        // Shares the same progress indicator as saveSupplyChatLog.
        view.showProgress(true);
        model.saveSupplyChatLogReply(attachmentViewDto,content,id);
    }

    @Override
    public void onSaveSupplyChatLogSuccess() {
        // Every callback clears progress before notifying the view, so the view sees a finished
        // state whether the save passed or failed.
        view.showProgress(false);
        view.handlerSaveSupplyChatLogSuccess();
    }

    @Override
    public void onSaveSupplyChatLogFailed(String message) {
        view.showProgress(false);
        view.handlerSaveSupplyChatLogFailed(message);
    }

    @Override
    public void onSaveSupplyChatLogReplySuccess() {
        // Reply results go to their own view handlers, kept apart from the log-save handlers.
        view.showProgress(false);
        view.handlerSaveSupplyChatLogReplySuccess();
    }

    @Override
    public void onSaveSupplyChatLogReplyFailed(String message) {
        view.showProgress(false);
        view.handlerSaveSupplyChatLogReplyFailed(message);
    }

    @Override
    public void onDestroy() {

    }
}
