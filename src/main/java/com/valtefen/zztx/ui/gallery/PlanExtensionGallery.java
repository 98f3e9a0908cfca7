/*
 * Keeps the picture list of a construction plan's first extension entry and adds new photos
 * stamped with the plan's ids, a picture type and an optional location. When that entry exists,
 * the constructor takes its pictures list itself, so add, remove and clear here change the entry's
 * list directly; otherwise the gallery starts with its own empty list. save returns -1 and submit
 * does nothing.
 */
package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.ExtensionPicture;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.valtefen.zztx.util.AppUtil;
import com.baidu.location.BDLocation;

import java.util.ArrayList;

/**
 * 施工计划扩展中的图片操作
 *
 */
public class PlanExtensionGallery implements GalleryAction<ExtensionPicture> {
    private static final String TAG = "ConstructionPlanGallery";

    private ConstructionPlanDetail mPlanDetail;
    private ArrayList<ExtensionPicture> mPictureList;

    private int mPictureType;

    public PlanExtensionGallery(ConstructionPlanDetail planDetail, int pictureType) {
        mPlanDetail = planDetail;
        mPictureType = pictureType;
        mPictureList = new ArrayList<>();
        // Uses the entry's list only when the extension list is non-null, non-empty and its first
        // element is non-null.
        if (planDetail.getFormConstructionPlanExtensionList() != null && planDetail.getFormConstructionPlanExtensionList().size() > 0 && planDetail.getFormConstructionPlanExtensionList().get(0) != null) {
            mPictureList = planDetail.getFormConstructionPlanExtensionList().get(0).getPictures();
        }
    }

    @Override
    public ExtensionPicture add(String path, BDLocation bdLocation) {
        // The plan id is stored both as owned id and as plan id, the path as both picture and
        // local path, and the picture is marked not uploaded.
        ExtensionPicture picture = new ExtensionPicture();
        picture.setOwnedId(mPlanDetail.getConstructionPlanId());
        picture.setConstructionId(mPlanDetail.getConstructionId());
        picture.setConstructionPlanId(mPlanDetail.getConstructionPlanId());
        picture.setIsUpload(false);
        picture.setPicture(path);
        picture.setLocalPath(path);
        picture.setLocalPictureType(mPictureType);

        if (bdLocation != null) {
            picture.setLatitude(String.valueOf(bdLocation.getLatitude()));
            picture.setLongitude(String.valueOf(bdLocation.getLongitude()));
            picture.setPosition(AppUtil.getFullAddress(bdLocation));
        }

        // Duplicates are judged by ExtensionPicture's equals; a duplicate is not added and null is
        // returned, so callers can tell that nothing changed.
        if (!mPictureList.contains(picture)) {
            mPictureList.add(picture);
            return picture;
        }
        return null;
    }

    @Override
    public ArrayList<ExtensionPicture> getPictureList() {
        return mPictureList;
    }

    @Override
    public void setPictureList(ArrayList<? extends ExtensionPicture> pictures) {
        // Appends to the current list rather than replacing it; null is ignored.
        if (pictures != null) {
            mPictureList.addAll(pictures);
        }
    }

    @Override
    public void remove(Object o) {
        mPictureList.remove(o);
    }

    @Override
    public void clear() {
        mPictureList.clear();
    }

    @Override
    public boolean isPictureEmpty() {
        return mPictureList.isEmpty();
    }

    @Override
    public int save(boolean isFinished) {
        return -1;
    }


    @Override
    public void submit(IGalleryPresenter presenter) {
    }

}
