package com.valtefen.zztx.ui.gallery;

import android.os.Parcelable;

import com.valtefen.zztx.entity.BasePicture;
import com.baidu.location.BDLocation;

/**
 * Collects plain local pictures for a construction record; the caller takes them from the result.
 */
public class ConstructionGallery extends BaseGallery<BasePicture> {

    public ConstructionGallery(Parcelable data, GalleryActivity activity) {
        super(null, activity);
    }

    @Override
    public BasePicture create(String picturePath, BDLocation location) {
        return new BasePicture();
    }
}
