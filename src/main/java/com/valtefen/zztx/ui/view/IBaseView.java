/*
 * Root contract that each other view interface here extends, giving all of them
 * showProgress(boolean).
 */
package com.valtefen.zztx.ui.view;

public interface IBaseView {
    void showProgress(boolean isShow);
}
