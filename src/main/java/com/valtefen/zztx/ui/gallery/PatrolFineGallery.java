/*
 * Gallery for pictures attached to a patrol fine: each added picture records the fine's patrol
 * detail id, the fine's own id as owner, and the picture type given at construction. The picture
 * list is attached to the patrol detail loaded from the database, so the detail passed to the
 * presenter on submit carries the same list. save inserts every listed picture and raises the
 * detail's picture counters in one batch. It returns the number of rows created, or -1 on
 * SQLException.
 */
package com.valtefen.zztx.ui.gallery;

import android.util.Log;

import com.valtefen.zztx.dao.PatrolDetailDao;
import com.valtefen.zztx.dao.PatrolPictureDao;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.entity.fine.FineDetail;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.baidu.location.BDLocation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class PatrolFineGallery implements GalleryAction<PatrolPicture> {

    private static final String TAG = "PatrolFineGallery";
    private ArrayList<PatrolPicture> mPictureList = null;
    private FineDetail fineDetail;
    private PatrolDetail patrolDetail = null;
    private int mPictureType;
    private PatrolPictureDao pictureDao = null;
    private PatrolDetailDao patrolDetailDao = null;

    public PatrolFineGallery(FineDetail fineDetail, int type) {
        this.fineDetail = fineDetail;
        this.mPictureType = type;

        mPictureList = new ArrayList<>(5);

        try {
            pictureDao = PatrolPictureDao.getDao();
            patrolDetailDao = PatrolDetailDao.getDao();
            // This is null when no detail row matches; then the list is not attached and submit
            // never reaches the presenter.
            patrolDetail = patrolDetailDao.queryForId(fineDetail.getPatrolDetailId());
            if (patrolDetail != null) {
                patrolDetail.setPatrolPictureList(mPictureList);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public PatrolPicture add(String picturePath, BDLocation bdLocation) {

        PatrolPicture item = new PatrolPicture();
        item.setPatrolDetailId(fineDetail.getPatrolDetailId());
        item.setOwnedId(fineDetail.getId());
        item.setIsUpload(false);
        item.setPicture(picturePath);
        item.setLocalPath(picturePath);
        item.setLocalPictureType(mPictureType);

        Log.d(TAG, "mPictureList " + mPictureList);
        // Duplicates are judged by PatrolPicture.equals, and a rejected picture makes the method
        // return null instead of the new object.
        if (!mPictureList.contains(item)) {
            mPictureList.add(item);
            Log.d(TAG, "mPictureList " + mPictureList);
        } else {
            item = null;
        }
        return item;
    }

    @Override
    public int save(final boolean submit) {
        try {
            // The inserts and the detail update run as one batch task through the picture DAO.
            return pictureDao.callBatchTasks(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    int saveCount = 0;

                    // Each call inserts every picture in the list and stamps it with the submit
                    // flag.
                    for (PatrolPicture item : mPictureList) {
                        item.setIsSubmit(submit);

                        saveCount += pictureDao.create(item);
                    }
                    // Both counters grow by the number of rows created: with two saved pictures, a
                    // record count of 3 and a picture count of 5 become 5 and 7.
                    patrolDetail.setRecordPicCount(patrolDetail.getRecordPicCount() + saveCount);
                    patrolDetail.setPicCount(patrolDetail.getPicCount() + saveCount);
                    patrolDetailDao.update(patrolDetail);

                    return saveCount;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }

    }

    @Override
    public void submit(IGalleryPresenter iCameraPresenter) {
        // The presenter is not called when there are no pictures or no stored patrol detail.
        if (mPictureList.size() > 0 && patrolDetail != null) {
            iCameraPresenter.savePatrolPicture(patrolDetail);
        }

    }

    @Override
    public ArrayList<PatrolPicture> getPictureList() {
        return mPictureList;
    }

    @Override
    public void setPictureList(ArrayList<? extends PatrolPicture> pictureList) {
        // This appends without the duplicate check that add applies, and a null list is ignored.
        if (pictureList != null) {
            mPictureList.addAll(pictureList);
        }
    }

    @Override
    public void remove(Object obj) {
        // Removal uses equals, so the first picture equal to the argument is removed.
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
