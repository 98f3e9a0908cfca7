/*
 * Single callback reporting a logout outcome as an isOK flag and a message.
 */
package com.valtefen.zztx.ui.view;

public interface ILoginOutView extends IBaseView {
    void handlerLoginOut(boolean isOK, String massage);
}
