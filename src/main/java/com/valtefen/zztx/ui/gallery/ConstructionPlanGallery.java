package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.util.AppUtil;
import com.baidu.location.BDLocation;

/**
 * Collects start (type 6) or completion (type 5) pictures of one plan item. The caller uploads
 * them. Pictures of the plan that are not uploaded yet are shown again.
 */
public class ConstructionPlanGallery extends BaseGallery<PlanPicture> {
    private ConstructionPlanDetail mPlanDetail;
    private int mPictureType;

    public ConstructionPlanGallery(ConstructionPlanDetail planDetail, int pictureType) {
        super(null, null);
        mPlanDetail = planDetail;
        mPictureType = pictureType;
        if (planDetail.getFormConstructionPlanPicList() != null) {
            for (PlanPicture picture : planDetail.getFormConstructionPlanPicList()) {
                if (!picture.isUpload() && picture.getLocalPath() != null) {
                    mPictureList.add(picture);
                }
            }
        }
    }

    /**
     * The server picture type is 1 for completion pictures and 0 for start pictures.
     */
    @Override
    public PlanPicture create(String picturePath, BDLocation location) {
        PlanPicture picture = new PlanPicture();
        picture.setOwnedId(mPlanDetail.getConstructionPlanId());
        picture.setConstructionId(mPlanDetail.getConstructionId());
        picture.setConstructionPlanId(mPlanDetail.getConstructionPlanId());
        picture.setPictureType(mPictureType == BasePicture.TYPE_PLAN_COMPILATION_PICTURE ? 1 : 0);
        picture.setIsUpload(false);
        picture.setPicture(picturePath);
        picture.setLocalPictureType(mPictureType);
        if (location != null) {
            picture.setLatitude(String.valueOf(location.getLatitude()));
            picture.setLongitude(String.valueOf(location.getLongitude()));
            picture.setPosition(AppUtil.getFullAddress(location));
        }
        return picture;
    }
}
