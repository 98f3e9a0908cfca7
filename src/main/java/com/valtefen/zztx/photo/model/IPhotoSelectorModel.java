/*
 * Contract for loading albums, all photos, or one album's photos.
 */
package com.valtefen.zztx.photo.model;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IPhotoSelectorModel extends IBaseModel{

    void loadAlbumList();

    void loadAllPhotoList();

    void loadAlbumPhoto(String query);
}
