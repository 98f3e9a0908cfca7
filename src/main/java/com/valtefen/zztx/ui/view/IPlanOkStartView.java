/*
 * Declares one outcome call for this view, made of a success flag plus error text.
 */
package com.valtefen.zztx.ui.view;

public interface IPlanOkStartView extends IBaseView {
    void setResponse(boolean result, String error);
}
