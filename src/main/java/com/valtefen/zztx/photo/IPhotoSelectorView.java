/*
 * Callbacks through which PhotoSelectorActivity, which implements them on top of IBaseView,
 * receives the loaded photo list and album list.
 */
package com.valtefen.zztx.photo;

import com.valtefen.zztx.photo.entity.Album;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.ArrayList;

public interface IPhotoSelectorView extends IBaseView {
    void handlerLoadAllPhotoList(ArrayList<Photo> photos);

    void handlerLoadAlbumList(ArrayList<Album> albums);
}
