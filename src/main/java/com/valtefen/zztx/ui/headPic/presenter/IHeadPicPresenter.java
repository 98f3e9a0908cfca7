package com.valtefen.zztx.ui.headPic.presenter;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.presenter.i.IBasePresenter;

/**
 * 图片上传的信息操作接口
 */
public interface IHeadPicPresenter extends IBasePresenter {

    /**
     * 上传图片信息给服务器
     * @param user 交易员
     * @param customer 客户信息
     * @param imgPath  图片路径
     */
    void uploadImage(User user, Customer customer, String imgPath);

    /**
     * 更新客户意向单数据库里面的路径
     * @param customerId
     * @param path
     */
    void uploadDraftCustomerPhoto(int customerId, String path);

    /**
     * 更新客户要货单数据库里面的路径
     * @param customerId
     * @param path
     */
    void uploadItentCustomerPhoto(int customerId, String path);

}
