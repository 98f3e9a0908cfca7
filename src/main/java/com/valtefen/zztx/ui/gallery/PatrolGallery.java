/*
 * Gallery for the pictures of one patrol detail: each added picture records the detail's id both
 * as patrol detail id and as owner, plus the picture type given at construction. The constructor
 * binds the picture list to the detail, so the detail handed to the presenter on submit carries
 * exactly these pictures. save inserts every listed picture, marks the detail saved and adds the
 * inserted count to its counters in one batch. It returns that count, or -1 on SQLException.
 */
package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.dao.PatrolDetailDao;
import com.valtefen.zztx.dao.PatrolPictureDao;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.baidu.location.BDLocation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class PatrolGallery implements GalleryAction<PatrolPicture> {

    private ArrayList<PatrolPicture> mPictureList;
    private PatrolDetail mPatrolDetail;
    private int mPictureType;
    private PatrolPictureDao pictureDao;
    private PatrolDetailDao patrolDetailDao;

    public PatrolGallery(PatrolDetail data, int type) {
        this.mPictureType = type;

        // The list instance is shared with the detail, so clear and remove also change what the
        // detail holds.
        mPictureList = new ArrayList<>(5);
        try {
            patrolDetailDao = PatrolDetailDao.getDao();
            // The detail is reloaded from the database by id. The passed object is used itself
            // only when no row with its id is stored yet.
            mPatrolDetail = patrolDetailDao.queryForId(data.getId());
            if (mPatrolDetail == null) {
                mPatrolDetail = data;
            }
            mPatrolDetail.setPatrolPictureList(mPictureList);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public PatrolPicture add(String picturePath, BDLocation bdLocation) {
        PatrolPicture iten = new PatrolPicture();
        iten.setPatrolDetailId(mPatrolDetail.getId());
        iten.setOwnedId(mPatrolDetail.getId());
        iten.setIsUpload(false);
        iten.setPicture(picturePath);
        iten.setLocalPath(picturePath);
        iten.setLocalPictureType(mPictureType);
        // A picture equal to one already listed is not added again, and the method then returns
        // null.
        if (!mPictureList.contains(iten)) {
            mPictureList.add(iten);
        } else {
            iten = null;
        }
        return iten;
    }

    @Override
    public int save(final boolean submit) {
        try {
            // The DAOs are fetched again here, and the picture DAO is assigned nowhere else.
            pictureDao = PatrolPictureDao.getDao();
            patrolDetailDao = PatrolDetailDao.getDao();
            return pictureDao.callBatchTasks(new Callable<Integer>() {

                @Override
                public Integer call() throws Exception {
                    int saveCount = 0;
                    for (PatrolPicture item : mPictureList) {
                        item.setIsSubmit(submit);

                        saveCount += pictureDao.create(item);
                    }
                    // Unlike the fine gallery, saving here also flags the detail as saved before
                    // it is updated.
                    mPatrolDetail.setIsSave(true);
                    // With two inserted pictures, a detail with record count 0 and picture count 4
                    // ends with 2 and 6.
                    mPatrolDetail.setRecordPicCount(mPatrolDetail.getRecordPicCount()
                            + saveCount);
                    mPatrolDetail.setPicCount(mPatrolDetail.getPicCount()
                            + saveCount);
                    patrolDetailDao.update(mPatrolDetail);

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
        // trimToSize only shrinks the list's capacity, so the size check below is unaffected.
        mPictureList.trimToSize();
        if (mPictureList.size() > 0) {
            iCameraPresenter.savePatrolPicture(mPatrolDetail);
        }

    }

    @Override
    public ArrayList<PatrolPicture> getPictureList() {
        return mPictureList;
    }

    @Override
    public void setPictureList(ArrayList<? extends PatrolPicture> pictureList) {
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
