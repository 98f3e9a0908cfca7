/*
 * Delivers the DesignPictureResult list, or an error string when loading fails, to the
 * implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.DesignPictureResult;

import java.util.ArrayList;

public interface IDesignPictureView extends IBaseView {
    void handlerLoadPictureList(ArrayList<DesignPictureResult> results);

    void handlerLoadPictureListFailed(String error);
}
