/*
 * Callbacks the photo model uses to return its results; PhotoSelectorPresenter implements them and
 * hands itself to its model.
 */
package com.valtefen.zztx.photo.presenter;

import com.valtefen.zztx.photo.entity.Album;
import com.valtefen.zztx.photo.entity.Photo;

import java.util.ArrayList;

public interface OnPhotoSelectorListener {

    void onLoadAllPhotoList(ArrayList<Photo> list);

    void onLoadAlbumList(ArrayList<Album> albums);

}
