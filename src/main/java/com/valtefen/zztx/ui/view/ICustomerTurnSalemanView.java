/*
 * Single callback reporting a submit outcome as an isOK flag and a message.
 */
package com.valtefen.zztx.ui.view;

public interface ICustomerTurnSalemanView extends IBaseView {
    void handlerSubmit(boolean isOK, String message);
}
