/*
 * Delivers the DesignPictureResult entries as a list, or a message when loading fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.DesignPictureResult;

import java.util.ArrayList;

public interface OnDesignPictureListener {
    void onLoadPictureList(ArrayList<DesignPictureResult> data);

    void onLoadPictureListFailed(String msg);
}
