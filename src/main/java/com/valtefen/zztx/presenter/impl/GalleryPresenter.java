/*
 * Saves or uploads camera pictures for patrol, plan and material-confirmation records, and fetches
 * the organisation short name. Uploads go to a GalleryModel that reports back through onResponse
 * and onGetOrgShortName. A destroyed flag set in onDestroy makes both callbacks and the three save
 * methods do nothing afterwards, because the view and model references are cleared at the same
 * time.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.model.i.IGalleryModel;
import com.valtefen.zztx.model.impl.GalleryModel;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.valtefen.zztx.presenter.listener.OnGalleryListener;
import com.valtefen.zztx.ui.view.ICameraView;

import java.util.ArrayList;

public class GalleryPresenter implements IGalleryPresenter, OnGalleryListener {

    /**
     * Set once in onDestroy and never cleared, so a destroyed presenter cannot be reused.
     */
    private boolean isDestroy;
    private ICameraView mCameraView;
    private IGalleryModel mCameraModel;

    public GalleryPresenter(ICameraView view){
        this.mCameraView=view;
        this.mCameraModel=new GalleryModel(this);
        isDestroy=false;
    }

    @Override public void onDestroy() {
        isDestroy=true;
        if(mCameraModel!=null){
            mCameraModel.onDestroy();
        }
        mCameraView=null;
        mCameraModel=null;
    }

    @Override
    public void onResponse(boolean isSuccess, String message) {
        if(!isDestroy){
            mCameraView.showProgress(false);
            mCameraView.response(isSuccess,message);
        }
    }

    @Override
    public void onGetOrgShortName(boolean isSuccess, String orgShortName) {
        if(!isDestroy){
            mCameraView.showProgress(false);
            mCameraView.handleOrgShortName(isSuccess,orgShortName);
        }
    }

    /**
     * Patrol pictures not marked for submission are saved by the view itself and reported at once
     * through setPictureSave with success or failure text, with no model call and no progress.
     * Marked ones show progress and go to the model, and onResponse closes it. detailData must not
     * be null because isSubmit is read first.
     */
    @Override public void savePatrolPicture(PatrolDetail detailData) {
        if (!isDestroy) {
            if(!detailData.isSubmit()){
                if(mCameraView.save(false)){
                    mCameraView.setPictureSave(true,"图片保存成功!");
                }else{
                    mCameraView.setPictureSave(false,"图片保存失败!");
                }
            }else{
                this.mCameraView.showProgress(true);
                this.mCameraModel.submitPatrolPicture(detailData);
            }
        }
    }

    @Override
    public void savePlanPicture(long id, ArrayList<PlanPicture> list) {
        if (!isDestroy) {
            this.mCameraView.showProgress(true);
            this.mCameraModel.submitPlanPicture(id,list);
        }
    }

    @Override
    public void saveMaterialConfirmPicture(ArrayList<MaterialPicture> list) {
        if (!isDestroy) {
            this.mCameraView.showProgress(true);
            this.mCameraModel.submitMaterialConfirmPicture(list);
        }
    }

    @Override public void getOrgShortName() {
        this.mCameraView.showProgress(true);
        this.mCameraModel.getOrgShortName();
    }
}
