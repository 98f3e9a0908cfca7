/*
 * Shows a confirmation dialog for a punch action (in, out or outside) and, on the positive button,
 * hands the button id, the remark text and an optional photo path to the host PunchActivity's
 * punch method. A Baidu LocationClient runs between onStart and onStop and keeps the latest
 * readable address in mAddress. Tapping the image opens the camera only after the device clock has
 * been checked against a server time from TimeCheckUtil. When the camera returns, the photo is
 * stamped with a watermark (address, date, time, organisation and user name) and saved over the
 * same file. mSavePath is set when the camera is launched and mImagePath once the watermarked file
 * is written; both survive recreation through the saved state and are cleared on dismiss.
 */
package com.valtefen.zztx.ui.punch;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.valtefen.zztx.presenter.impl.GalleryPresenter;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.view.ICameraView;
import com.valtefen.zztx.util.AlertDialogUtils;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.FrescoUtil;
import com.valtefen.zztx.util.PermissionUtils;
import com.valtefen.zztx.util.SoftInputUtils;
import com.valtefen.zztx.util.TimeCheckUtil;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class PunchDialogFragment extends DialogFragment implements View.OnClickListener,
        ICameraView {
    private static final int REQUEST_PHOTO_CAMERA_CODE = 1;
    private static final String KEY_BUTTON_ID = "buttonId";
    private static final String KEY_IMAGE_PATH = "mImagePath";
    private static final String KEY_SAVE_PATH = "mSavePath";
    /**
     * Read as a guard in onStart so the views and the positive-button listener are wired only
     * once.
     */
    private boolean isInit = false;
    private PunchActivity mActivity;
    private int mBtnId;
    private User mLoginUser;
    private SimpleDraweeView imageView;
    private EditText etRemark;
    private ImageView btnDelete;
    private String mImagePath;
    private String mSavePath;
    /**
     * Last server time in ms; 0 means none has been fetched yet, so the first clock check always
     * fails and forces a fetch.
     */
    private long serverTime = 0;

    //百度定位客户端
    private LocationClient mLocationClient;
    private BDLocation mLocation;
    private String mAddress;
    //定位监听接口
    private BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            mLocation = bdLocation;
            List<Poi> list = mLocation.getPoiList();
            String name = "";
            if (list != null && list.size() > 0) {
                name = list.get(0).getName();
            } else {
                name = mLocation.getStreet() + mLocation.getStreetNumber();
            }
            switch (bdLocation.getLocType()) {
                case BDLocation.TypeGpsLocation:// GPS定位结果
                    mAddress = mLocation.getCity() + mLocation.getDistrict() + name;
                    break;
                case BDLocation.TypeNetWorkLocation:// 网络定位结果
                    mAddress = mLocation.getCity() + mLocation.getDistrict() + name;
                    break;
                case BDLocation.TypeOffLineLocation:// 离线定位结果
                    mAddress = mLocation.getCity() + mLocation.getDistrict() + name;
                    break;
                case BDLocation.TypeServerError:
                    showLongToast("定位失败");
                    mAddress = "";
                    break;
                case BDLocation.TypeNetWorkException:
                    showLongToast("定位失败,网络不可用，请检查网络是否通畅");
                    mAddress = "";
                    break;
                case BDLocation.TypeCriteriaException:
                    showLongToast("定位失败");
                    mAddress = "";
                    break;
                default:
                    break;
            }
        }
    };
    private String mOrgShortName;
    private IGalleryPresenter mCameraPresenter;

    /**
     * Callers must create the fragment here, because onCreate reads the button id and short name
     * from the arguments without a null check.
     */
    public static PunchDialogFragment newInstance(int buttonId, String orgShortName) {
        Bundle args = new Bundle();
        args.putInt(KEY_BUTTON_ID, buttonId);
        args.putString("shortName", orgShortName);
        PunchDialogFragment fragment = new PunchDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (PunchActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBtnId = getArguments().getInt(KEY_BUTTON_ID);
        mOrgShortName = getArguments().getString("shortName");
        if (savedInstanceState != null) {
            mImagePath = savedInstanceState.getString(KEY_IMAGE_PATH, null);
            mSavePath = savedInstanceState.getString(KEY_SAVE_PATH, null);
        }
        // A failed user lookup only logs, leaving mLoginUser null; addInfo later dereferences it
        // when building the watermark.
        try {
            mLoginUser = UserDao.getDao().queryForId(AppPreference.getAppPreference()
                    .getLoginName());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        initLocation();
        mCameraPresenter = new GalleryPresenter(this);
        // With no short name passed in, it is requested from the presenter, and the answer arrives
        // later through handleOrgShortName.
        if (mOrgShortName == null || mOrgShortName.equals("")) {
            mCameraPresenter.getOrgShortName();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = null;
        // The title depends on which punch button opened the dialog; any other id leaves the title
        // null.
        switch (mBtnId) {
            case R.id.btn_punch_in:
                message = "确定要签到？";
                break;
            case R.id.btn_punch_out:
                message = "确定要签退？";
                break;
            case R.id.btn_punch_outside:
                message = "确定要外勤签到？";
                break;
        }
        // Both buttons get null listeners here. The positive button's real listener is attached in
        // onStart, which replaces the dialog's default handling, so tapping OK calls punch without
        // dismissing the dialog.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(message).setView(R
                .layout.dialog_punch).setCancelable(true).setPositiveButton(R.string.btn_ok,
                null).setNegativeButton(R.string.btn_cancel, null).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_IMAGE_PATH, mImagePath);
        outState.putString(KEY_SAVE_PATH, mSavePath);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Location updates run only while the fragment is started and location permission is
        // granted; onStop stops them again.
        if (mLocationClient != null && PermissionUtils.checkLocationPermission(getActivity())) {
            mLocationClient.start();
        }
        if (isInit) {
            return;
        }
        isInit = false;
        // The dialog has already been shown by super.onStart, so its inflated views and getButton
        // are available only from this point.
        etRemark = (EditText) getDialog().findViewById(R.id.et_remark);
        imageView = (SimpleDraweeView) getDialog().findViewById(R.id.image);
        btnDelete = (ImageView) getDialog().findViewById(R.id.btn_delete);
        imageView.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        AlertDialog dialog = (AlertDialog) getDialog();
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read at click time and the image path may be null when no photo
                // was taken.
                mActivity.punch(mBtnId, etRemark.getText().toString(), mImagePath);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onActivityResult when returning from the camera, so the preview and delete
        // button reflect a freshly watermarked photo.
        btnDelete.setVisibility(mImagePath == null ? View.GONE : View.VISIBLE);
        Uri uri = mImagePath == null ? null : Uri.fromFile(new File(mImagePath));
        FrescoUtil.loadImage(uri, imageView);
    }

    //生命周期处理
    @Override
    public void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
            // The listener is unregistered and the client dropped so no further fixes reach this
            // fragment after destruction.
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SoftInputUtils.hideSoftInput(etRemark);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the image opens the camera only while no photo is attached; to retake, the
            // user deletes first.
            case R.id.image:
                if (mImagePath == null) {
                    startCameraActivityBeforeCheck();
                }
                break;
            case R.id.btn_delete:
                mImagePath = null;
                btnDelete.setVisibility(View.GONE);
                // Since the path was just cleared, the preview is loaded with a null uri, which
                // empties the image view.
                Uri uri = mImagePath == null ? null : Uri.fromFile(new File(mImagePath));
                FrescoUtil.loadImage(uri, imageView);
                break;
        }
    }

    //true:手机时间不可用，false：手机时间可用
    private boolean checkTime() {
        long time = System.currentTimeMillis() - serverTime;
        long result = Math.abs(time);
        if (result > 1 * 60 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    private void startCameraActivityBeforeCheck() {
        // If the clock has not been confirmed (including the first call, when serverTime is 0),
        // the server time is fetched first. Otherwise the camera opens straight away.
        if (checkTime()) {
            startCameraActivity();
        } else {
            mSavePath = AppUtil.startCameraActivity(this, REQUEST_PHOTO_CAMERA_CODE);
        }
    }

    private void startCameraActivity() {
        showProgress(true);
        // The Handler receives the server time as a Long in msg.obj. A non-Long or a 0 value is
        // treated as a network failure. A value more than an hour off the device clock shows the
        // warning instead of the camera.
        new TimeCheckUtil(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                showProgress(false);
                if (msg.obj instanceof Long) {
                    serverTime = (long) msg.obj;
                    if (serverTime == 0) {
                        ToastUtil.showLongToast(mActivity, "网络异常,无法使用拍照功能");
                        return;
                    }
                    if (checkTime()) {
                        showTimeAlert();
                    } else {
                        // The returned path is where the camera writes the photo; onActivityResult
                        // and saveMyBitmap both rely on it.
                        mSavePath = AppUtil.startCameraActivity(PunchDialogFragment.this,
                                REQUEST_PHOTO_CAMERA_CODE);
                    }
                } else {
                    ToastUtil.showLongToast(mActivity, "网络异常,无法使用拍照功能");
                }
            }
        });
    }

    private void showTimeAlert() {
        // Puts the device time and the server time in the same format side by side so the user can
        // see the gap.
        String message = new StringBuffer()
                .append("您的手机时间与本地标准时间相差过大！请校准手机时间后重试!\n")
                .append("手机时间：")
                .append(DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", new Date
                        (System.currentTimeMillis()))).append("\n")
                .append("本地标准时间：")
                .append(DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", new Date
                (serverTime))).toString();
        AlertDialogUtils.alertWith(getActivity(), "警告", message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not consulted; a photo is processed only when the request matches and
        // the file at mSavePath exists.
        if (requestCode == REQUEST_PHOTO_CAMERA_CODE && !TextUtils.isEmpty(mSavePath) && new File
                (mSavePath).exists()) {
            inputInfoToBitmap(mSavePath);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing both paths means a reopened dialog starts without a photo.
        mImagePath = null;
        mSavePath = null;
    }

    private void inputInfoToBitmap(final String oldPath) {
        if (!TextUtils.isEmpty(oldPath)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
            Bitmap newBitmap = GalleryActivity.getPhoto(oldPath);
            if (newBitmap != null) {
                int width = newBitmap.getWidth();
                int height = newBitmap.getHeight();

                // Copies the photo into a new RGB_565 bitmap of the same size so a Canvas can draw
                // the watermark onto it.
                Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas cv = new Canvas(newb);
                cv.drawBitmap(newBitmap, 0, 0, null);// 在0，0坐标开始画入原图
                newBitmap.recycle();

                Bitmap infoBitmap = addInfo();
                if (infoBitmap != null) {
                    // Scales the watermark to half the photo width. Example: a 2000 px wide photo
                    // with a 500 px info view gives scale 2000/500/2 = 2, so the watermark ends up
                    // 1000 px wide.
                    float scale = (float) width / infoBitmap.getWidth() / 2f;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale); //长和宽放大缩小的比例
                    Bitmap btm = Bitmap.createBitmap(infoBitmap, 0, 0, infoBitmap.getWidth(),
                            infoBitmap.getHeight(), matrix, true);
                    infoBitmap.recycle();
                    // The y offset is the photo height minus the scaled watermark height, placing
                    // it flush with the bottom-left corner.
                    cv.drawBitmap(btm, 0, height - btm.getHeight(), null);// 在左下角画入水印
                    cv.save();// 保存
                    cv.restore();

                    // The watermarked image overwrites the camera file, so mImagePath and
                    // mSavePath then name the same stamped file.
                    saveMyBitmap(newb);
                    mImagePath = mSavePath;

                    newb.recycle();
                    btm.recycle();
                }
            }
        }
    }

    /**
     * Writes the bitmap as PNG to mSavePath and recycles it. Returns false only when flush or
     * close throws; a failed open only logs.
     */
    public boolean saveMyBitmap(Bitmap bitmap) {
        //创建一个File
        File f = new File(mSavePath);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //bm compress
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        bitmap.recycle();

        if (fileOutputStream != null) {
            try {
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Inflates the info layout off-screen, fills it in, measures it with UNSPECIFIED specs so it
     * takes its natural size, lays it out and returns its drawing cache as the watermark bitmap.
     */
    private Bitmap addInfo() {
        LayoutInflater lay = getActivity().getLayoutInflater();
        View view = lay.inflate(R.layout.layout_pic_info, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_pic_info);
        TextView serviceInfo = (TextView) view.findViewById(R.id.tv_service_info);
        TextView location = (TextView) view.findViewById(R.id.tv_location);
        TextView photoData = (TextView) view.findViewById(R.id.tv_photo_data);
        TextView photoTime = (TextView) view.findViewById(R.id.tv_photo_time);
        LinearLayout llTime = (LinearLayout) view.findViewById(R.id.ll_time);
        // An alpha of 30 out of 255 leaves the time strip's background mostly transparent.
        llTime.getBackground().setAlpha(30);
        // The address is city, district and name joined with +. When all parts are null, Java
        // string concatenation gives "nullnullnull", or "nullnullnullnull" when the name is street
        // plus street number, so those values also fall back to the default text.
        if (!TextUtils.isEmpty(mAddress) && !mAddress.equals("nullnullnull")
                && !mAddress.equals("nullnullnullnull")) {
            location.setText(mAddress);
        } else {
            location.setText(" 我在现场！");
        }
        // The watermark shows when the photo was processed rather than when the shutter fired.
        Date date = new Date();
        photoData.setText(DateFormat.format("yyyy.MM.dd", date).toString());
        //20:05:00
        photoTime.setText(DateFormat.format("HH:mm:ss", date).toString());
        String orgShortName = this.mOrgShortName;
        // Only null falls back to the user's organisation name; an empty short name is used as it
        // is.
        if (orgShortName == null) {
            orgShortName = mLoginUser.getOrgName();
        }
        serviceInfo.setText(orgShortName + "-" + mLoginUser.getUserName() + "为您服务！");
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private void initLocation() {
        try {
            //声明LocationClient类
            mLocationClient = new LocationClient(getActivity());
            //注册监听函数
            mLocationClient.registerLocationListener(mLocationListener);
            //配置定位SDK参数
            LocationClientOption option = new LocationClientOption();
            //选择定位模式：高精度模式、电量优先模式、仅设备
            option.setLocationMode(LocationClientOption.LocationMode
                    .Hight_Accuracy);
            //可选
            //设置 BDLocation.getLatitude()，BDLocation.getLongitude()所需坐标类型
            option.setCoorType("bd09ll");
            //可选，设置扫描间隔，单位为ms
            option.setScanSpan(5 * 1000);
            //可选
            //设置 BDLocation.getAddrStr()地址信息、BDLocation.getLocationDescribe()位置语义化信息
            option.setIsNeedAddress(true);
            //可选，设置是否开启gps
            option.setOpenGps(true);
            //可选，设置是否当GPS有效时按照1s1次频率输出GPS结果
            option.setLocationNotify(true);
            //可选
            option.setIgnoreKillProcess(true);
            //可选
            option.setEnableSimulateGps(false);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            //设置定位参数
            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleOrgShortName(boolean result, String message) {
        if (result) {
            mOrgShortName = message;
        } else {
            ToastUtil.showShortToast(getActivity(), message);
        }
    }

    @Override
    public void response(boolean result, String message) {

    }

    @Override
    public void setPictureSave(boolean result, String message) {

    }

    public void showLongToast(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    private void showToast(String message, int length) {
        ToastUtil.showToast(getActivity(), message, length);
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public boolean save(boolean result) {
        return false;
    }
}
