package com.valtefen.zztx.ui.rectificationAudit.view;

import com.valtefen.zztx.ui.rectification.bean.RectificationBean;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.List;

/**
 * Screen side of the audit list. The presenter hides progress before calling any of these
 * handlers, so they need not hide it themselves.
 */
public interface IRectificationAuditView extends IBaseView {

    /**
     * 获取数据成功
     *
     * @param rows 数据集
     */
    void handlerGetDataSuccess(List<RectificationBean> rows);

    /**
     * 获取数据失败
     *
     * @param msg 错误信息
     */
    void handlerGetDataFailed(String msg);

    /**
     * 获取下一页数据成功
     *
     * @param rows 获取下一页数据集
     */
    void handlerGetNextSuccess(List<RectificationBean> rows);

    /**
     * 获取下一页数据失败
     *
     * @param msg 失败信息
     */
    void handlerGetNextFailed(String msg);

    /**
     * 数据已全部加载完成
     */
    void handlerNoMore();


    /**
     * 刷新成功
     *
     * @param rows 刷新数据集
     */
    void handlerRefreshSuccess(List<RectificationBean> rows);


    /**
     * 刷新失败
     *
     * @param msg 失败信息
     */
    void handlerRefreshFailed(String msg);
}
