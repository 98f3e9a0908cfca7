package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.baidu.location.BDLocation;

import java.util.ArrayList;

/**
 * Shared picture list for the gallery variants that only collect pictures. Subclasses build each
 * picture in create; add stores the path as its local path. Submit posts material confirm
 * pictures through the presenter, and for every other kind saves and closes the screen, which hands
 * the list and its count back to the caller.
 */
public abstract class BaseGallery<T extends BasePicture> implements GalleryAction<T> {

    protected GalleryActivity mActivity;
    protected ArrayList<T> mPictureList;

    public BaseGallery(ArrayList<T> pictureList, GalleryActivity activity) {
        mPictureList = pictureList == null ? new ArrayList<T>() : pictureList;
        mActivity = activity;
    }

    public abstract T create(String picturePath, BDLocation location);

    /**
     * A picture already in the list, as judged by its equals, is not added again and null is
     * returned.
     */
    @Override
    public T add(String picturePath, BDLocation bdLocation) {
        T picture = create(picturePath, bdLocation);
        picture.setLocalPath(picturePath);
        if (mPictureList.contains(picture)) {
            return null;
        }
        mPictureList.add(picture);
        return picture;
    }

    /**
     * Nothing is written locally; the count of held pictures is reported as saved.
     */
    @Override
    public int save(boolean upload) {
        return mPictureList.size();
    }

    @Override
    public void submit(IGalleryPresenter iCameraPresenter) {
        if (!mPictureList.isEmpty() && mPictureList.get(0) instanceof MaterialPicture) {
            iCameraPresenter.saveMaterialConfirmPicture((ArrayList<MaterialPicture>) mPictureList);
        } else {
            mActivity.response(true, "图片保存成功!");
        }
    }

    @Override
    public ArrayList<T> getPictureList() {
        return mPictureList;
    }

    @Override
    public void setPictureList(ArrayList<? extends T> pictureList) {
        if (pictureList != null) {
            mPictureList.addAll(pictureList);
        }
    }

    @Override
    public void remove(Object obj) {
        mPictureList.remove(obj);
    }

    @Override
    public void clear() {
        mPictureList.clear();
    }

    @Override
    public boolean isPictureEmpty() {
        return mPictureList.isEmpty();
    }
}
