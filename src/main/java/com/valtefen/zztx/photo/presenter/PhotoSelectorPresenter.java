/*
 * Connects the photo-picker view to PhotoSelectorModel. Each request method shows the view's
 * progress indicator and then calls the model. The model reports back through the
 * OnPhotoSelectorListener callbacks, which hide the progress and pass the loaded list to the view.
 * The view and model are set once in the constructor and used for the presenter's whole life.
 */
package com.valtefen.zztx.photo.presenter;

import android.content.Context;

import com.valtefen.zztx.photo.IPhotoSelectorView;
import com.valtefen.zztx.photo.entity.Album;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.photo.model.IPhotoSelectorModel;
import com.valtefen.zztx.photo.model.PhotoSelectorModel;

import java.util.ArrayList;

public class PhotoSelectorPresenter implements IPhotoSelectorPresenter, OnPhotoSelectorListener {

    private IPhotoSelectorView mView;
    private IPhotoSelectorModel mModel;

    public PhotoSelectorPresenter(Context context, IPhotoSelectorView view) {
        mView = view;
        // The model receives this presenter as its listener, so its results arrive in
        // onLoadAllPhotoList and onLoadAlbumList below.
        mModel = new PhotoSelectorModel(context, this);
    }

    /**
     * 加载所有图片
     */
    @Override
    public void getAllPhotoList() {
        // Progress is shown before the model call so that, if the model answers synchronously, the
        // hide in the callback still comes last.
        mView.showProgress(true);
        mModel.loadAllPhotoList();
    }

    /**
     * 加载所有图片专辑
     */
    @Override
    public void getAlbumList() {
        mView.showProgress(true);
        mModel.loadAlbumList();
    }

    /**
     * 加载图片专辑下的所有图片
     *
     * @param path 路径
     */
    @Override
    public void getAlbumPhoto(String path) {
        mView.showProgress(true);
        mModel.loadAlbumPhoto(path);
    }

    @Override
    public void onLoadAllPhotoList(ArrayList<Photo> list) {
        // Hides the progress shown by the request methods before the view gets the list.
        mView.showProgress(false);
        mView.handlerLoadAllPhotoList(list);
    }

    @Override
    public void onLoadAlbumList(ArrayList<Album> albums) {
        mView.showProgress(false);
        mView.handlerLoadAlbumList(albums);
    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
    }
}
