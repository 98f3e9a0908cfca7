/*
 * Defines the callbacks the list presenter uses to hand results to the screen: a full list, a
 * failure message, an additional page, or the signal that no further page exists.
 */
package com.valtefen.zztx.ui.rectification.view;

import com.valtefen.zztx.ui.rectification.bean.RectificationBean;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.List;

public interface IProjRectificationView extends IBaseView {
    /**
     * 数据加载成功回调
     * @param list
     */
    void handlerLoadSuccess(List<RectificationBean> list);

    /**
     * 加载数据失败回调
     * @param msg
     */
    void handlerLoadFailed(String msg);

    //下一页数据加载成功回调
    void handlerLoadNextData(List<RectificationBean>list);

    //没有更多数据回调
    void handlerNotNextData();

}
