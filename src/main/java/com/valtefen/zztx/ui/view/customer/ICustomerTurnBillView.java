package com.valtefen.zztx.ui.view.customer;

import com.valtefen.zztx.ui.view.IBaseView;

/**
 * The turn-bill view gets both outcomes through one callback, told apart by success.
 */
public interface ICustomerTurnBillView extends IBaseView {
    /**
     * 提交
     * @param success 是否提交成功
     * @param msg 操作结果提示
     */
    void handlerSubmit(boolean success, String msg);
}
