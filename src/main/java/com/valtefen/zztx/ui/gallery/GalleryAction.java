/*
 * Defines what every gallery offers: add builds a picture from a file path and location, save
 * stores the list, and submit passes it to a presenter.
 */
package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.baidu.location.BDLocation;

import java.util.ArrayList;

public interface GalleryAction<T extends BasePicture> {
    T add(String picturePath, BDLocation bdLocation);

    int save(boolean upload);

    void submit(IGalleryPresenter iCameraPresenter);

    ArrayList<T> getPictureList();

    void setPictureList(ArrayList<? extends T> pictureList);

    void remove(Object obj);

    void clear();

    boolean isPictureEmpty();
}
