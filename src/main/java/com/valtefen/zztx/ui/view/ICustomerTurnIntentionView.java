/*
 * Callbacks for loading a Store with its failure form, submitting through one isOK flag with a
 * message, receiving draft CustomerBasicInfo, and a marketing-post check that also passes the post
 * name.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.Store;

public interface ICustomerTurnIntentionView extends IBaseView {
    void handlerStorySuccess(Store store);
    void handlerStoryFailed(String message);
    void handlerSubmit(boolean isOK, String message);


    void handlerGetDraftBasicInfo(CustomerBasicInfo customerBasicInfo);


    //判断是否营销管理岗
    void handlerMarketingManagePostName(boolean isMarketingManagePost,String postName);
}
