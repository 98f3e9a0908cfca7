package com.valtefen.zztx.ui.headPic.listener;

/**
 * 图片上传到服务器的消息监听接口
 */
public interface OnHeadPicListener {

    /**
     * 提交成功
     * @param path
     */
    void onUploadSuccess(String path);

    /**
     * 提交失败
     * @param message
     */
    void onUploadFialed(String message);

    /**
     * 提交客户图片到后台服务器
     * @param message
     */
    void onCustomerSuccess(String message);

    /**
     * 提交客户图片发生异常
     * @param message
     */
    void onCustomerFailed(String message);

}
