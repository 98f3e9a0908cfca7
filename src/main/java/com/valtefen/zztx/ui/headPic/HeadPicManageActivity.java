/*
 * Shows a customer's head picture and, when the intent carries "isFromCusManage" as true, lets the
 * user replace it by camera or gallery through a bottom popup. The customer, photo path and flag
 * are read from the intent, and the image is loaded from a local file if one exists, otherwise
 * from the storage service. A chosen photo is shown at once and handed to the presenter for
 * upload. The returned path is then recorded as a draft or intent customer photo, and that second
 * success closes the activity with RESULT_OK. A failure at either step only shows a long toast.
 */
package com.valtefen.zztx.ui.headPic;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.photo.PhotoSelectorActivity;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.ui.customer.CustomerState;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.headPic.presenter.HeadPicPresenter;
import com.valtefen.zztx.ui.headPic.presenter.IHeadPicPresenter;
import com.valtefen.zztx.ui.headPic.view.IHeadPicView;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.activity.BaseActivity;
import com.android.common.util.ToastUtil;
import com.android.common.util.URLUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

public class HeadPicManageActivity extends BaseActivity implements View.OnClickListener, IHeadPicView {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell a camera
     * result from a gallery result.
     */
    public static final int PHOTO_REQUEST_CAMERA = 1;
    public static final int PHOTO_REQUEST_GALLERY = 2;

    /**
     * Key for the Parcelable Customer extra; handlerPicUploadSuccess reads its state and ids, so
     * callers that allow uploading must supply it.
     */
    public static final String ARGS_CUSTOMER = "customer";

    private SimpleDraweeView ivHead;// 头像图片
    private HeadPicPopupWindow popupWindow;
    private TextView btnMore;
    private View rootview;
    private ProgressBar mProgressBar;
    private String photoUrl;
    private IHeadPicPresenter mPresenter;
    private Customer mCustomer;
    private User mUser;
    /**
     * Holds the path the camera was told to write to, or the gallery photo's original path; it
     * must survive until onActivityResult, which reads and uploads it.
     */
    private String mPictureUri;
    private boolean isFromCusManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_head_pic_manage);
        requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // initView must run first, because initData sets btnMore's visibility and loads into
        // ivHead, and both are looked up in initView.
        initView();
        initData();
    }

    private void initData() {
        mCustomer = getIntent().getParcelableExtra(ARGS_CUSTOMER);
        photoUrl = getIntent().getStringExtra("photoUrl");
        isFromCusManage = getIntent().getBooleanExtra("isFromCusManage", false);
        if (isFromCusManage) {
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnMore.setVisibility(View.GONE);
        }
        // For example, an existing "/sdcard/a.jpg" loads as a file URI, while "abc.jpg" with no
        // local file loads from "/StorageService/GetFile/abc.jpg"; a null or empty path shows the
        // default drawable.
        if (photoUrl != null && !photoUrl.equals("")) {
            File file = new File(photoUrl);
            Uri uri;
            if (file.exists()) {
                uri = Uri.fromFile(file);
            } else {
                uri = URLUtil.getUri("/StorageService/GetFile/" + photoUrl);
            }
            FrescoUtil.loadImage(uri, ivHead);
        } else {
            FrescoUtil.loadImageResourceId(R.drawable.ic_head_pic, ivHead);
        }
        // The activity passes itself as listener, so the popup's take-photo and select-photo
        // buttons land in onClick below.
        popupWindow = new HeadPicPopupWindow(this, this);
        // The decor view serves as the anchor that showAtLocation needs.
        rootview = getWindow().getDecorView();
        try {
            // On SQLException the trace is printed and mUser stays null; it is passed unchanged
            // into uploadImage.
            mUser = UserDao.getDao().getLoginUser();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        ivHead = (SimpleDraweeView) findViewById(R.id.iv_head);
        btnMore = (TextView) findViewById(R.id.tv_head_more);
        btnMore.setOnClickListener(this);
        mPresenter = new HeadPicPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reachable only when isFromCusManage made the button visible.
            case R.id.tv_head_more:// 点击更多的按钮
                // 显示窗口的方法
                popupWindow.showAtLocation(rootview,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_take_photo:// 点击拍照获取图片的按钮
                // The returned path is kept because the camera result intent is not read;
                // onActivityResult decodes the file from this path.
                mPictureUri = AppUtil.startCameraActivity(this, PHOTO_REQUEST_CAMERA);
                break;
            case R.id.tv_select_pics:// 点击选择照片获取图片的按钮
                startActivityForResult(PhotoSelectorActivity.newIntent(this, 1), PHOTO_REQUEST_GALLERY);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the popup stays open and nothing is
        // uploaded.
        if (resultCode == RESULT_OK) {
            popupWindow.dismiss();
            Bitmap photo = null;
            if (requestCode == PHOTO_REQUEST_CAMERA) {// 发送照片
                photo = GalleryActivity.getPhoto(mPictureUri);
            } else if (requestCode == PHOTO_REQUEST_GALLERY) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("photos");
                if (photos != null) {
                    // Only the first selected photo is used, and mPictureUri is overwritten so the
                    // upload sends the gallery file rather than an earlier camera path.
                    mPictureUri = photos.get(0).getOriginalPath();
                    photo = GalleryActivity.getPhoto(photos.get(0).getOriginalPath());
                }
            }
            // Upload starts only if a bitmap was decoded; the preview is shown before the server
            // confirms anything.
            if (photo != null) {
                ivHead.setImageBitmap(photo);
                mPresenter.uploadImage(mUser, mCustomer, mPictureUri);
            }
        }
    }

    /**
     * 显示进度条
     *
     * @param state true 表示正在提交 false 反之
     */
    @Override
    public void showProgress(boolean state) {
        if (state) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 提交照片到服务器
     *
     * @param path
     */
    @Override
    public void handlerPicUploadSuccess(String path) {
        // Draft customers are recorded through the draft endpoint with their draft id; every other
        // state goes through the intent endpoint with the intent id.
        if (mCustomer.getCustomerState() == CustomerState.STATE_DRAFT) {
            mPresenter.uploadDraftCustomerPhoto(mCustomer.getDraftCustomerId(), path);
        } else {
            mPresenter.uploadItentCustomerPhoto(mCustomer.getIntentCustomerId(), path);
        }
    }

    /**
     * 图片上传服务器发生异常
     *
     * @param message
     */
    @Override
    public void handlerPicUploadFailed(String message) {
        ToastUtil.showLongToast(getApplicationContext(), message);
    }

    /**
     * 显示成功图片提交到数据库中
     *
     * @param message
     */
    @Override
    public void handlerCustomerPhotoSuccess(String message) {
        // Signals the caller that the photo was stored, so it can refresh.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 客户图片信息提交到数据库中发生异常
     *
     * @param message
     */
    @Override
    public void hanldercustomerPhotoFailed(String message) {
        ToastUtil.showLongToast(getApplicationContext(), message);
    }
}
