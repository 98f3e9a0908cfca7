/*
 * Collects the pictures for one unqualified daily patrol item, tagging each with the item's detail
 * id and, when a location is known, its coordinates and address. The constructor reloads only
 * pictures that have a local path, taking them from the item's added list when it exists and from
 * its inspection list otherwise.
 */
package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.DailyPatrolDetail;
import com.valtefen.zztx.entity.DailyPatrolUnqualifiedPicture;
import com.valtefen.zztx.util.AppUtil;
import com.baidu.location.BDLocation;

import java.util.ArrayList;

/**
 * Collects the pictures of one unqualified item of a daily patrol; the patrol screen uploads them.
 * Local pictures picked earlier for the item are shown again.
 */
public class DailyPatrolUnqualifiedGallery extends BaseGallery<DailyPatrolUnqualifiedPicture> {
    private DailyPatrolDetail mDetail;

    public DailyPatrolUnqualifiedGallery(DailyPatrolDetail detail, GalleryActivity activity) {
        super(null, activity);
        mDetail = detail;
        // A non-null added list wins even when it is empty, so the inspection list is then not
        // used.
        ArrayList<DailyPatrolUnqualifiedPicture> pictures = detail.getAddPicList() != null ? detail.getAddPicList() : detail.getDailyInspectionPicList();
        if (pictures != null) {
            for (DailyPatrolUnqualifiedPicture picture : pictures) {
                if (picture.getLocalPath() != null) {
                    mPictureList.add(picture);
                }
            }
        }
    }

    @Override
    public DailyPatrolUnqualifiedPicture create(String picturePath, BDLocation location) {
        DailyPatrolUnqualifiedPicture picture = new DailyPatrolUnqualifiedPicture();
        picture.setDetailId(mDetail.getDetailId());
        picture.setLocalPictureType(BasePicture.TYPE_DAILY_PATROL_UNQUALIFIED_PICTURE);
        // Without a location fix the picture keeps no coordinates or position.
        if (location != null) {
            picture.setLatitude(location.getLatitude());
            picture.setLongitude(location.getLongitude());
            picture.setPosition(AppUtil.getFullAddress(location));
        }
        return picture;
    }
}
