package com.valtefen.zztx.ui.headPic.model;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.model.i.IBaseModel;

/**
 * 图片上传服务器的接口
 */
public interface IHeadPicModel extends IBaseModel {

    /**
     * 上传图片服务器
     *
     * @param user   交易员
     * @param customer   客户信息
     * @param imgPath 图片路径
     */
    void uploadImage(User user, Customer customer, String imgPath);

    /**
     * 客户意向单的照片信息上传到数据库
     *
     * @param customerId 客户ID
     * @param path       客户照片路径
     */
    void uploadDraftCustomerPhoto(int customerId, String path);

    /**
     * 客户要货单的照片信息上传到数据
     * @param customerId 客户id
     * @param path   照片路径
     */
    void uploadItentCustomerPhoto(int customerId, String path);

}
