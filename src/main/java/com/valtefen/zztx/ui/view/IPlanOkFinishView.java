/*
 * A view is given a single outcome, made of a success flag and error text.
 */
package com.valtefen.zztx.ui.view;

public interface IPlanOkFinishView extends IBaseView {
    void setResponse(boolean result, String error);
}
