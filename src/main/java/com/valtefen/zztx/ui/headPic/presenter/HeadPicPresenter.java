/*
 * Sits between the view and the model: each request method shows the progress bar and forwards to
 * the model, and each listener callback hides it before passing the result to the matching view
 * handler. It builds its own HeadPicModel with itself as listener, so every network outcome
 * returns here. The view chains the file upload to the customer record step.
 */
package com.valtefen.zztx.ui.headPic.presenter;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.ui.headPic.listener.OnHeadPicListener;
import com.valtefen.zztx.ui.headPic.model.HeadPicModel;
import com.valtefen.zztx.ui.headPic.model.IHeadPicModel;
import com.valtefen.zztx.ui.headPic.view.IHeadPicView;

/**
 * 操作Model传递的图片信息
 */
public class HeadPicPresenter implements IHeadPicPresenter,OnHeadPicListener {

    private IHeadPicView mView;
    private IHeadPicModel mModel;

    public HeadPicPresenter(IHeadPicView view){
        mView = view;
        // Registering itself as listener routes every model callback into the four methods below.
        mModel = new HeadPicModel(this);
    }

    @Override
    public void onDestroy() {
        // Cancels the model's latest pending request.
        if(mModel != null){
            mModel.onDestroy();
        }
    }

    /**
     * 上传照片到服务器
     * @param user 交易员
     * @param customer 客户信息
     * @param imgPath 图片路径
     */
    @Override
    public void uploadImage(User user, Customer customer, String imgPath) {
        mView.showProgress(true);
        mModel.uploadImage(user,customer,imgPath);
    }

    /**
     * 上传客户意向单的照片信息上传到数据库
     * @param customerId 客户ID
     * @param path 照片路径
     */
    @Override
    public void uploadDraftCustomerPhoto(int customerId, String path) {
        mView.showProgress(true);
        mModel.uploadDraftCustomerPhoto(customerId,path);
    }

    /**
     * 客户要货单上传照片信息
     * @param customerId 客户id
     * @param path 照片路径
     */
    @Override
    public void uploadItentCustomerPhoto(int customerId, String path) {
        mView.showProgress(true);
        mModel.uploadItentCustomerPhoto(customerId,path);
    }

    /**
     * 提交成功后的回调方法
     * @param path
     */
    @Override
    public void onUploadSuccess(String path) {
        // The bar is hidden here and shown again as soon as the view starts the record step, so it
        // can flicker between the two calls.
        mView.showProgress(false);
        mView.handlerPicUploadSuccess(path);
    }

    /**
     * 上传之后的失败方法
     * @param message
     */
    @Override
    public void onUploadFialed(String message) {
        mView.showProgress(false);
        mView.handlerPicUploadFailed(message);
    }

    @Override
    public void onCustomerSuccess(String message) {
        mView.showProgress(false);
        mView.handlerCustomerPhotoSuccess(message);
    }

    @Override
    public void onCustomerFailed(String message) {
        mView.showProgress(false);
        mView.hanldercustomerPhotoFailed(message);
    }

}
