package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.DailyPatrolPicture;
import com.valtefen.zztx.entity.DailyPatrolSubmit;
import com.baidu.location.BDLocation;

import java.io.File;
import java.util.ArrayList;

/**
 * Collects the attachment pictures of a daily patrol; the patrol screen uploads them on submit.
 * Local pictures picked earlier (added pictures of a saved patrol, else the new patrol's
 * attachments) are shown again.
 */
public class DailyPatrolGallery extends BaseGallery<DailyPatrolPicture> {

    public DailyPatrolGallery(DailyPatrolSubmit submit, GalleryActivity activity) {
        super(null, activity);
        ArrayList<DailyPatrolPicture> pictures = submit.getId() != 0 ? submit.getAddPictures() : submit.getFileAttachmentList();
        if (pictures != null) {
            for (DailyPatrolPicture picture : pictures) {
                if (picture.getLocalPath() != null) {
                    mPictureList.add(picture);
                }
            }
        }
    }

    @Override
    public DailyPatrolPicture create(String picturePath, BDLocation location) {
        DailyPatrolPicture picture = new DailyPatrolPicture();
        picture.setName(new File(picturePath).getName());
        picture.setLocalPictureType(BasePicture.TYPE_DAILY_PATROL_PICTURE);
        return picture;
    }
}
