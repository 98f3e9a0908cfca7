/*
 * Gallery for material order confirmation: each created picture takes the path as its URL plus the
 * bill detail id of the order detail given at construction, and everything else comes from the
 * base gallery.
 */
package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.entity.MaterialPicture;
import com.baidu.location.BDLocation;

public class MaterialConfirmGallery extends BaseGallery<MaterialPicture> {
    private MaterialOrderDetail mData;

    MaterialConfirmGallery(MaterialOrderDetail data, GalleryActivity activity) {
        super(null, activity);
        this.mData = data;
    }

    @Override
    public MaterialPicture create(String picturePath, BDLocation location) {
        MaterialPicture materialPicture = new MaterialPicture();
        materialPicture.setUrl(picturePath);
        materialPicture.setBillDetailId(mData.getBillDetailId());
        return materialPicture;
    }
}
