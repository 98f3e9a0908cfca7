/*
 * Presenter contract for the photo picker: load every photo, the album list, or one album's
 * photos, plus the inherited onDestroy.
 */
package com.valtefen.zztx.photo.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;

/**
 * 图片选择器逻辑层
 */

public interface IPhotoSelectorPresenter extends IBasePresenter {

    void getAllPhotoList();

    void getAlbumList();

    void getAlbumPhoto(String path);
}
