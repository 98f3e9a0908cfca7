/*
 * Camera screen callbacks: three report an isOK flag with a Response string, and save takes a flag
 * and returns a boolean to its caller.
 */
package com.valtefen.zztx.ui.view;

public interface ICameraView extends IBaseView {
    void handleOrgShortName(boolean isOK, String Response);

    boolean save(boolean isOK);

    void response(boolean isOK, String Response);
    void setPictureSave(boolean isOK, String Response);
}
