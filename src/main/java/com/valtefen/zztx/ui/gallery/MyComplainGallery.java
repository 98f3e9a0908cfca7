/*
 * Gallery for the deal pictures of a complaint. The constructor copies each deal picture whose
 * file still exists on disk into the list as a complaint-type picture marked not deleted. create
 * ignores its arguments and returns an empty picture.
 */
package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.ComplainDetail;
import com.valtefen.zztx.entity.ComplainPicture;
import com.baidu.location.BDLocation;

import java.io.File;
import java.util.ArrayList;

public class MyComplainGallery extends BaseGallery<BasePicture> {

    MyComplainGallery(ComplainDetail detail, GalleryActivity activity) {
        super(null, activity);
        ArrayList<ComplainPicture> pictures = detail.getDealPictures();
        int size = pictures != null ? pictures.size() : 0;
        for (int i = 0; i < size; i++) {
            ComplainPicture complainPicture = pictures.get(i);
            File file = new File(complainPicture.getPicture());
            if (file.exists()) {
                BasePicture picture = new BasePicture();
                picture.setLocalPath(complainPicture.getPicture());
                picture.setDelete(false);
                // Ids are the indexes in the source list, so a missing file leaves a gap: if only
                // files 0 and 2 exist, the ids are 0 and 2.
                picture.setId(i);
                picture.setLocalPictureType(BasePicture.TYPE_MY_COMPLAIN_PICTURE);
                mPictureList.add(picture);
            }
        }
    }

    @Override
    public BasePicture create(String picturePath, BDLocation location) {
        return new BasePicture();
    }

}
