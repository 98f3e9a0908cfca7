/*
 * Gathers pictures for a web upload request and uploads the new ones on submit. The constructor
 * seeds the inherited list with the request's existing images. Submit picks out the pictures that
 * have no server file, shows progress and starts an upload thread. The listener field gets each
 * result: a success stores the returned message as that picture's server file, a failure cancels
 * the thread and hides progress, and completion hides progress and finishes the activity.
 */
package com.valtefen.zztx.ui.gallery;

import android.text.TextUtils;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.WebUploadPicture;
import com.valtefen.zztx.entity.order.ChangeOrderPicture;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.valtefen.zztx.presenter.listener.OnUploadPictureListener;
import com.valtefen.zztx.tools.UploadPictureThread;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;

import java.util.ArrayList;

/**
 * Pictures for a WebUploadPicture request (H5 pages, supplier chat, fines, rectifications). The
 * request's images are shown first. Submit uploads the pictures that have no server file yet into
 * the request's model folder, stores each returned server file on its picture, then closes the
 * screen so the caller gets the whole list.
 */
public class ChangeOrderGallery extends BaseGallery<ChangeOrderPicture> {
    /**
     * The request whose images seed the list; it and its cno value are handed to the upload
     * thread.
     */
    private WebUploadPicture mData;
    /**
     * Kept in a field so the listener can cancel the running upload after a failed picture.
     */
    private UploadPictureThread uploadPictureThread;

    public ChangeOrderGallery(GalleryActivity activity, WebUploadPicture data) {
        super(null, activity);
        mData = data;
        if (data.getImages() != null) {
            mPictureList.addAll(data.getImages());
        }
    }

    @Override
    public ChangeOrderPicture create(String picturePath, BDLocation location) {
        ChangeOrderPicture picture = new ChangeOrderPicture(picturePath);
        picture.setLocalPictureType(BasePicture.TYPE_CHANGE_ORDER_PICTURE);
        return picture;
    }

    @Override
    public void submit(IGalleryPresenter iCameraPresenter) {
        // Only pictures whose server file is null or empty are uploaded; pictures that already
        // have one are skipped but stay in the list.
        ArrayList<ChangeOrderPicture> upload = new ArrayList<>();
        for (ChangeOrderPicture picture : mPictureList) {
            if (TextUtils.isEmpty(picture.getServer())) {
                upload.add(picture);
            }
        }
        // With no logged-in user an empty org code is sent instead of failing on a null user.
        String orgCode = mActivity.getLoginUser() == null ? "" : mActivity.getLoginUser().getOrgCode();
        mActivity.showProgress(true);
        uploadPictureThread = new UploadPictureThread(mData, upload, orgCode, mData.getCno(), BasePicture.TYPE_CHANGE_ORDER_PICTURE, mUploadPictureListener);
        uploadPictureThread.start();
    }

    private OnUploadPictureListener mUploadPictureListener = new OnUploadPictureListener() {

        @Override
        public void onUploadResult(boolean isSuccess, String msg, BasePicture picture) {
            if (isSuccess) {
                ((ChangeOrderPicture) picture).setServer(msg);
            } else {
                // 一张失败即停止，已上传的保留服务器文件
                ToastUtil.showToast(mActivity, "图片上传失败");
                // This relies on submit having assigned the thread before any result can arrive.
                uploadPictureThread.cancel();
                mActivity.showProgress(false);
            }
        }

        @Override
        public void onUploadCompleted(String msg) {
            mActivity.showProgress(false);
            mActivity.finish();
        }
    };
}
