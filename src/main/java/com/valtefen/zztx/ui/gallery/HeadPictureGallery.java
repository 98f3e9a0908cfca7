/*
 * Gallery for the head pictures of one customer basic info record: each created picture takes the
 * file path as its URL and is given the head picture type. Submitting shows progress, looks up the
 * logged-in user's org code and the current customer number, and starts a background upload of the
 * list tagged as head pictures. It then continues with the base submit without waiting for the
 * upload to finish.
 */
package com.valtefen.zztx.ui.gallery;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.HeadPicture;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.valtefen.zztx.presenter.listener.OnUploadPictureListener;
import com.valtefen.zztx.tools.UploadPictureThread;
import com.baidu.location.BDLocation;

import java.sql.SQLException;

public class HeadPictureGallery extends BaseGallery<HeadPicture> {
    private UploadPictureThread uploadPictureThread;
    CustomerBasicInfo mData;

    public HeadPictureGallery(CustomerBasicInfo data, GalleryActivity activity) {
        // No initial list is passed to the base class, and the record is kept only for the upload.
        super(null, activity);
        this.mData = data;
    }

    @Override
    public HeadPicture create(String picturePath, BDLocation location) {
        HeadPicture headPicture = new HeadPicture();
        headPicture.setDelete(false);
        headPicture.setUrl(picturePath);
        headPicture.setLocalPictureType(BasePicture.TYPE_HEAD_PICTURE);
        return headPicture;
    }

    @Override
    public int save(boolean upload) {
        return super.save(upload);
    }

    @Override
    public void submit(IGalleryPresenter iCameraPresenter) {
        mActivity.showProgress(true);
        Customer customer = AppPreference.getAppPreference().getCustomer();
        // This stays empty when the user lookup throws SQLException, and the upload still starts
        // with the empty value.
        String userStr = "";
        try {
            userStr = UserDao.getDao().queryForId(
                    AppPreference.getAppPreference().getLoginName()).getOrgCode();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        uploadPictureThread = new UploadPictureThread(
                mData, getPictureList(), userStr, customer.getCustomerNo(),
                BasePicture.TYPE_HEAD_PICTURE,
                mUploadPictureListener);
        uploadPictureThread.start();
        super.submit(iCameraPresenter);
    }

    /**
     * Both callbacks are empty, so this gallery does not act on upload results or on completion.
     */
    private OnUploadPictureListener mUploadPictureListener = new OnUploadPictureListener() {

        @Override
        public void onUploadResult(boolean success, String url,
                                   BasePicture localPicture) {

        }

        @Override
        public void onUploadCompleted(String local) {

        }
    };
}
